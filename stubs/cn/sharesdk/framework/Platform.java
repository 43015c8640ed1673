// Stands in for ShareSDK's Platform (cn.sharesdk, not served). The WeChat service is not rebuilt:
// showUser answers onCancel unless a test has set the identity the platform signs in with (see
// Wechat.setTestUser), and share answers onCancel (keeping what was to be shared in `shared`). Answers come on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {

    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** The last share asked for, on any platform (tests read it). */
    public static ShareParams shared;

    private PlatformActionListener listener;
    private boolean ssoDisabled;

    public abstract String getName();

    /** The user this platform signs in as, or null when no one does. */
    protected abstract HashMap<String, Object> signedInUser();

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** true: sign in through the web page instead of the installed client. */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void showUser(String account) {
        final HashMap<String, Object> user = signedInUser();
        answer(() -> {
            if (user != null) {
                listener.onComplete(this, ACTION_USER_INFOR, user);
            } else {
                listener.onCancel(this, ACTION_USER_INFOR);
            }
        });
    }

    public void share(ShareParams params) {
        shared = params;
        answer(() -> listener.onCancel(this, ACTION_SHARE));
    }

    private void answer(final Runnable call) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                call.run();
            }
        });
    }

    /** What to share: title, text, link, picture and the kind of share. */
    public static class ShareParams {
        public String title, text, url, imageUrl;
        public int shareType;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
