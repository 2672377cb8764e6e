/*
 * Forwards each click, with the clicked view, to CollageActivity.onNavigationClick; the private
 * constructor leaves create as the only way in.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class CollageClickListener implements View.OnClickListener {
  private final CollageActivity activity;

  private CollageClickListener(CollageActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CollageActivity activity) {
    return new CollageClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
