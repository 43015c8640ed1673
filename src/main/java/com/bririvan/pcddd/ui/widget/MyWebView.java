/*
 * WebView that applies fixed settings, hides its zoom controls and handles navigation in its own
 * client. tel: links open a confirmation dialog that places the call, and WeChat pay and Alipay
 * links are handed to other apps. Every other URL is loaded in place, finished pages are reported
 * to an optional listener, and an SSL error cancels the load.
 */
package com.bririvan.pcddd.ui.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ZoomButtonsController;

import com.bririvan.pcddd.PcddApplication;
import com.bririvan.pcddd.R;
import com.bririvan.pcddd.ui.widget.dialog.WarningDialog;
import com.bririvan.pcddd.ui.widget.listener.DialogActionListener;
import com.bririvan.pcddd.util.AppInfo;

import java.lang.reflect.Field;

public class MyWebView extends WebView {

    public interface OnLoadUrlListener {
        void onPageLoaded(String url);
    }

    private WarningDialog dialog;
    private OnLoadUrlListener loadUrlListener;

    /**
     * shouldOverrideUrlLoading always returns true, so this client handles each URL itself,
     * including ordinary ones it loads back into the view.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            url = url.trim();
            if (url.toLowerCase().startsWith("tel:")) {
                // The dialog is built once, on the activity that is on top at that moment, and
                // reused for later tel: links.
                if (dialog == null) {
                    dialog = new WarningDialog(PcddApplication.getInstance()
                            .getTopActivity());
                    dialog.setTitle(R.string.call_phone);
                    dialog.setListener(new DialogActionListener() {

                        @Override
                        public void onCancel(Object obj) {
                        }

                        @Override
                        public void onConfirm(Object obj) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_CALL);
                            // The tag is set to the latest tel: URL before each show, so
                            // confirming dials the number last tapped.
                            intent.setData(Uri.parse((String) dialog.getTag()));
                            getContext().startActivity(intent);
                        }
                    });
                }
                dialog.setTag(url);
                // Drops the four-character "tel:" prefix so only the number is shown.
                dialog.setContent(url.substring(4));
                dialog.show();
            } else if (url.toLowerCase().startsWith("weixin://wap/pay?")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else if (url.toLowerCase().contains("alipay://")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                try {
                    getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            if (loadUrlListener != null) {
                loadUrlListener.onPageLoaded(url);
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling stops the load of any page that reports a certificate error.
            handler.cancel();
        }

    };

    public MyWebView(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        configureSettings();
        setWebViewClient(webViewClient);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyle) {
        // Only this constructor builds the view on the application context and passes the
        // application window manager to setConfigCallback.
        super(context.getApplicationContext(), attrs, defStyle);

        configureSettings();

        setWebViewClient(webViewClient);

        setConfigCallback((WindowManager) context.getApplicationContext()
                .getSystemService(Context.WINDOW_SERVICE));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing these releases the client, the dialog and the listener when the view leaves the
        // window.
        setWebViewClient(null);
        dialog = null;
        loadUrlListener = null;
        super.onDetachedFromWindow();
    }

    public void setOnLoadUrlListener(OnLoadUrlListener listener) {
        this.loadUrlListener = listener;
    }

    private void configureSettings() {
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, each load goes to the network instead of the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        // Below KitKat pages use the single-column layout algorithm; from KitKat on, the wide
        // viewport with overview mode fits the page to the view width.
        if (AppInfo.getSdkVersion() < Build.VERSION_CODES.KITKAT) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        } else {
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
        }

        disableZoomControls();
    }

    private void disableZoomControls() {
        // Replaces WebView's private zoom controller field with a controller whose controls are
        // hidden. If the field is absent or inaccessible, the exception is printed and the zoom
        // controls stay as they were.
        Field zoomButtonsControllerField = null;
        try {
            zoomButtonsControllerField = WebView.class
                    .getDeclaredField("mZoomButtonsController");
            zoomButtonsControllerField.setAccessible(true);

            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                    this);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            zoomButtonsControllerField.set(this, mZoomButtonsController);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setConfigCallback(WindowManager windowManager) {
        try {
            // Follows private fields from WebView to a static config callback and sets that
            // callback's window manager to the given one. A null callback returns early, and a
            // missing field ends in the empty catch with nothing changed.
            Field field = WebView.class.getDeclaredField("mWebViewCore");
            field = field.getType().getDeclaredField("mBrowserFrame");
            field = field.getType().getDeclaredField("sConfigCallback");
            field.setAccessible(true);
            Object configCallback = field.get(null);

            if (null == configCallback) {
                return;
            }

            field = field.getType().getDeclaredField("mWindowManager");
            field.setAccessible(true);
            field.set(configCallback, windowManager);
        } catch (Exception e) {
        }
    }

}
