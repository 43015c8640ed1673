/*
 * Bottom popup for building several bets and then submitting them as one order, with its layout
 * driven by data binding: a ViewPager of odds pages with a tab strip, an amount field, and clear,
 * select and confirm buttons that call the click methods here. The caller must supply odds through
 * bindOdds before onConfirmClick will add anything. Each confirm turns the bound odds and the
 * typed amount into one Odds entry with a bet string, and appends that entry to the play selector.
 * Confirming the BetListDialog reaches onConfirm, which checks the total against balance and
 * limit, fills the shared BetOrder and hands it to the BetSubmitListener.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.PopMultipleBetBinding;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.ui.adapter2.MultipleBetAdapter;
import com.bririvan.pcddd.ui.adapter2.MultipleTitleAdapter;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.widget.listener.BetSubmitListener;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.ui.widget.dialog.BetListDialog;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.dialog.WarningDialog;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.InputMethodUtils;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.ScreenUtil;
import com.bririvan.pcddd.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.List;

public class MultipleBetPopup extends BasePopup implements DialogActionListener, OnConfirmListener {
    PopMultipleBetBinding binding;
    private MultipleBetAdapter pagerAdapter;
    private MultipleTitleAdapter optionAdapter;
    private CharSequence rechargeHint;
    private HintDialog rechargeDialog;
    private int selectedCount;
    /**
     * Raw text of the amount field. Empty means no amount: hasAmount then reports false, and the
     * parses below read it as 0.
     */
    private String amount = "";
    private GameInfo.Data gameInfo;
    /**
     * Parsed in setBalance and 0 until a non-null value arrives, so amount checks compare against
     * 0 before then.
     */
    private double balance;
    /**
     * Created once in initOrder and reused, so every submission mutates and hands over this same
     * instance.
     */
    private BetOrder betOrder;
    /**
     * Set together with odds by bindOdds, and onConfirmClick does nothing while either is null.
     */
    private com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter playSelector;
    private Odds[] odds;
    private BetSubmitListener listener;
    /**
     * Prefixes for the min and max toasts, to which the limit is appended as an integer.
     */
    private String minHint;
    private String maxHint;
    private WarningDialog clearDialog;
    private BetListDialog confirmDialog;

    public MultipleBetPopup(Context context, RoomInfo.Data room) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_multiple_bet, null, false);
        binding.setDialog(this);

        // The title adapter is given the pager, and both adapters listen to page changes, so
        // swiping keeps the tab strip and the pager adapter's current page in step.
        optionAdapter = new MultipleTitleAdapter(binding.pager);
        pagerAdapter = new MultipleBetAdapter(this);
        binding.setPagerAdapter(pagerAdapter);
        binding.pager.addOnPageChangeListener(optionAdapter);
        binding.pager.addOnPageChangeListener(pagerAdapter);
        binding.setRecyclerAdapter(optionAdapter);

        setContentView(binding.getRoot());
        // Height given to the overlay is 32dp plus 267/1080 of the screen width plus the top bar
        // height. On a 1080 px wide screen at density 3 that is 96 + 267 px plus the top bar.
        float bottomAreaHeight = ScreenUtil.dpToPx(32f) + ScreenUtil.getScreenWidth() * 267f / 1080f +
                PcddApplication.getInstance().getResources().getDimensionPixelOffset(R.dimen.topbar_height);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, (int) bottomAreaHeight);
        binding.overlay.setLayoutParams(layoutParams);
        // -1 is MATCH_PARENT, so the popup fills the window in both directions.
        setWidth(-1);
        setHeight(-1);

        maxHint = context.getResources().getString(R.string.bet_amount_out_of_max);
        minHint = context.getResources().getString(R.string.bet_amount_out_of_min);
        initOrder(room);

        // Each call replaces the stored mode, so the one left in effect is
        // SOFT_INPUT_ADJUST_RESIZE.
        setSoftInputMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Both dialogs report to onConfirm, which tells them apart by identity and by type.
        clearDialog = new WarningDialog(context);
        clearDialog.setContent(R.string.clear_orders);
        clearDialog.setListener(this);

        confirmDialog = new BetListDialog(context);
        confirmDialog.setListener(this);
    }

    /**
     * While the keyboard is up, the overlay and the first bottom child are hidden and the second
     * bottom child is shown; when the keyboard goes, this is reversed. The visibility checks skip
     * the swap when the views already match the state.
     */
    public void onSoftShowingChanged(boolean shown) {
        Logger.debug("onSoftShowing", shown + "");
        if (shown) {
            if (binding.overlay.getVisibility() != View.GONE) {
                binding.overlay.setVisibility(View.GONE);
                binding.bottom.getChildAt(0).setVisibility(View.GONE);
                binding.bottom.getChildAt(1).setVisibility(View.VISIBLE);
            }
        } else {
            if (binding.overlay.getVisibility() != View.VISIBLE) {
                binding.overlay.setVisibility(View.VISIBLE);
                binding.bottom.getChildAt(0).setVisibility(View.VISIBLE);
                binding.bottom.getChildAt(1).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the odds for the next confirm and opens the keyboard on the amount field. For some
     * play ids onConfirmClick reads odds[1], so those callers must pass two odds.
     */
    public void bindOdds(com.bririvan.pcddd.ui.multiplebet.adapter.MultipleBetAdapter playSelector, Odds... odds) {
        this.playSelector = playSelector;
        this.odds = odds;
        InputMethodUtils.getInstance().show(binding.amountInput);
    }

    /**
     * Only hides the keyboard on the amount field; onConfirmClick calls it after adding a bet.
     */
    public void registerBus() {
        InputMethodUtils.getInstance().hide(binding.amountInput);
    }

    /**
     * Anchors to the decor view of the application's top activity, so the popup appears at the
     * bottom of whatever screen is in front.
     */
    public void show() {
        Activity rootActivity = PcddApplication.getInstance().getTopActivity();
        View rootView = rootActivity.getWindow().getDecorView();
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Fills the fields that stay fixed for this popup: the current user's member id, the room's
     * lottery and room ids, and constant odds and rule values. The issue comes later through
     * setIssue, and body, play id, bet string and money are set on each submit.
     */
    private void initOrder(RoomInfo.Data room) {
        betOrder = new BetOrder();
        betOrder.setMemberid(String.valueOf(UserApi.getInstance().getUser().getMemberid()));
        betOrder.setLotteryid(String.valueOf(room.getLottery_id()));
        betOrder.setRoomid(String.valueOf(room.getId()));
        betOrder.setOdds(String.valueOf(1)); // 赔率
        betOrder.setRuleid(String.valueOf(250));
    }

    /**
     * Replaces the tabs with the play type's results and selects the first one; with an empty
     * result no tab is selected. The pager adapter receives the play type only after the tabs are
     * refreshed.
     */
    public void onPlayTypeChanged(PlayType playType) {
        optionAdapter.clear();
        optionAdapter.addItems(playType.getResult());
        if (optionAdapter.getCount() > 0) {
            optionAdapter.setSelected((PlayType.Data) optionAdapter.getItem(0));
        }
        optionAdapter.notifyDataSetChanged();
        binding.getPagerAdapter().setPlayType(playType);
    }

    /**
     * Builds the label 已选择：N注 with only the count in opaque red; a count of 3 colours just "3".
     */
    public CharSequence getSelectedText() {
        SpannableStringBuilder selectedText = new SpannableStringBuilder();
        selectedText.append("已选择：");
        SpannableString span = new SpannableString(String.valueOf(selectedCount));
        span.setSpan(new ForegroundColorSpan(0xffff0000), 0, span.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectedText.append(span);
        selectedText.append("注");
        return selectedText;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Skips notification when the count is unchanged; otherwise both bound properties that depend
     * on it are refreshed.
     */
    public void setSelectedCount(int selectedCount) {
        if (selectedCount != this.selectedCount) {
            this.selectedCount = selectedCount;
            notifyPropertyChanged(97);
            notifyPropertyChanged(98);
        }
    }

    public void refreshOption() {
        pagerAdapter.onItemSelected(binding.pager.getCurrentItem());
    }

    /**
     * A null balance is ignored and the previous value kept. A non-numeric string makes
     * Double.parseDouble throw NumberFormatException.
     */
    public void setBalance(String balance) {
        if (balance != null) {
            this.balance = Double.parseDouble(balance);
        }
    }

    public void setIssue(String issue) {
        betOrder.setIssue(issue);
    }

    public void setGameInfo(GameInfo.Data gameInfo) {
        this.gameInfo = gameInfo;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
        notifyPropertyChanged(44);
    }

    public boolean hasAmount() {
        return amount.length() > 0;
    }

    /**
     * Only opens the confirmation. The reset happens in onConfirm when clearDialog confirms.
     */
    public void onClearClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            clearDialog.show();
        }
    }

    /**
     * Hands the pager adapter's current odds to the list dialog before showing it, so the dialog
     * lists the latest entries.
     */
    public void onSelectClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            confirmDialog.setOdds(pagerAdapter.getOdds());
            confirmDialog.show();
        }
    }

    public void onConfirmClick(View view) {
        // Returns silently on a fast repeat click, or before bindOdds has supplied a selector and
        // odds.
        if (ClickThrottle.isFastClick() || playSelector == null || odds == null) {
            return;
        }
        PlayType.Data playData = playSelector.getPlayData();
        if (playData == null) {
            return;
        }
        // On failure checkAmount has already shown its own toast or the recharge dialog.
        if (!checkAmount(view, amount)) {
            return;
        }
        Odds selected = new Odds();
        selected.setId(odds[0].getId());
        selected.setOdds(odds[0].getOdds());
        selected.setPlayId(odds[0].getPlayId());
        selected.setCtype(-4);
        // Prefixing 0 lets an empty amount parse as 0 and ".5" as 0.5, while "20" becomes "020",
        // which is still 20.
        selected.setAmount(Double.parseDouble("0" + amount));

        // The play id chooses the entry name and the leading part of the bet string. Ids not
        // listed here leave the name unset and add no prefix, and in the first group a null
        // champion name does the same.
        String championName = playSelector.getChampionName();
        StringBuilder builder = new StringBuilder();
        switch (playData.getId()) {
            case 12:
            case 13:
            case 14:
            case 30:
            case 31:
            case 32: {
                if (championName != null) {
                    selected.setName("【" + championName + "/" + odds[0].getName() + "】");
                    builder.append(playSelector.getChampionId()).append(",").append(odds[0].getName()).append(",");
                }
                break;
            }
            case 15:
            case 33: {
                selected.setName("【" + odds[0].getName() + "】");
                builder.append(odds[0].getName()).append(",");
                break;
            }
            case 16:
            case 34: {
                // 小号在前
                int a = Integer.parseInt(odds[0].getName());
                int b = Integer.parseInt(odds[1].getName());
                // With names "7" and "3", a is 7 and b is 3, so they swap, giving the label
                // 【冠亚/3-7】 and the prefix "3-7,". Both names must parse as integers.
                if (a > b) {
                    int temp = a;
                    a = b;
                    b = temp;
                }
                selected.setName("【冠亚/" + a + "-" + b + "】");
                builder.append(a + "-" + b).append(",");
                break;
            }
            case 17:
            case 35: {
                selected.setName("【和/" + odds[0].getName() + "】");
                builder.append(odds[0].getName()).append(",");
                break;
            }
        }
        // The rest of the bet string is the odds id, the odds to two decimals, the amount, a $ and
        // the play id. Prefix "3-7,", id 101, odds 9.5, amount "20" and play id 16 give
        // "3-7,101,9.50,20$16".
        builder.append(odds[0].getId()).append(",");
        builder.append(String.format("%.2f", odds[0].getOdds())).append(",");
        builder.append(amount).append("$");
        builder.append(odds[0].getPlayId());
        selected.setBetstr(builder.toString());
        // Appends to the selector, refreshes it, and notifies the last position, which holds the
        // item just added.
        playSelector.addItem(selected);
        playSelector.refresh();
        playSelector.notifyFieldChanged(playSelector.getCount() - 1);

        // Resets input for the next bet: hides the keyboard, reruns selection for the current
        // page, empties the amount, notifies binding and clears the pager adapter's selections.
        registerBus();
        int position = binding.pager.getCurrentItem();
        pagerAdapter.onItemSelected(position);
        setAmount("");
        notifyPropertyChanged(20);
        pagerAdapter.clearAll();
    }

    /**
     * Static, so one span serves every popup. It opens the recharge screen from the clicked view's
     * context, keeping the link colour set by the superclass but dropping the underline.
     */
    private static final ClickableSpan rechargeSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            if (!ClickThrottle.isFastClick()) {
                widget.getContext().startActivity(new Intent(widget.getContext(), RechargeActivity.class));
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    };

    /**
     * The dialog and its text are built once, using the first call's context, and reused
     * afterwards. The span covers the last five characters of the hint, so that string must be at
     * least five characters long.
     */
    private void showRecharge(Context context) {
        if (rechargeDialog == null) {
            rechargeDialog = new HintDialog(context);
            String hintText = context.getString(R.string.hint_recharge);
            SpannableString spannableString = new SpannableString(hintText);
            spannableString.setSpan(rechargeSpan, hintText.length() - 5, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            rechargeHint = spannableString;
        }
        rechargeDialog.setMessage(rechargeHint);
        rechargeDialog.show();
    }

    /**
     * The checks run in this order: balance below the minimum stake, amount below the minimum,
     * amount above the balance, amount above the single-bet maximum. With balance 50, minimum 10,
     * maximum 100 and amount 60, the third check fails and the recharge dialog opens. Without
     * gameInfo no limit applies and the amount passes.
     */
    private boolean checkAmount(View v, String amount) {
        if (ClickThrottle.isFastClick()) {
            return false;
        }
        double amt = Double.parseDouble("0" + amount);
        if (gameInfo != null) {
            // The minimum is truncated to an int, so a minimum of 10.9 is compared as 10.
            int minAmount = (int) gameInfo.getMinsinglebe();
            if (balance < minAmount) {
                ToastUtil.show(R.string.balance_not_enough);
                return false;
            }
            // 小于单注最小
            if (amt < minAmount) {
                ToastUtil.show(minHint + (int) gameInfo.getMinsinglebe());
                return false;
            }
            // 大于帐户余额
            if (amt > balance) {
                showRecharge(v.getContext());
                return false;
            }
            // 大于单注最大
            if (amt > gameInfo.getSinglebet()) {
                ToastUtil.show(maxHint + (int) gameInfo.getSinglebet());
                return false;
            }
        }
        return true;
    }

    public void setListener(BetSubmitListener listener) {
        this.listener = listener;
    }

    public void showSubmitting() {
        confirmDialog.setSelectable(true);
    }

    /**
     * Used after the clear confirmation and after a list submission: calls selectAll on the pager
     * adapter, then reruns selection handling for the page shown.
     */
    public void onPositive(Object dialog) {
        pagerAdapter.selectAll();
        int position = binding.pager.getCurrentItem();
        pagerAdapter.onItemSelected(position);
    }

    /**
     * Cancelling either dialog leaves the selections and the amount as they are.
     */
    @Override
    public void onCancel(Object dialog) {

    }

    /**
     * 确定
     */
    @Override
    public void onConfirm(Object dialog) {
        // The clear dialog is matched by identity before the type check for the list dialog.
        if (dialog == clearDialog) {
            onPositive(dialog);
            return;
        }
        if (dialog instanceof BetListDialog) {
            List<Odds> odds = ((BetListDialog) dialog).getOdds();
            if (odds != null && odds.size() > 0) {
                StringBuilder betstr = new StringBuilder();
                StringBuilder body = new StringBuilder();
                // The body is issue@entries@count@total, where each entry is its name followed by
                // its amount string and entries are joined by |. Entries 【A】 and 【B】 with amount
                // strings 10 and 20 on issue 1001 give 1001@【A】10|【B】20@2@30.
                body.append(betOrder.getIssue()).append("@");
                // totalAmount is a double, so fractional amounts are kept. For
                // example, 10.5 + 20.5 gives 10.5, then 31.
                double totalAmount = 0;
                for (Odds item : odds) {
                    totalAmount += item.getAmount();
                    if (betstr.length() != 0) {
                        betstr.append("|");
                        body.append("|");
                    }
                    betstr.append(item.getBetstr());
                    body.append(item.getName()).append(item.getAmountString());
                }
                body.append("@").append(odds.size()).append("@").append(decimalFormat.format(totalAmount));
                // Both limits apply to the total of all entries. On failure the popup stays up and
                // nothing is submitted.
                if (totalAmount > balance) {
                    showRecharge(((Dialog) dialog).getContext());
                    return;
                }
                if (totalAmount > gameInfo.getSinglebet()) {
                    ToastUtil.show(maxHint + (int) gameInfo.getSinglebet());
                    return;
                }

                betOrder.setBody(body.toString());
                // The play id is taken from the first entry only.
                betOrder.setPlayid(String.valueOf(odds.get(0).getPlayId())); // 玩法
                betOrder.setBetstr(betstr.toString());
                betOrder.setMoney(decimalFormat.format(totalAmount));
                if (listener != null) {
                    listener.onBetSubmit(betOrder);
                }
            }
            // Runs after any list confirmation, including an empty list, which submits nothing.
            dismiss();
            onPositive(dialog);
        }
    }

    /**
     * Initialised before the constructor body runs, like any field initialiser, even though it is
     * declared last. The pattern has no grouping and drops trailing zeros, so 30.0 gives "30" and
     * 30.5 gives "30.5", with up to eleven decimals.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("###################.###########");
}
