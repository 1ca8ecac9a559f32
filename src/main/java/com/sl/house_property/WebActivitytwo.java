/*
 * Generic in-app browser: runActivity packs a URL and an optional title into an Intent, and
 * onCreate reads them back, styles the status bar, sets up the WebView and loads the URL. Followed
 * links stay inside the WebView, a progress bar tracks loading, and the top-left image closes the
 * screen.
 */
package com.sl.house_property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;

public class WebActivitytwo extends AppCompatActivity implements View.OnClickListener {
    /**
     * Intent extra keys shared by runActivity and onCreate.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";
    private ImageView mLayTopLeftTv;
    private TextView mLayTopTitle;
    private WebView mWebView;
    private TextView mRight;
    /**
     * Static entry point for other screens; the title may be empty, in which case the default
     * heading set in initView stays.
     */
    public static void runActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivitytwo.class);
        intent.putExtra(URL, url);
        intent.putExtra(TITLE, title);
        context.startActivity(intent);
    }
    private ProgressBar pb;
    private WebView webView;
    private ImageView mIvCode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webtwo);
        String url = getIntent().getStringExtra(URL);
        String title = getIntent().getStringExtra(TITLE);
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .barColor(R.color.colorPrimary)
                .init();
        // initView must run before the title check below: it finds the views and sets the default
        // heading, which a non-empty title then replaces.
        initView();
        if (title != null && title.length() > 0) {
            mLayTopTitle.setText(title);
        }
        // Progress callbacks report 0 to 100, matching this max.
        pb.setMax(100);
        WebSettings settings = webView.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setAppCacheEnabled(true);
        // LOAD_DEFAULT uses cached content only while it is still valid and otherwise fetches from
        // the network, unlike the cache-first agreement screen.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                pb.setProgress(newProgress);
                // Hidden at 100 or more and shown otherwise, so the bar reappears when a followed
                // link starts a new load.
                if (newProgress >= 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                }
            }

        });



        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Loading the link here and returning true keeps navigation in this WebView.
                view.loadUrl(url);

                return true;
            }
        });

        webView.loadUrl(url);
    }

    private void initView() {

        webView = (WebView) findViewById(R.id.webView);
        webView.setOnClickListener(this);
        pb = (ProgressBar) findViewById(R.id.pb);

        mLayTopLeftTv = (ImageView) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mPb = (ProgressBar) findViewById(R.id.pb);
        mWebView = (WebView) findViewById(R.id.webView);
        mLayTopTitle.setText("智慧豆豆");
    }
    @Override
    public void onClick(View v) {
        // Only the top-left image is handled; clicks on other registered views, including the
        // WebView, do nothing.
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
        }
    }
    private ProgressBar mPb;
}
