/*
 * Binds the main activity's root layout. bind builds an unbinder whose constructor looks up the
 * required view by id and stores it in the target's field. unbind only drops the unbinder's
 * reference to the target and leaves the field set.
 */
package com.welbenor.photoshow.views.activities;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MainActivityUnbinder<>(target, finder, source);
  }

  protected static class MainActivityUnbinder<T extends MainActivity> implements Unbinder {

    protected T target;

    protected MainActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If the view is missing or is not a RelativeLayout, ButterKnife fails here with an error
      // that quotes this field description.
      target.mMainLayout = finder.findRequiredViewAsType(source, R.id.activity_main_view, "field 'mMainLayout'", RelativeLayout.class);
    }

    @Override public void unbind() {
      target = null;
    }
  }
}
