/*
 * Binds SettingActivity's toolbar, ad banner and the banner's root container by id when the
 * activity is bound. A missing or mistyped view stops the bind with an error naming the field.
 * unbind only clears the target reference and leaves the bound fields set.
 */
package com.welbenor.photoshow.views.activities;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;
import com.google.android.gms.ads.AdView;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new SettingActivityUnbinder<>(target, finder, source);
  }

  protected static class SettingActivityUnbinder<T extends SettingActivity> implements Unbinder {

    protected T target;

    protected SettingActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      target.mAdBanner = finder.findRequiredViewAsType(source, R.id.adView_banner, "field 'mAdBanner'", AdView.class);
      // The root container is bound as a plain View, since only its visibility is changed.
      target.mAdmobRootView = finder.findRequiredView(source, R.id.admob_banner_rootview, "field 'mAdmobRootView'");
    }

    @Override public void unbind() {
      target = null;
    }
  }
}
