/*
 * Shows the registration agreement page in a full-screen WebView with a load progress bar.
 * onCreate sets the title bar and calls setWebView, which configures the WebView, keeps followed
 * links inside it and drives the bar from a WebChromeClient. onKeyDown makes the back key walk the
 * WebView history before closing the screen.
 */
package com.sl.house_property;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.sl.house_property.databinding.ActivityRegisterAgreementBinding;

public class RegisterAgreementActivity extends BaseActivity <ActivityRegisterAgreementBinding>{
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_register_agreement;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getStringExtra("titile");
        setAbr("注册协议", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        }, 0, null, 0, null, 0,null,"");
        setWebView("https://wy.portal.example/articlemobile/index/detail?article_id=1");
    }
    /**
     * Assigned in setWebView before the page load starts, so progress callbacks find it set.
     */
    private ProgressBar progressBar;
    private void setWebView(String url){
        WebView fullscreenContent1 = mDataBinding.fullscreenContent1;
        progressBar= mDataBinding.progressBar2;
        fullscreenContent1.setBackgroundColor(Color.WHITE);
        fullscreenContent1.loadUrl(url);
        WebSettings webSettings = fullscreenContent1.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);               //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true);          // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);                   //支持缩放，默认为true。是下面那个的前提。
        webSettings.setBuiltInZoomControls(true);           //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setDisplayZoomControls(false);          //隐藏原生的缩放控件
        // A cached copy is used even if expired; the network is used only when no cached copy
        // exists.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);           //优先使用缓存
        webSettings.setAllowFileAccess(true);               //设置可以访问文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);      //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // App cache goes to a myapp folder under the app's cache directory, capped at 10000 bytes.
        String dir = this.getCacheDir().getPath() + "/myapp";
        webSettings.setAppCachePath(dir);
        webSettings.setAppCacheMaxSize(10000);
        fullscreenContent1.setWebViewClient(new WebViewClient() {
            // Loading the link here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        fullscreenContent1.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar shows while progress is below 100 and is hidden once the page reports
                // 100.
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回键退出
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back goes to the previous page while history exists; only with no history left does
            // it close the activity.
            if (mDataBinding.fullscreenContent1.canGoBack()) {
                mDataBinding.fullscreenContent1.goBack();
            } else {
                finish();
            }
            // Returning true consumes the key so the default back handling does not also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
