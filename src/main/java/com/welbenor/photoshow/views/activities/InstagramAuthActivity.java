package com.welbenor.photoshow.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welbenor.photoshow.R;

/**
 * Instagram's OAuth login in a WebView. When the page redirects to the redirect uri, the
 * access_token in the uri's fragment is returned under INSTAGRAM_EXTRA_ACCESS_TOKEN with
 * RESULT_OK; a redirect without a token (an error) returns RESULT_CANCELED.
 */
public class InstagramAuthActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_auth);
        final String redirectUri = getString(R.string.instagram_redirect_uri);
        WebView webView = (WebView) findViewById(R.id.webview_instagram_auth);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other urls, the login pages among them, load in the WebView as usual.
                if (!url.startsWith(redirectUri)) {
                    return false;
                }
                // The token comes as #access_token=...; read the fragment as a query.
                String token = Uri.parse(url.replace('#', '?')).getQueryParameter("access_token");
                // No access_token in the redirect means an error came back.
                if (token == null) {
                    setResult(RESULT_CANCELED);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("INSTAGRAM_EXTRA_ACCESS_TOKEN", token));
                }
                finish();
                // Returning true keeps the WebView from loading the redirect uri.
                return true;
            }
        });
        // The redirect uri is encoded so that it can sit inside the auth url.
        webView.loadUrl(getString(R.string.instagram_auth_url,
                getString(R.string.instagram_client_id), Uri.encode(redirectUri)));
    }
}
