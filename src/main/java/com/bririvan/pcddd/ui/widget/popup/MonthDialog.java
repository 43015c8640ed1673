/*
 * A popup, 200 by 100 dp, that lists the labels from the month string array. Its value is the
 * index of the picked label, starting at 0, and getDisplayText turns that index back into the
 * label.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PopMonthBinding;
import com.bririvan.pcddd.ui.adapter2.MonthAdapter;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

public class MonthDialog extends BasePopup {
    private PopMonthBinding binding;
    private String[] months;

    private MonthAdapter adapter;

    public MonthDialog(Context context) {
        months = context.getResources().getStringArray(R.array.month);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_month, null, false);
        adapter = new MonthAdapter(this);
        // Rows follow the string array in order, so a row's position matches its index in months.
        adapter.addItems(months);
        binding.setAdapter(adapter);
        ((RecyclerView) binding.getRoot()).addItemDecoration(new android.support.v7.widget.DividerDecoration(context, 0, (int) ScreenUtil.dpToPx(1), Color.WHITE));
        setContentView(binding.getRoot());

        super.setValue(0);
        super.setWidth((int) ScreenUtil.dpToPx(200));
        super.setHeight((int) ScreenUtil.dpToPx(100));
    }

    public void onItemClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            if (view instanceof TextView) {
                super.setValue(((TextView) view).getText().toString());
            }
            // The tag is set after the text, so the tag becomes the stored value. getDisplayText
            // casts it to int, so each row's tag must be an Integer index into months.
            super.setValue(view.getTag());
            dismiss();
        }
    }

    @Override
    public String getDisplayText() {
        // The 0 set in the constructor shows the first label before any pick; an index outside the
        // array throws.
        return months[(int) super.getValue()];
    }
}
