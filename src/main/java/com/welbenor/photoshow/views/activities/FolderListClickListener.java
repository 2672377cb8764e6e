/*
 * Forwards each click, with the clicked view, to FolderListActivity.onNavigationClick; the private
 * constructor leaves the static create method as the only way in.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class FolderListClickListener implements View.OnClickListener {
  private final FolderListActivity activity;

  private FolderListClickListener(FolderListActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(FolderListActivity activity) {
    return new FolderListClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
