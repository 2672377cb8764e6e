/*
 * Forwards each click on the view it is attached to, along with that view, to
 * AboutUsActivity.onNextClick; instances come from the static create method.
 */
package com.welbenor.photoshow.views.activities;

import android.view.View;

final class AboutUsFirstClickListener implements View.OnClickListener {
  private final AboutUsActivity activity;

  private AboutUsFirstClickListener(AboutUsActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(AboutUsActivity activity) {
    return new AboutUsFirstClickListener(activity);
  }

  @Override public void onClick(View view) {
    activity.onNextClick(view);
  }
}
