/*
 * Forwards each click, with the clicked view, to CollageEditorActivity.onNavigationClick; the
 * private constructor leaves the static create method as the only way in.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class CollageEditorClickListener implements View.OnClickListener {
  private final CollageEditorActivity activity;

  private CollageEditorClickListener(CollageEditorActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(CollageEditorActivity activity) {
    return new CollageEditorClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNavigationClick(view);
  }
}
