/*
 * Shows web content in a screen with a navigation bar, loading either the "url" extra or the
 * inline HTML in "webdetail". The screen closes at once when neither extra is present. Extras also
 * set the bar colour, the right text and the title; without a title extra, each page's document
 * title is used. The back key and the left icon step back through web history before closing the
 * screen. The left text is shown only while there is history to go back to.
 */
package com.bririvan.pcddd.ui.activity.util;

import android.databinding.DataBindingUtil;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bririvan.pcddd.R;
import com.bririvan.pcddd.databinding.ActivityWebDetialBinding;
import com.bririvan.pcddd.ui.base.BaseActivity;
import com.bririvan.pcddd.ui.widget.MyWebView;

public class WebDetialActivity extends BaseActivity {

    private ActivityWebDetialBinding binding;

    private String rightText;
    private String title;

    private MyWebView.OnLoadUrlListener pageListener = new MyWebView.OnLoadUrlListener() {
        @Override
        public void onPageLoaded(String url) {
            updateLeftVisibility();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String data = getIntent().getStringExtra("webdetail");
        // The screen finishes before the layout is set, so binding stays unset on this path.
        if(url == null && data==null ) {
            finish();
        } else {
            title = getIntent().getStringExtra("title");
            // A value of 0 means no colour was passed and keeps the layout's own background, so a
            // fully transparent black cannot be requested this way.
            int topColor = getIntent().getIntExtra("topcolor", 0);
            rightText = getIntent().getStringExtra("righttext");

            binding = DataBindingUtil.setContentView(this, R.layout.activity_web_detial);
            binding.setActivity(this);
            if(topColor!=0) {
                binding.navigationBar.setBackgroundColor(topColor);
            }
            if(rightText!=null) {
                binding.navigationBar.setRightText(rightText);
            }
            // When both extras are present, url wins and the inline HTML is ignored.
            if(url!=null) {
                binding.webView.loadUrl(url);
            }
            else if(data!=null) {
                // The HTML is taken as plain text, read as UTF-8, with no base URL.
                binding.webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
            }
            // The listener refreshes the left-text visibility each time a page finishes loading.
            binding.setLoadUrlListener(pageListener);

            // A fixed title takes precedence. Without one, a WebChromeClient copies each page's
            // title into the bar as it arrives.
            if(title!=null) {
                binding.navigationBar.setCenterText(title);
            } else {
                binding.webView.setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        binding.navigationBar.setCenterText(title);
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The left text is refreshed after each back step, because stepping back can empty the
        // history.
        if(binding.webView.canGoBack()) {
            binding.webView.goBack();
            updateLeftVisibility();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void updateLeftVisibility() {
        if(binding.webView.canGoBack()) {
            binding.navigationBar.setLeftTVisibility(true);
        } else {
            binding.navigationBar.setLeftTVisibility(false);
        }
    }

    /**
     * Does the same as the back key: it steps back while history exists and finishes otherwise.
     * The left text always finishes the screen.
     */
    public void onLeftIVClick(View view) {
        if(binding.webView.canGoBack()) {
            binding.webView.goBack();
            updateLeftVisibility();
        } else {
            finish();
        }
    }

    public void onLeftTVClick(View view) {
        finish();
    }

    /**
     * Only screens opened with a "righttext" extra return RESULT_OK. Without it, the click does
     * nothing.
     */
    public void onRightClick(View view) {
        if(rightText!=null) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
