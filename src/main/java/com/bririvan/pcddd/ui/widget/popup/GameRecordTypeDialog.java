/*
 * A popup that lists record types. A click stores the clicked view's text through BasePopup's
 * setValue and keeps the view's tag as the value this class returns, then dismisses the popup.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PopGameRecordTypeBinding;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

public class GameRecordTypeDialog extends BasePopup {
    private PopGameRecordTypeBinding binding;

    /**
     * The tag getValue returns until an item is clicked. It starts as the string "0", next to the
     * game_record_all label that the constructor sets.
     */
    private Object selectedTag = "0";

    public GameRecordTypeDialog(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_game_record_type, null, false);

        binding.setType(this);
        setContentView(binding.getRoot());
        super.setValue(context.getResources().getString(R.string.game_record_all));
    }

    public void onItemClick(View view) {
        if (view instanceof TextView) {
            // Views that are not a TextView leave the stored text unchanged, but they still update
            // the tag and dismiss the popup.
            super.setValue(((TextView) view).getText().toString());
        }
        selectedTag = view.getTag();
        dismiss();
    }

    @Override
    public Object getValue() {
        // Returns the tag and not the text held by BasePopup.
        return selectedTag;
    }
}
