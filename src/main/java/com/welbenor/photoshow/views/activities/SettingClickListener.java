/*
 * Forwards each click, with the clicked view, to SettingActivity.onNavigationClick; the private
 * constructor leaves create as the only way in.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class SettingClickListener implements View.OnClickListener {
  private final SettingActivity activity;

  private SettingClickListener(SettingActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(SettingActivity activity) {
    return new SettingClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
