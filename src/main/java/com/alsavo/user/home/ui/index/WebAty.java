/*
 * Shows the web address passed in the "content" extra. It loads only http or https addresses, both
 * at start and when a link in the page is followed. The web view is destroyed along with the
 * screen.
 */
package com.alsavo.user.home.ui.index;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;

import com.alsavo.user.home.R;
import com.alsavo.user.home.ui.BaseToolbarAty;

public class WebAty extends BaseToolbarAty{
    @Bind(R.id.web)
    WebView mWeb;

    @Override
    public int getLayoutId() {
        return R.layout.regist_tip_layout;
    }

    @Override
    public void initData() {
        mToolbar.setTitle("易点到家");
        mWeb.getSettings().setJavaScriptEnabled(true);
        String content = getIntent().getStringExtra("content");
        // Content that is null or not an http or https address leaves the page blank.
        if (isWebUrl(content)) {
            mWeb.loadUrl(content);
        }
        mWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                // Returning true keeps the WebView from handling any navigation itself, so links
                // with other schemes are dropped.
                return true;
            }
        });
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWeb != null) {
            // Child views are removed before destroy.
            mWeb.removeAllViews();
            mWeb.destroy();
        }
    }

    @Override
    public boolean setIsInitRequestData() {
        return true;
    }

    @Override
    public void requestData() {

    }
}
