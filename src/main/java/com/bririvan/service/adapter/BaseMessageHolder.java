/*
 * Base RecyclerView row holder for chat messages: it keeps the row's root view for findView
 * lookups and, on bind, fills the shared time label from the item's time through TimeFormatter.
 */
package com.bririvan.service.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bririvan.service.model.MessageItem;
import com.bririvan.service.util.TimeFormatter;

public class BaseMessageHolder<T extends MessageItem> extends RecyclerView.ViewHolder {

    private final View rootView;
    private TextView timeText;

    public BaseMessageHolder(View itemView) {
        super(itemView);

        rootView = itemView;
        // rootView must be assigned before this lookup, since findView returns null while it is
        // unset.
        timeText = (TextView) findView(com.bririvan.service.R.id.message_time);
    }

    public void bind(T t, int pos) {
        timeText.setText(TimeFormatter.format(t.getTime()));
    }

    protected <T extends View> T findView(int id) {
        if (rootView != null) {
            return rootView.findViewById(id);
        }
        return null;
    }
}
