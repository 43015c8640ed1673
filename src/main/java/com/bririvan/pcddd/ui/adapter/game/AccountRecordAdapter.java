/*
 * Lists account records and titles each row with an entry from the account_type string array,
 * chosen by the record's numeric type.
 */
package com.bririvan.pcddd.ui.adapter.game;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.bean.game.AmountRecord;
import com.bririvan.pcddd.databinding.AccountRecordItemBinding;
import com.bririvan.pcddd.ui.base.adapter.BaseRecyclerAdapter;
import com.bririvan.pcddd.ui.base.adapter.BindingViewHolder;

public class AccountRecordAdapter extends BaseRecyclerAdapter {
    /**
     * Loaded once when the first holder is created. bind only runs on created holders, so the
     * array is set before it is read.
     */
    private String[] accountTypes = null;

    @Override
    public BindingViewHolder<AmountRecord.Data> onCreateViewHolder(ViewGroup parent, int viewType) {
        if (accountTypes == null) {
            accountTypes = parent.getResources().getStringArray(R.array.account_type);
        }

        AccountRecordItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_account_record, parent, false);
        return new AccountRecordHolder(binding);
    }

    class AccountRecordHolder extends BindingViewHolder<AmountRecord.Data> {
        private AccountRecordItemBinding binding;

        public AccountRecordHolder(AccountRecordItemBinding binding) {
            super(binding);

            this.binding = binding;
        }

        @Override
        public void bind(AmountRecord.Data item, int position) {
            super.bind(item, position);

            // The type string must parse as an integer, or parseInt throws NumberFormatException.
            // Any value outside 0 to 13 falls back to entry 0. For example, "3" picks entry 3 and
            // "15" picks entry 0.
            int typeId = Integer.parseInt(item.getType());
            if (!(typeId >= 0 && typeId <= 13)) {
                typeId = 0;
            }

            binding.setTitle(accountTypes[typeId]);
        }
    }
}
