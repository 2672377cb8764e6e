/*
 * Forwards each click on its view, passing that view, to MainActivity.requestInternet; instances
 * come only from the static create method.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class MainActivityNavClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityNavClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityNavClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.requestInternet(view);
  }
}
