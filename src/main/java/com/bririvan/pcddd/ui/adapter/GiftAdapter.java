/*
 * Shows gift records in an AdapterView. It inflates a row layout with name, amount and time text
 * views and reuses rows through a view holder stored as the row's tag. The list given to the
 * constructor is held directly, so its size and contents at each call decide what is shown.
 */
package com.bririvan.pcddd.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.settings.GiftList;

import java.util.List;

public class GiftAdapter extends BaseAdapter {

    private Context context;
    private List<GiftList.ResultsBean> gifts;

    public GiftAdapter(Context context, List<GiftList.ResultsBean> gifts) {
        this.context = context;
        this.gifts = gifts;
    }

    @Override
    public int getCount() {
        // The list must be non-null, since its size is read on every call.
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in the tag, so the findViewById lookups run
        // once per row.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.gift_list_item, null);
            holder = new ViewHolder();
            holder.nameView = (TextView) convertView.findViewById(R.id.name_tv);
            holder.moneyView = (TextView) convertView.findViewById(R.id.money_tv);
            holder.timeView = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GiftList.ResultsBean gift = gifts.get(position);
        String money = String.valueOf(gift.getMoney());
        String time = gift.getTime();
        String userName = gift.getUser_name();
        // Appends the currency label to the amount; the time and user name are shown as given.
        holder.moneyView.setText(money + "元宝");
        holder.nameView.setText(userName);
        holder.timeView.setText(time);
        return convertView;
    }

    private class ViewHolder {
        private TextView nameView;
        private TextView moneyView;
        private TextView timeView;
    }

}
