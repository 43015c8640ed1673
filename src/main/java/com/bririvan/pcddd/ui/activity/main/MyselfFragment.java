/*
 * Runs the personal-center screen. It binds its layout to itself and, on every resume, refreshes
 * the agent flag and the balance from the current user. A stored user with group id 3 counts as an
 * agent. The balance comes back through balanceCallback, which writes it into the binding. When no
 * user is stored, the agent flag is cleared and the amount is set to null. Menu taps carry an
 * integer tag that selects the screen to open, and tag 7 shows a not-yet-available hint instead.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.Balance;
import com.bririvan.pcddd.databinding.MyselfFragmentBinding;
import com.bririvan.pcddd.ui.activity.account.ChangeUserInfoActivity;
import com.bririvan.pcddd.ui.activity.game.AccountRecordActivity;
import com.bririvan.pcddd.ui.activity.game.ProfitRecordActivity;
import com.bririvan.pcddd.ui.activity.game.record.GameRecordFilterActivity;
import com.bririvan.pcddd.ui.activity.main.proxy.ProxyBackstageActivity;
import com.bririvan.pcddd.ui.activity.main.proxy.ProxyShareActivity;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.ui.widget.dialog.HintDialog;
import com.bririvan.pcddd.util.ClickThrottle;

public class MyselfFragment extends BaseFragment {

    /**
     * Created in createView. onResume and the balance callback write the amount into it.
     */
    private MyselfFragmentBinding binding;

    /** 是否为代理 */
    private boolean agent;

    /**
     * Shown only for menu tag 7, with a fixed not-yet-available message.
     */
    private HintDialog hintDialog;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_myself, null, false);
        binding.setViewModel(this);
        // The dialog is built from getActivity() when the view is created.
        hintDialog = new HintDialog(getActivity());
        return binding.getRoot();
    }

    /**
     * Read through data binding, so the layout can depend on whether the user is an agent.
     */
    public boolean isAgent() {
        return agent;
    }

    /**
     * Notifies the binding only when the value actually changes, so resuming with the same user
     * group does not trigger a rebind.
     */
    public void setAgent(boolean agent) {
        if (this.agent != agent) {
            this.agent = agent;
            notifyPropertyChanged(18);
        }
    }

    /**
     * Left empty; all loading happens in onResume, so the data is refreshed each time the screen
     * comes back.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserApi.getInstance().getUser() != null) {
            // Group id 3 is what marks the user as an agent. Any other group clears the flag.
            setAgent(UserApi.getInstance().getUser().getGroup_Id() == 3);
            // The balance is requested again on every resume while a user is stored.
            UserApi.getInstance().requestBalance(balanceCallback);
        } else {
            setAgent(false);
            // With no user, the amount is set to null, so a previous user's balance is not left on
            // screen.
            binding.setAmount(null);
        }
    }

    private ResultCallback balanceCallback = new ResultCallback<Balance>() {
        @Override
        public void onSuccess(int code, Balance data) {
            // Writes the balance result straight into the binding and fires on each successful
            // balance request.
            binding.setAmount(data.getResult());
        }
    };

    /**
     * 用户信息布局点击事件
     * @param v {@link View}
     */
    public void onUserInfoClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            startActivity(new Intent(getContext(), ChangeUserInfoActivity.class));
        }
    }

    /**
     * 菜单栏点击事件
     * @param v {@link View}
     */
    public void onMenuClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            // Tags 0 to 12 each open one screen, except tag 7, which only shows the hint dialog.
            // Any other tag does nothing.
            switch ((int) v.getTag()) {
                case 0: // 钱包
                    startActivity(new Intent(getContext(), WalletActivity.class));
                    break;
                case 1: // 我的返水
                    startActivity(new Intent(getContext(), MyBackWaterFilterActivity.class));
                    break;
                case 2: // 幸运抽奖
                    startActivity(new Intent(getContext(), LuckyDrawActivity.class));
                    break;
                case 3: // 账户记录
                    startActivity(new Intent(getContext(), AccountRecordActivity.class));
                    break;
                case 4: // 游戏记录
                    startActivity(new Intent(getContext(), GameRecordFilterActivity.class));
                    break;
                case 5: // VIP分享
                    startActivity(new Intent(getContext(), VipShareActivity.class));
                    break;
                case 6: // 我的盈亏
                    startActivity(new Intent(getContext(), ProfitRecordActivity.class));
                    break;
                case 7:
                    hintDialog.setMessage("此功能暂未开放");
                    hintDialog.show();
                    break;
                case 8: // 设置
                    startActivity(new Intent(getContext(), SettingsActivity.class));
                    break;
                case 9: // 关于
                    startActivity(new Intent(getContext(), AboutActivity.class));
                    break;
                case 10: // 分享
                    startActivity(new Intent(getContext(), ShareActivity.class));
                    break;
                case 11: // 代理分享
                    startActivity(new Intent(getContext(), ProxyShareActivity.class));
                    break;
                case 12: // 代理后台
                    startActivity(new Intent(getContext(), ProxyBackstageActivity.class));
                    break;
            }
        }
    }
}
