/*
 * Forwards each click on its view, passing that view, to MainActivity.requestWriteStorage;
 * instances come only from the static create method.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class MainActivitySecondClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivitySecondClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivitySecondClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.requestWriteStorage(view);
  }
}
