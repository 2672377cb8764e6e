/*
 * Forwards each click on its view, passing that view, to MainActivity.requestReadStorage;
 * instances come only from the static create method.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class MainActivityFirstClickListener implements View.OnClickListener {
  private final MainActivity activity;

  private MainActivityFirstClickListener(MainActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MainActivity activity) {
    return new MainActivityFirstClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.requestReadStorage(view);
  }
}
