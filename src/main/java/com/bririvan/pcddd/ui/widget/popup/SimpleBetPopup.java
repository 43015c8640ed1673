/*
 * Bottom popup for placing a single bet, made of a pager of play types, an amount that the min and
 * double buttons set, and a confirm button. onConfirmClick checks the amount against balance and
 * limits, then reads the selected Odds from the bound PlayType. It fills the reused BetOrder with
 * rule id, odds, name, money, play id, bet string and body, dismisses the popup and passes the
 * order to the listener. After a submit the popup stays disabled until setEnabled(true) is called.
 * The detail button forwards the launching activity's level extras to the multiplier detail
 * screen.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.PopSimpleBetBinding;
import com.bririvan.pcddd.bean.game.BetOrder;
import com.bririvan.pcddd.bean.game.GameInfo;
import com.bririvan.pcddd.bean.game.Odds;
import com.bririvan.pcddd.bean.game.PlayType;
import com.bririvan.pcddd.bean.game.RoomInfo;
import com.bririvan.pcddd.ui.adapter2.PlayTypePagerAdapter;
import com.bririvan.pcddd.ui.activity.game.MultiplyingDetailActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.widget.listener.BetSubmitListener;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.Logger;
import com.bririvan.pcddd.util.ToastUtil;

public class SimpleBetPopup extends BasePopup {
    /**
     * Bound property, set to false after each submit.
     */
    private boolean enabled = true;
    private PopSimpleBetBinding binding;
    /**
     * Starts as "0" and is reset to empty after a submit; onConfirmClick parses both as 0.
     */
    private String amount = "0";
    private GameInfo.Data gameInfo;
    private double balance;
    private BetOrder betOrder;
    private BetSubmitListener listener;
    private String minHint;
    private String maxHint;
    private RoomInfo.Data room;
    /**
     * The launching activity's intent, kept only when the context is an Activity; onDetailClick
     * copies extras from it.
     */
    private Intent intent;
    private HintDialog rechargeDialog;
    private CharSequence hintText;

    public SimpleBetPopup(Context context, RoomInfo.Data data) {
        if (context instanceof Activity) {
            intent = ((Activity) context).getIntent();
        }

        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_simple_bet, null, false);
        binding.setDialog(this);
        // The layout gets both the pager and the adapter attached to it, so setPlayType can reach
        // that same adapter through binding.
        binding.setPager(binding.viewPager);
        PlayTypePagerAdapter adapter = new PlayTypePagerAdapter();
        binding.viewPager.setAdapter(adapter);
        binding.setAdapter(adapter);
        setContentView(binding.getRoot());
        setWidth(-1);
        setHeight(-1);

        maxHint = context.getResources().getString(R.string.bet_amount_out_of_max);
        minHint = context.getResources().getString(R.string.bet_amount_out_of_min);
        initOrder(data);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            notifyPropertyChanged(80);
        }
    }

    public void show() {
        Activity rootActivity = PcddApplication.getInstance().getTopActivity();
        View rootView = rootActivity.getWindow().getDecorView();
        showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Keeps the room for onDetailClick; rule id, odds and the other bet fields are set per bet in
     * onConfirmClick.
     */
    private void initOrder(RoomInfo.Data data) {
        betOrder = new BetOrder();
        betOrder.setMemberid(String.valueOf(UserApi.getInstance().getUser().getMemberid()));
        room = data;
        betOrder.setLotteryid(String.valueOf(data.getLottery_id()));
        betOrder.setRoomid(String.valueOf(data.getId()));
    }

    /**
     * The binding holds the PlayType that onConfirmClick later reads the selection from.
     */
    public void setPlayType(PlayType playType) {
        binding.setPlayType(playType);
        PlayTypePagerAdapter adapter = (PlayTypePagerAdapter) binding.getAdapter();
        adapter.setPlayType(playType);
    }

    /**
     * Null keeps the previous balance, and a non-numeric string makes parseDouble throw
     * NumberFormatException.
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

    /**
     * Only shows a toast; the recharge screen opens from the span that showRecharge displays.
     */
    public void onRechargeClick(View view) {
        ToastUtil.show("充值");
    }

    /**
     * Copies level_1 to level_3 from the launching intent when there is one, then adds the lottery
     * and room ids.
     */
    public void onDetailClick(View view) {
        if (!ClickThrottle.isFastClick()) {
            Intent intent = new Intent(view.getContext(), MultiplyingDetailActivity.class);
            if (this.intent != null) {
                for (int i = 1; i < 4; i++) {
                    intent.putExtra("level_" + i, this.intent.getStringExtra("level_" + i));
                }
            }
            intent.putExtra("lottery_id", room.getLottery_id());
            intent.putExtra("roomid", room.getId());
            view.getContext().startActivity(intent);
        }
    }

    /**
     * Sets the amount to the minimum stake truncated to an int, provided the balance covers it, so
     * a minimum of 5.0 gives "5". Without gameInfo it only logs.
     */
    public void onMinClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        if(gameInfo != null){
            int minAmount = (int) gameInfo.getMinsinglebe();
            Logger.log("minAmount==" + minAmount + " balance==" + balance);
            if (balance < minAmount) {
                ToastUtil.show(R.string.balance_not_enough);
                return;
            }
            // setAmount here doesn't notify, so the bound property is notified by hand.
            setAmount(minAmount + "");
            notifyPropertyChanged(20);
        }else {
            Logger.log("gameInfo==null");
        }
    }

    /**
     * Doubles the amount and rounds it to a whole number: "15" gives "30" and "7.5" gives "15". An
     * empty amount is left alone.
     */
    public void onDoubleClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        // 双倍
        if (amount.length() == 0) {
            return;
        }
        double d = Double.parseDouble(amount);
        setAmount(String.format("%.0f", d * 2));
        notifyPropertyChanged(20);
    }

    /**
     * Built once and reused afterwards. The span covers the last five characters of the hint, so
     * that text must be at least five characters long.
     */
    private void showRecharge(Context context) {
        if (rechargeDialog == null) {
            rechargeDialog = new HintDialog(context);
            String hintText = context.getString(R.string.hint_recharge);
            SpannableString spannableString = new SpannableString(hintText);
            spannableString.setSpan(rechargeSpan, hintText.length() - 5, hintText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.hintText = spannableString;
        }
        rechargeDialog.setMessage(hintText);
        rechargeDialog.show();
    }

    /**
     * The checks run in this order: above the balance opens the recharge dialog, then above the
     * single-bet maximum, then below the minimum, and each stops the submit. With balance 100,
     * maximum 50 and amount 80, the balance check passes and the maximum toast shows 50. Both
     * limits are skipped while gameInfo is null.
     */
    public void onConfirmClick(View view) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        double amt = Double.parseDouble("0" + amount);
        if (amt > balance) {
            showRecharge(view.getContext());
            return;
        }
        if (gameInfo != null && ((amt) > gameInfo.getSinglebet())) {
            ToastUtil.show(maxHint + (int) gameInfo.getSinglebet());
            return;
        }
        if (gameInfo != null && ((amt) < gameInfo.getMinsinglebe())) {
            ToastUtil.show(minHint + (int) gameInfo.getMinsinglebe());
            return;
        }

        // The PlayType's selected index picks the play data, and that data's selected odds
        // supplies the rule id, odds and name.
        PlayType playType = binding.getPlayType();
        int position = playType.getSelectAt();
        PlayType.Data data = playType.getResult().get(position);
        Odds odds = data.getSelectAt();
        betOrder.setRuleid(String.valueOf(odds.getId()));
        betOrder.setOdds(String.valueOf(odds.getOdds()));
        betOrder.setRolename(odds.getName());
        betOrder.setMoney(amount);
        betOrder.setPlayid(String.valueOf(data.getId()));
        // The bet string is name,rule id,odds,money, so name A, rule 7, odds 1.98 and money 10
        // give "A,7,1.98,10".
        betOrder.setBetstr(betOrder.getRolename() + "," + betOrder.getRuleid() + "," + betOrder.getOdds() + "," + betOrder.getMoney());
        // The body is issue@name@money@play id@odds@rule id.
        StringBuilder body = new StringBuilder();
        body.append(betOrder.getIssue());
        body.append("@");
        body.append(betOrder.getRolename());
        body.append("@");
        body.append(betOrder.getMoney());
        body.append("@");
        body.append(betOrder.getPlayid());
        body.append("@");
        body.append(betOrder.getOdds());
        body.append("@");
        body.append(betOrder.getRuleid());
        betOrder.setBody(body.toString());
        // The popup is dismissed and the amount cleared before the listener runs, and the popup is
        // disabled afterwards.
        dismiss();
        setAmount("");
        notifyPropertyChanged(20);

        if (listener != null) {
            listener.onBetSubmit(betOrder);
        }

        setEnabled(false);
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setListener(BetSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Static, so one span serves every popup. It opens the recharge screen from the clicked view's
     * context, keeping the superclass link colour but dropping the underline.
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
}
