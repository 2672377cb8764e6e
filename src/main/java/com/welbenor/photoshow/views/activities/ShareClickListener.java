/*
 * Holds the activity it was created with and calls its handler on every click, passing the clicked
 * view; the private constructor leaves create as the only factory.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

/**
 * Forwards toolbar navigation clicks to ShareActivity.onNavigationClick, which finishes the screen.
 */
final class ShareClickListener implements View.OnClickListener {
  private final ShareActivity activity;

  private ShareClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShareActivity activity) {
    return new ShareClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
