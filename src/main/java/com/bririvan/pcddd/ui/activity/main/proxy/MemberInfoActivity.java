/*
 * Shows a paged list of members fetched through UserApi.requestChildMembers, filtered by a value
 * from a YearPopup and a value from a MonthDialog. Closing either popup runs onDismiss, which
 * reloads from page one only when a selection differs from the last one sent. Pull-to-refresh
 * resets to page one and load-more advances the page. One shared callback fills the adapter,
 * clearing it when the page is one and appending otherwise, and it finishes both loading
 * indicators on every response.
 */
package com.bririvan.pcddd.ui.activity.main.proxy;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.PopupWindow;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.proxy.Member;
import com.bririvan.pcddd.databinding.ActivityMemberInfoBinding;
import com.bririvan.pcddd.ui.adapter.member.MemberInfoAdapter;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.PullToRefreshLayout;
import com.bririvan.pcddd.ui.widget.popup.MonthDialog;
import com.bririvan.pcddd.ui.widget.popup.YearPopup;

public class MemberInfoActivity extends BaseActivity implements PopupWindow.OnDismissListener, PullToRefreshLayout.OnRefreshListener {
    private ActivityMemberInfoBinding binding;

    private YearPopup datePopup;
    private MonthDialog typePopup;
    private int page = 1;
    /**
     * Both fields start null, so the first onDismiss call from onCreate always sees a change:
     * String.valueOf never yields null, and equals(null) is false.
     */
    private String lastType;
    private String lastDate;

    private MemberInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_info);
        binding.setActivity(this);

        datePopup = new YearPopup(this);
        datePopup.setOnDismissListener(this);
        typePopup = new MonthDialog(this);
        typePopup.setOnDismissListener(this);
        binding.setYearFilterItem(datePopup);
        binding.setMonthFilterItem(typePopup);

        adapter = new MemberInfoAdapter();
        binding.contentView.setEmptyImage(R.drawable.icon_empty_member);    //绑定空图片
        binding.contentView.setEmptyText("\u4eb2\uff0c\u8be5\u65f6\u95f4\u6bb5\u5185\u60a8\u6ca1\u6709\u53d1\u5c55\u65b0\u7528\u6237\u3002");
        adapter.setEmptyView(binding.contentView.emptyView);
        binding.contentView.setAdapter(adapter);
        binding.contentView.setOnRefreshListener(this);

        // Called directly rather than waiting for a popup to close, so the first page is requested
        // with the popups' initial selections.
        onDismiss();        //加载数据
    }

    @Override
    public void onDismiss() {                                   //弹窗关闭后，如果有变化就查询数据
        String Date = String.valueOf(datePopup.getSelectedValue());
        String Type = String.valueOf(typePopup.getSelectedValue());
        // A change in either filter is enough. The new pair is stored before loading, so the
        // request and the next comparison use the same values.
        if (!Date.equals(lastDate) || !Type.equals(lastType)) {
            lastDate = Date;
            lastType = Type;
            page = 1;
            loadData();
        }
    }

    private void loadData() {
        UserApi.getInstance().requestChildMembers(page, lastType, lastDate, dataCallback);
    }

    @Override
    public void onRefresh(PullToRefreshLayout ptfl) {
        page = 1;
        loadData();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout ptfl) {
        // The page is advanced before the request and is rolled back on error, so a failed
        // load-more asks for the same page next time.
        page++;
        loadData();
    }

    /**
     * Refresh, load-more and filter changes all share this callback. It reads page when the
     * response arrives, and page decides whether to clear or append.
     */
    private ResultCallback<Member> dataCallback = new ResultCallback<Member>() {
        @Override
        public void onSuccess(int resultCode, Member data) {
            (binding.contentView.refreshLayout).finishLoadMore(true);
            (binding.contentView.refreshLayout).finishRefresh(true);
            if (page == 1) {   //第一页时先清空，重头来
                adapter.clear();
            }
            // Example: with 10 rows shown and 10 more loaded on page 2, startIndex is 10 and rows
            // 10 to 19 are announced as inserted. On page 1 the cleared adapter gives 0, so the
            // whole list is redrawn.
            int startIndex = adapter.getItemCount();
            int loadedCount = data.getResult().size();
            adapter.addItems(data.getResult());

            if (startIndex > 0) {
                adapter.notifyItemsInserted(startIndex, loadedCount);       //增加一些
            } else {
                adapter.notifyDataChanged();
            }
            // A full page of 10 or more rows means more may follow. A shorter page, such as 7
            // rows, turns pull-up loading off.
            if(loadedCount>=10){
                (binding.contentView.refreshLayout).setNeedPullUp(true);        //还有更多，允许上拉加载
            }else {
                (binding.contentView.refreshLayout).setNeedPullUp(false);
            }
        }

        @Override
        public void onFailure(int errorCode) {
            (binding.contentView.refreshLayout).finishRefresh(false);
            (binding.contentView.refreshLayout).finishLoadMore(false);
            // The floor keeps page at least 1, so a failed refresh on the first page does not move
            // it to 0.
            if (page > 1) {
                page--;
            }
        }
    };

}
