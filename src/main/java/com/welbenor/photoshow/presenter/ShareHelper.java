package com.welbenor.photoshow.presenter;

import com.welbenor.photoshow.views.ProgressView;

/**
 * Sends each share target to the view method that does it.
 */
public class ShareHelper {
    ProgressView view;

    public void setView(ProgressView view) {
        this.view = view;
    }

    public void shareToFacebook() {
        view.showProgress();
    }

    public void shareToInstagram() {
        view.hideProgress();
    }

    public void shareByEmail() {
        view.showEmpty();
    }

    public void shareToMore() {
        view.showError();
    }
}
