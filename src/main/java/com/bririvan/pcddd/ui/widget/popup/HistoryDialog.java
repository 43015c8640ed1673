/*
 * A full-width popup that lists issue history for one lottery id, requested through UserApi. The
 * list is fetched at construction, again on every show, and whenever setFilter gets a new non-null
 * value. Each response goes to the single historyCallback, which replaces the adapter's rows
 * unless the newest returned entry equals the row already shown first.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.game.IssueHistory;
import com.bririvan.pcddd.databinding.PopHistoryBinding;
import com.bririvan.pcddd.ui.adapter2.HistoryAdapter;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;

public class HistoryDialog extends BasePopup {
    private PopHistoryBinding binding;

    private String lotteryId;
    private String filterText;

    private HistoryAdapter adapter;

    public HistoryDialog(Context context, String lotteryId) {
        this.lotteryId = lotteryId;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_history, null, false);
        adapter = new HistoryAdapter();
        binding.setAdapter(adapter);
        super.setContentView(binding.getRoot());
        super.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        loadHistory();
    }

    @Override
    public void onShow(View anchor) {
        super.onShow(anchor);
        loadHistory();
    }

    /**
     * Null and repeated filters are ignored, so only a changed value sends a request.
     */
    public void setFilter(String filter) {
        if (filter != null && !filter.equals(filterText)) {
            filterText = filter;
            loadHistory();
        }
    }

    private void loadHistory() {
        // Each call starts a new request, and every response goes to historyCallback, so the list
        // reflects whichever response that callback receives last.
        UserApi.getInstance().requestIssueHistory(lotteryId, historyCallback);
    }

    private ResultCallback<IssueHistory> historyCallback = new ResultCallback<IssueHistory>() {

        @Override
        public void onSuccess(int requestID, IssueHistory result) {
            if (result != null) {
                // If the first row shown equals the first entry returned, the list is left as is
                // and not redrawn.
                IssueHistory.Data currentIssue = (IssueHistory.Data) adapter.getItem(0);
                // A missing or empty result list makes lastIssue null, so the comparison fails and
                // the rows are replaced.
                IssueHistory.Data lastIssue = result.getResult() == null || result.getResult().size() <= 0 ? null
                        : result.getResult().get(0);
                if (currentIssue != null && currentIssue.equals(lastIssue)) {
                    return;
                }
                // The rows are replaced all at once, and the adapter is told that its whole data
                // set changed.
                adapter.clearItems();
                adapter.addItems(result.getResult());
                adapter.notifyDataSetChanged();
            }
        }
    };
}
