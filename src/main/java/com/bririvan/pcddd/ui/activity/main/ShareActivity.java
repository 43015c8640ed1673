/*
 * Shows the user's share QR image and shares the link. onCreate shows a progress dialog, requests
 * the share content and hides the dialog when the reply comes. On success it keeps the content for
 * the share button and binds its image URL for display.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.ShareContent;
import com.bririvan.pcddd.databinding.ShareActivityBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.ShareUtil;

/**
 * 二维码分享: the QR code picture of the user's share link (share type 1, the content's image), and a
 * share button.
 */
public class ShareActivity extends BaseActivity {
    private ShareActivityBinding binding;
    private ShareContent shareContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share);
        binding.setActivity(this);

        showProgressDialog();
        UserApi.getInstance().requestShareContent(1, new ResultCallback<ShareContent>() {
            @Override
            public void onSuccess(int resultCode, ShareContent data) {
                // The progress dialog is hidden on both paths, so a failed request doesn't leave
                // it covering the screen.
                hideProgressDialog();
                // Stored alongside binding the image, so the same reply feeds both the QR picture
                // and the share button.
                shareContent = data;
                binding.setQrcodeContent(data.getImgurl());
            }

            @Override
            public void onFailure(int resultCode) {
                hideProgressDialog();
                super.onFailure(resultCode);
            }
        });
    }

    public void onShareClick(View v) {
        // Nothing to share until the content has arrived.
        if (!ClickThrottle.isFastClick() && shareContent != null) {
            // Title, intro, link and image all come from the one server reply.
            ShareUtil.share(shareContent.getTitle(), shareContent.getIntro(), shareContent.getShareurl(), shareContent.getImgurl());
        }
    }
}
