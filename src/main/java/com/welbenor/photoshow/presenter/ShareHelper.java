package com.welbenor.photoshow.presenter;

import com.welbenor.photoshow.views.ProgressView;

/**
 * Sends each share target to the view method that does it.
 */
public class ShareHelper {
    ProgressView view;

    /**
     * Must be called before any share method; until then the view is null and those calls throw
     * NullPointerException.
     */
    public void setView(ProgressView view) {
        this.view = view;
    }

    public void shareToFacebook() {
        view.shareToFacebook();
    }

    public void shareToInstagram() {
        view.shareToInstagram();
    }

    public void shareByEmail() {
        view.shareByEmail();
    }

    public void shareToMore() {
        view.shareToMore();
    }
}
