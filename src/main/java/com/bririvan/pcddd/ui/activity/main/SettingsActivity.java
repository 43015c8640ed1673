/*
 * Settings screen: each item click, read from the view's Integer tag after a throttle check, does
 * one of three things. It opens a screen, choosing between the bound and the binding screen from
 * AccountStatus. Or it empties the app's cache directory. Or it logs out, clearing the cached user
 * and resetting the access token before closing the screens above the main one.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.AccessTokenHolder;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.databinding.SettingsActivityBinding;
import com.bririvan.pcddd.ui.activity.MainActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardActivity;
import com.bririvan.pcddd.ui.activity.settings.BankcardBindActivity;
import com.bririvan.pcddd.ui.activity.settings.ChangePasswordActivity;
import com.bririvan.pcddd.ui.activity.settings.ChangePaymentPasswordActivity;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindActivity;
import com.bririvan.pcddd.ui.activity.settings.PhoneBindedActivity;
import com.bririvan.pcddd.ui.activity.settings.SetPaymentPasswordActivity;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.AccountStatus;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;

import java.io.File;

/**
 * 设置: items 1 bank card, 2 password, 3 payment password, 4 phone, 5 clear cache, 6 log out.
 */
public class SettingsActivity extends BaseActivity {
    private SettingsActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setActivity(this);
    }

    public void OnClick(View v) {
        if (ClickThrottle.isFastClick()) {
            return;
        }
        switch ((int) v.getTag()) {
            case 1: // 银行卡
                // A bound card opens its details, otherwise the binding form; items 3 and 4 pick
                // their screen the same way from AccountStatus at click time.
                startActivity(new Intent(this, AccountStatus.isBankcardBound() ? BankcardActivity.class : BankcardBindActivity.class));
                break;
            case 2: // 修改密码
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case 3: // 提现密码
                startActivity(new Intent(this, AccountStatus.hasPaymentPassword() ? ChangePaymentPasswordActivity.class : SetPaymentPasswordActivity.class));
                break;
            case 4: // 绑定手机
                startActivity(new Intent(this, AccountStatus.isPhoneBound() ? PhoneBindedActivity.class : PhoneBindActivity.class));
                break;
            case 5: // 清除缓存
                // Only the contents are removed; the cache directory itself stays, so later writes
                // still find it.
                deleteContents(getCacheDir());
                ToastUtil.show("缓存已清除");
                break;
            case 6: // 退出登录: back to the default token and the main screen, which shows home
                UserApi.getInstance().setUser(null);
                // User and token are both reset before any activity is closed, so no screen is
                // left running with the old login in place.
                AccessTokenHolder.accessToken = AccessTokenHolder.currentToken;
                PcddApplication.getInstance().finishActivitiesAbove(false, MainActivity.class);
                break;
        }
    }

    private static void deleteContents(File dir) {
        // listFiles returns null when the path is not a readable directory, which simply ends that
        // branch.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Children are emptied first because File.delete cannot remove a non-empty
                    // directory; a failed delete is ignored and the loop goes on.
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }
}
