/*
 * Checks how InstagramAuthActivity's WebViewClient treats page loads. The activity starts on a
 * token-flow login URL and lets other pages load in the web view. It intercepts the configured
 * redirect URI and finishes. The shared helper reaches that point, and each test checks the result
 * for its suffix: an access_token fragment returns the token with RESULT_OK, and an error query
 * cancels.
 */
package com.welbenor.photoshow.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.welbenor.photoshow.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstagramAuthActivityTest {

    /** Opens the login page, follows a page of Instagram's, then the redirect with the suffix. */
    private InstagramAuthActivity redirect(String suffix) {
        InstagramAuthActivity activity = Robolectric.buildActivity(InstagramAuthActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webview_instagram_auth);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(shadowOf(webView).getLastLoadedUrl().contains("response_type=token"));
        // Returning false leaves the load to the web view, and the activity must still be running.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.instagram.com/accounts/login/"));
        assertFalse(activity.isFinishing());
        assertTrue(client.shouldOverrideUrlLoading(webView,
                activity.getString(R.string.instagram_redirect_uri) + suffix));
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void tokenRedirectReturnsTheToken() {
        InstagramAuthActivity activity = redirect("#access_token=123.abc");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The token is the text after access_token= in the fragment, here 123.abc.
        assertEquals("123.abc", shadowOf(activity).getResultIntent().getStringExtra("INSTAGRAM_EXTRA_ACCESS_TOKEN"));
    }

    @Test
    public void errorRedirectCancels() {
        InstagramAuthActivity activity = redirect("?error=access_denied&error_reason=user_denied");
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
