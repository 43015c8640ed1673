/*
 * Bottom popup for picking numbers by play type, backed by a tab adapter and a paged adapter of
 * missing-number data that is requested from UserApi as soon as the popup is built. Page changes
 * reach the tab adapter through binding, and selectPage records the position and the title. The
 * DismissHelper is started in show and stopped on dismiss or submit, and its random-select
 * callback randomizes the current page. Submitting hands the draft order, balance text, game info,
 * missing numbers, play type and built selections to ShakeBetActivity, without dismissing the
 * popup.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.PopShakeBetBinding;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.MissingNumbers;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.ui.activity.game.room.ShakeBetActivity;
import com.bririvan.pcddd.ui.adapter2.MissingNumbersPageAdapter;
import com.bririvan.pcddd.ui.adapter2.PlayTypeTabAdapter;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.DismissHelper;

public class ShakeBetPopup extends BasePopup implements PopupWindow.OnDismissListener, DismissHelper.OnRandomSelectListener {
    /**
     * Filled by initOrder and setIssue, and only ever sent onward in the submit intent.
     */
    private BetOrder orderDraft;
    private String balanceText;
    private GameInfo.Data gameInfo;
    /**
     * Shown until selectPage sets a play name.
     */
    private String title = "选择类型";
    private boolean autoSelect = true;
    private boolean expanded;
    private DismissHelper dismissHelper = new DismissHelper(this);
    private PlayType playType;
    private PopShakeBetBinding binding;
    private PlayTypeTabAdapter numberAdapter;
    private MissingNumbersPageAdapter pagerAdapter;
    private MissingNumbers missingNumbers;

    public ShakeBetPopup(Context context, RoomInfo.Data data) {
        // Any dismissal then reaches onDismiss, which stops the helper.
        setOnDismissListener(this);

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_shake_bet, null, false);
        binding.setDialog(this);

        numberAdapter = new PlayTypeTabAdapter(this);
        binding.setRecyclerAdapter(numberAdapter);

        pagerAdapter = new MissingNumbersPageAdapter(this);
        binding.setPagerAdapter(pagerAdapter);
        binding.setPageChangeListener(numberAdapter);

        setContentView(binding.getRoot());
        setWidth(-1);
        setHeight(-1);
        initOrder(data);
        // Only success is handled. Until it arrives missingNumbers is null, and a submit before
        // then passes null. The result is stored on the callback's thread, but the adapter refresh
        // is posted to the top activity's UI thread, where view updates must run.
        UserApi.getInstance().requestMissingNumbers(data.getLottery_id(), new ResultCallback<MissingNumbers>() {
            @Override
            public void onSuccess(int i, MissingNumbers result) {
                missingNumbers = result;
                pagerAdapter.setMissingNumbers(result);
                Activity activity = PcddApplication.getInstance().getTopActivity();
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pagerAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
    }

    public boolean isAutoSelect() {
        return autoSelect;
    }

    /**
     * Notifies binding only on an actual change; onSubmitClick turns the flag off.
     */
    public void setAutoSelect(boolean autoSelect) {
        if (this.autoSelect != autoSelect) {
            this.autoSelect = autoSelect;
            notifyPropertyChanged(80);
        }
    }

    public void refreshPage() {
        pagerAdapter.refresh();
    }

    public void notifyPageChanged() {
        notifyPropertyChanged(39);
    }

    /**
     * Counts combinations on the current page, or 0 before any page is selected. Shows 共N注
     * followed by twice N and 元宝, with both numbers in red, so 5 combinations give 共5注10元宝.
     */
    public CharSequence getTotalText() {
        int totalCount = binding.getPosition() != null ? pagerAdapter.countCombinations(binding.getPosition()) : 0;
        SpannableStringBuilder selectedText = new SpannableStringBuilder("共");

        SpannableString span = new SpannableString(String.valueOf(totalCount));
        span.setSpan(new ForegroundColorSpan(0xffff0000), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectedText.append(span);
        selectedText.append("注");

        SpannableString span2 = new SpannableString(String.valueOf(totalCount * 2));
        span2.setSpan(new ForegroundColorSpan(0xffff0000), 0, span2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectedText.append(span2);
        selectedText.append("元宝");

        return selectedText;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Positions at or past the tab count are ignored. Otherwise the binding position and the
     * title, taken from that tab's play name, are updated and the title is notified.
     */
    public void selectPage(int position) {
        if (numberAdapter.getCount() > position) {
            binding.setPosition(position);

            title = ((PlayType.Data) numberAdapter.getItem(position)).getPlayName();
            notifyPropertyChanged(252);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        if (this.expanded != expanded) {
            this.expanded = expanded;
            notifyPropertyChanged(226);
        }
    }

    /**
     * Does nothing before a page has been selected.
     */
    @Override
    public void onRandomSelect() {
        if (binding.getPosition() != null) {
            pagerAdapter.randomizeSelection(binding.getPosition());
        }
    }


    /**
     * Starts the helper on every call, but shows the window only when it isn't already showing.
     */
    public void show() {
        dismissHelper.start();

        if (!isShowing()) {
            Activity rootActivity = PcddApplication.getInstance().getTopActivity();
            View rootView = rootActivity.getWindow().getDecorView();
            showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onDismiss() {
        dismissHelper.stop();
    }

    /**
     * Fixed order fields: the current user's member id, the room's lottery and room ids, and
     * constant odds, rule and buy type values.
     */
    private void initOrder(RoomInfo.Data room) {
        orderDraft = new BetOrder();
        orderDraft.setOdds(String.valueOf(1)); // 赔率
        orderDraft.setMemberid(String.valueOf(UserApi.getInstance().getUser().getMemberid()));
        orderDraft.setLotteryid(String.valueOf(room.getLottery_id()));
        orderDraft.setRoomid(String.valueOf(room.getId()));
        orderDraft.setRuleid(String.valueOf(1));
        orderDraft.setBuytype(String.valueOf(3));
    }

    /**
     * Tabs are refilled and the first one selected. Old selections are then cleared before the
     * pager gets the new results, so no selection from the previous play type survives.
     */
    public void setPlayType(PlayType playType) {
        this.playType = playType;
        numberAdapter.clear();
        numberAdapter.addItems(playType.getResult());
        numberAdapter.selectPlayType(0);
        numberAdapter.notifyDataSetChanged();
        pagerAdapter.clearSelections();
        pagerAdapter.setResults(playType.getResult());
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Null leaves the earlier text in place.
     */
    public void setBalanceText(String balanceText) {
        if (balanceText != null) {
            this.balanceText = balanceText;
        }
    }

    public void setIssue(String issue) {
        orderDraft.setIssue(issue);
    }

    public void setGameInfo(GameInfo.Data gameInfo) {
        this.gameInfo = gameInfo;
    }

    /**
     * Turns auto selection off and stops the helper before launching with request code 0. The
     * result therefore returns to the top activity's onActivityResult.
     */
    public void onSubmitClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            setAutoSelect(false);
            dismissHelper.stop();
            Activity activity = PcddApplication.getInstance().getTopActivity();

            Intent intent = new Intent(activity, ShakeBetActivity.class);
            intent.putExtra("betOrder", orderDraft);
            intent.putExtra("balance", balanceText);
            intent.putExtra("gameInfo", gameInfo);
            intent.putExtra("missingNumbers", missingNumbers);
            intent.putExtra("playType", playType);
            intent.putExtra("betGoodsList", pagerAdapter.buildBetGoods());
            activity.startActivityForResult(intent, 0);
        }
    }
}
