/*
 * Forwards each click, with the clicked view, to MediaListActivity.onNavigationClick; the private
 * constructor leaves the static create method as the only way in.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class MediaListClickListener implements View.OnClickListener {
  private final MediaListActivity activity;

  private MediaListClickListener(MediaListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(MediaListActivity activity) {
    return new MediaListClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
