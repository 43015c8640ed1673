/*
 * Runs the invite-friend screen. loadData requests a short URL; when one comes back, it is bound
 * as the link and drawn into a QR bitmap. The invite text adds the current user's member ID in red
 * when a user is stored. Copying puts the bound link on the clipboard, or shows a toast when no
 * link has arrived yet. A long press on the QR code opens a save dialog, and confirming it calls
 * saveQrCode.
 */
package com.bririvan.pcddd.ui.activity.main;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.api.ResultCallback;
import com.bririvan.pcddd.api.UserApi;
import com.bririvan.pcddd.bean.ShareLink;
import com.bririvan.pcddd.databinding.ShareLinkFragmentBinding;
import com.bririvan.pcddd.ui.base.BaseFragment;
import com.bririvan.pcddd.ui.widget.dialog.SaveQrcodeDialog;
import com.bririvan.pcddd.ui.widget.listener.OnConfirmListener;
import com.bririvan.pcddd.util.ClickThrottle;
import com.bririvan.pcddd.util.QrCodeUtils;
import com.bririvan.pcddd.util.ScreenUtil;
import com.bririvan.pcddd.util.ToastUtil;
import com.kincai.libjpeg.ImageUtils;

import java.io.File;

/**
 * {@link BaseFragment} 邀请好友Fragment
 */
public class ShareLinkFragment extends BaseFragment implements OnConfirmListener {

    private ShareLinkFragmentBinding binding;

    /** 用户保存二维码弹窗 */
    private SaveQrcodeDialog saveQrcodeDialog;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other main fragments, this one inflates with the container as parent but
        // still does not attach.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_share_link, container, false);
        binding.setViewModel(this);
        saveQrcodeDialog = new SaveQrcodeDialog(getActivity());
        // This fragment is the dialog's confirm listener, so confirming runs onConfirm and then
        // saveQrCode.
        saveQrcodeDialog.setOnConfirmListener(this);
        return binding.getRoot();
    }

    @Override
    public void loadData() {
        UserApi.getInstance().requestShortUrl(new ResultCallback<ShareLink>() {
            @Override
            public void onSuccess(int code, ShareLink data) {
                String url = data.getShorturl();
                // A null short URL leaves both the link and the QR code unset.
                if (url != null) {
                    binding.setLink(url);
                    // Converts 100 dp to pixels and truncates to int; for example, a density of 3
                    // gives a 300 by 300 bitmap.
                    int size = (int) ScreenUtil.dpToPx(100.0F);
                    Bitmap qrcode = QrCodeUtils.createQrCode(url, size, size, null);
                    binding.setQrCode(qrcode);
                }
            }
        });
    }

    /**
     * 获取邀请文本
     * @return {@link CharSequence}
     */
    public CharSequence buildInviteText() {
        SpannableStringBuilder builder = new SpannableStringBuilder(
                "* 通过以上链接或扫描二维码注册的用户即为您的下线\n" +
                "您的分享ID为：");
        // Without a stored user, no ID is inserted and the surrounding text runs straight on.
        if (UserApi.getInstance().getUser() != null) {
            SpannableString sp = new SpannableString(String.valueOf(UserApi.getInstance().getUser().getMemberid()));
            // The span covers the whole ID, and its exclusive ends keep the text appended
            // afterwards out of the red color.
            sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 0, sp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(sp);
        }
        builder.append("，用户注册时\n填写此介绍人ID，即可成为您的下线。");
        return builder;
    }

    /**
     * 复制链接点击事件
     * @param v {@link View}
     */
    public void onCopyClick(View v) {
        if (!ClickThrottle.isFastClick()) {
            // The link is null until the short-URL request succeeds, so early taps only show the
            // empty-URL toast.
            if (binding.getLink() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("VIP分享", binding.getLink()));
                ToastUtil.show(R.string.copy_success);
            } else {
                ToastUtil.show(R.string.empty_url);
            }
        }
    }

    private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            if (!ClickThrottle.isFastClick()) {
                saveQrcodeDialog.show();
            }
            // Returns false, so the long press is reported as not consumed.
            return false;
        }
    };

    /**
     * Exposed so the layout can attach the long-press listener through data binding.
     */
    public View.OnLongClickListener getLongClickListener() {
        return longClickListener;
    }

    @Override
    public void onConfirm(Object data) {
        // The confirm data is ignored; confirming always saves the current QR bitmap.
        saveQrCode();
    }

    /**
     * 保存二维码
     */
    public void saveQrCode() {
        // The QR bitmap is handed to ImageUtils.a, which returns a path. The toast appears only
        // when a file exists at that path; otherwise nothing is reported.
        String path = ImageUtils.a(binding.getQrCode());
        if (new File(path).exists()) {
            ToastUtil.show("二维码已保存至" + path);
        }
    }
}
