/*
 * Holds the BoundView passed to attachView, and onCreate does nothing.
 */
package com.welbenor.photoshow.presenter;

import com.welbenor.photoshow.views.BoundView;

public class ViewBinder {
    private BoundView view;

    public void onCreate() {
    }

    public void attachView(BoundView view) {
        this.view = view;
    }


}
