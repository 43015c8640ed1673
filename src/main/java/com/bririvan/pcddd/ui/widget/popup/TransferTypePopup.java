/*
 * Popup for picking a bank transfer type. Tapping a type view copies its label into the title and
 * its tag into the value, then closes the popup.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PopTransferAccountsTypeBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.util.ClickThrottle;

public class TransferTypePopup extends BasePopup {

    /**
     * Returned by getSelectedValue if the popup closes without a type tap.
     */
    private Object selectedValue = "1";
    private PopTransferAccountsTypeBinding binding;

    public TransferTypePopup(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_transfer_accounts_type, null, false);
        binding.setItem(this);
        setContentView(binding.getRoot());
        setTitle("网银转账");
    }


    public void onTypeClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            if (view instanceof TextView) {
                setTitle(((TextView)view).getText().toString());
            }
            // The value is the tapped view's tag, so a view without a tag yields null.
            selectedValue = view.getTag();
            dismiss();
        }
    }

    @Override
    public Object getSelectedValue() {
        return selectedValue;
    }
}
