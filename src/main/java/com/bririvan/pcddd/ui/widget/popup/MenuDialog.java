/*
 * A popup menu whose rows are drawable resource ids chosen by a type code; a click dismisses it
 * and opens the matching screen. Each id both picks a row's icon and, read back as the clicked
 * view's tag, selects the action in onMenuClick. Withdraw goes through checkAndNavigate, which
 * checks phone binding, payment password and bank card in that order, then either opens the next
 * screen or shows a prompt in the shared HintDialog. Bet record, trend and play rules depend on
 * the lottery id given to setLotteryId.
 */
package com.bririvan.pcddd.ui.widget.popup;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.PopMenuBinding;
import com.bririvan.pcddd.ui.activity.game.RemoveGagActivity;
import com.bririvan.pcddd.ui.activity.game.record.GameRecordActivity;
import com.bririvan.pcddd.ui.activity.game.trend.TrendActivity;
import com.bririvan.pcddd.ui.activity.main.HomeFragment;
import com.bririvan.pcddd.ui.activity.main.WithDrawActivity;
import com.bririvan.pcddd.ui.activity.main.recharge.RechargeActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardBindActivity;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindActivity;
import com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity;
import com.bririvan.pcddd.ui.adapter2.MenuAdapter;
import com.bririvan.pcddd.ui.widget.popup.dialog.BasePopup;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.AccountStatus;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ScreenUtil;

import java.util.Calendar;

public class MenuDialog extends BasePopup {
    private PopMenuBinding binding;
    private MenuAdapter menuAdapter;

    /**
     * One HintDialog serves both prompts. Each prompt sets its message and replaces the confirm
     * listener, so confirming runs the action of the prompt shown last.
     */
    private HintDialog confirmDialog;

    private Context context;
    /**
     * Set by setLotteryId and 0 until then; 0 matches no play-rule case.
     */
    private int lotteryId;

    public MenuDialog(Context context, int type) {
        this.context = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.pop_menu, null, false);
        menuAdapter = new MenuAdapter(this);
        // Type 0 gives recharge and withdraw, and type 1 gives bet record, play rule and trend.
        // Type 2 adds menu_icon_notalking to those, and any other type leaves the menu empty.
        switch (type) {
            case 0:
                menuAdapter.addItem(R.drawable.menu_icon_recharge);
                menuAdapter.addItem(R.drawable.menu_icon_withdraw);
                break;
            case 1:
                menuAdapter.addItem(R.drawable.menu_icon_bet_record);
                menuAdapter.addItem(R.drawable.menu_icon_play_rule);
                menuAdapter.addItem(R.drawable.menu_icon_trend);
                break;
            case 2:
                menuAdapter.addItem(R.drawable.menu_icon_bet_record);
                menuAdapter.addItem(R.drawable.menu_icon_play_rule);
                menuAdapter.addItem(R.drawable.menu_icon_trend);
                menuAdapter.addItem(R.drawable.menu_icon_notalking);
                break;
        }
        binding.setAdapter(menuAdapter);
        ((RecyclerView) binding.getRoot()).addItemDecoration(new android.support.v7.widget.DividerDecoration(context, 0, (int) ScreenUtil.dpToPx(0.5f), context.getResources().getColor(R.color.line_color)));
        // The root view is cast to RecyclerView just above, so the layout's root must be one.
        setContentView(binding.getRoot());

        confirmDialog = new HintDialog(context);
    }

    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    /**
     * Only the month is padded to two digits: month 3 and day 5 give "<year>-03-5".
     */
    private String formatDate(int year, int month, int day) {
        return year + "-" + (month > 9 ? month : "0" + month) + "-" + day;
    }

    /**
     * Each check runs only after the one before it passes. A user with no phone bound therefore
     * sees only the phone prompt, even if the other steps are missing too. The screens open on the
     * context passed to the constructor.
     */
    public void checkAndNavigate() {
        if (AccountStatus.isPhoneBound()) {
            if (AccountStatus.hasPaymentPassword()) {
                if (AccountStatus.isBankcardBound()) {
                    context.startActivity(new Intent(context, WithDrawActivity.class));
                } else {
                    context.startActivity(new Intent(context, BankcardBindActivity.class));
                }
            } else {
                showPasswordPrompt();
            }
        } else {
            showPhoneBindPrompt();
        }
    }

    public void showPhoneBindPrompt() {
        confirmDialog.setMessage("为了您的资金安全，请绑定手机号");
        confirmDialog.show();
        // Confirming opens PhoneBindActivity.
        confirmDialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(Object var) {
                context.startActivity(new Intent(context, PhoneBindActivity.class));
            }
        });
    }

    public void showPasswordPrompt() {
        confirmDialog.setMessage("请先设置您的提现密码");
        confirmDialog.show();
        // Confirming opens SetPaymentPasswordActivity.
        confirmDialog.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm(Object var) {
                context.startActivity(new Intent(context, SetPaymentPasswordActivity.class));
            }
        });
    }

    public void onMenuClick(View view) {
        // Clicks that ClickThrottle reports as too fast do nothing; otherwise the popup closes
        // before the chosen screen opens. The tag is cast to int, so every row's tag must be an
        // Integer resource id.
        if (!ClickThrottle.isFastClick()) {
            dismiss();
            switch ((int) view.getTag()) {
                case R.drawable.menu_icon_recharge:
                    getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
                    break;
                case R.drawable.menu_icon_withdraw:
                    checkAndNavigate();
                    break;
                case R.drawable.menu_icon_bet_record: {
                    Intent quest = new Intent(getContext(), GameRecordActivity.class);
                    Calendar calendar = Calendar.getInstance();
                    // endTime is today and startTime is the same day one month earlier, both
                    // formatted by formatDate. Calendar.add clamps the day when the earlier month
                    // is shorter, so day 31 of month 3 becomes the last day of month 2.
                    quest.putExtra("endTime",
                            formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                    calendar.add(Calendar.MONTH, -1);
                    quest.putExtra("startTime",
                            formatDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
                    // GameRecordActivity receives lotteryid as a String, while TrendActivity below
                    // receives it as an int.
                    quest.putExtra("lotteryid", String.valueOf(lotteryId));
                    getContext().startActivity(quest);
                    break;
                }
                case R.drawable.menu_icon_trend: {
                    Intent quest1 = new Intent(getContext(), TrendActivity.class);
                    quest1.putExtra("lotteryid", lotteryId);
                    getContext().startActivity(quest1);
                    break;
                }
                case R.drawable.menu_icon_play_rule:
                    // Maps lottery ids to play-rule indexes: 1 to 0, 3 to 1, 6 to 2, 4 to 3, 7 to
                    // 4 and 5 to 5; any other id shows nothing. The rules are shown through the
                    // HomeFragment singleton and not through this popup's context.
                    switch (lotteryId) {
                        case 1:
                            HomeFragment.getInstance().showPlayRules(0);
                            break;
                        case 3:
                            HomeFragment.getInstance().showPlayRules(1);
                            break;
                        case 6:
                            HomeFragment.getInstance().showPlayRules(2);
                            break;
                        case 4:
                            HomeFragment.getInstance().showPlayRules(3);
                            break;
                        case 7:
                            HomeFragment.getInstance().showPlayRules(4);
                            break;
                        case 5:
                            HomeFragment.getInstance().showPlayRules(5);
                            break;
                    }
                    break;
                case R.drawable.menu_icon_notalking:
                    getContext().startActivity(new Intent(getContext(), RemoveGagActivity.class));
                    break;
            }
        }
    }
}
