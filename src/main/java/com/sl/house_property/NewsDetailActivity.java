/*
 * Shows a web page whose address and title come from the launching intent. It uses a full-screen
 * WebView with JavaScript and zoom on, shows a progress bar while loading, and keeps link clicks
 * inside the same view. The back key walks the WebView's history and closes the screen only when
 * there is nothing to go back to.
 */
package com.sl.house_property;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sl.house_property.databinding.ActivityNewsDetailBinding;

public class NewsDetailActivity extends BaseActivity<ActivityNewsDetailBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_news_detail;
    }

    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both extras are read without a fallback; the keys must match what the launching screen
        // puts, "url" and "titile".
        String url = getIntent().getStringExtra("url");
        setAbr(getIntent().getStringExtra("titile"), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        }, 0, null, 0, null, 0, null, "");
        setWebView(url);
    }

    private void setWebView(String url) {
        final WebView webview = mDataBinding.fullscreenContent1;
        progressBar = mDataBinding.progressBar2;
        webview.setBackgroundColor(Color.WHITE);
        webview.loadUrl(url);
        //网页设置
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Uses a cached copy whenever one exists, even if stale, and goes to the network only
        // otherwise.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //启用缓存计算
        settings.setAppCachePath(this.getCacheDir().getPath() + "/myapp");
        settings.setAppCacheMaxSize(10000);


        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.setScrollContainer(true);
        webview.setVerticalScrollBarEnabled(true);
        webview.setHorizontalScrollBarEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows the current percentage until loading reports 100, then it is
                // hidden.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });

        webview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Stops parent views from taking the touch stream so drags and zoom gestures reach
                // the page; returning false still lets the WebView handle the event.
                webview.requestDisallowInterceptTouchEvent(true);
                return false;

            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handled on key down so one back press steps back one page. True is returned in both
        // branches so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mDataBinding.fullscreenContent1.canGoBack()) {
                mDataBinding.fullscreenContent1.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
