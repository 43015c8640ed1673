/*
 * Year picker popup whose title starts at the current year and becomes the text of whichever year
 * view is tapped before it closes.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PopYearBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.util.ClickThrottle;

import java.util.Calendar;

public class YearPopup extends BasePopup {
    private PopYearBinding binding;

    public YearPopup(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),R.layout.pop_year, null, false);
        binding.setItem(this);
        setContentView(binding.getRoot());
        // Uses the device calendar's default time zone and locale.
        setTitle(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
    }

    public void onYearClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            if (view instanceof TextView) {
                // Only the title changes here, since this class stores no value of its own.
                setTitle(((TextView)view).getText().toString());
            }
            dismiss();
        }
    }

    @Override
    public String getDisplayText() {
        // Appends 年 to the value kept by BasePopup.
        return super.getSelectedValue() + "年";
    }
}
