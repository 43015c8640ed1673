/*
 * Shows the app version at once. When the about reply arrives, it fills the QR code and the three
 * contact texts and keeps that reply so the copy buttons can read from it. Each copy puts the
 * chosen text on the clipboard and confirms with a toast.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.About;
import com.bririvan.pcddd.databinding.AboutBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.AppInfo;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ToastUtil;

/**
 * 关于: the app version, the download QR code and the contacts (1 web site, 2 customer service,
 * 3 WeChat), each copied to the clipboard by its button.
 */
public class AboutActivity extends BaseActivity {
    private AboutBinding binding;
    /**
     * Null until the about request succeeds; OnCopy ignores taps while it is null.
     */
    private About about;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        binding.setActivity(this);
        binding.setVersionText("V" + AppInfo.getVersionName());

        UserApi.getInstance().requestAbout(new ResultCallback<About>() {
            @Override
            public void onSuccess(int code, About data) {
                about = data;
                binding.setQrcode(data.getQrcode());
                binding.setWebText(data.getWeb());
                binding.setKefuText(data.getKefu());
                binding.setWeixinText(data.getWeixin());
            }
        });
    }

    public void OnCopy(View v) {
        // The copy buttons show only once the texts have arrived.
        if (ClickThrottle.isFastClick() || about == null) {
            return;
        }
        String text;
        // The tag must be an Integer set on the button: 1 copies the web text, 2 the
        // customer-service text, and any other value the WeChat text.
        switch ((int) v.getTag()) {
            case 1:
                text = about.getWeb();
                break;
            case 2:
                text = about.getKefu();
                break;
            default:
                text = about.getWeixin();
                break;
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces whatever the clipboard held; the label is only a description of the clip.
        clipboard.setPrimaryClip(ClipData.newPlainText("about", text));
        ToastUtil.show(R.string.copy_success);
    }
}
