/*
 * Binds MediaListActivity's tabs, pager, toolbar, floating button and selection container by id.
 * The button is found once as a plain view, kept in the view field, cast for the typed field and
 * given a click listener that calls onFabClick. unbind only clears the target reference; the
 * fields and the listener stay in place.
 */
package com.welbenor.photoshow.views.activities;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class MediaListActivity$$ViewBinder<T extends MediaListActivity> implements ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new MediaListActivityUnbinder<>(target, finder, source);
  }

  protected static class MediaListActivityUnbinder<T extends MediaListActivity> implements Unbinder {

    protected T target;

    private View view;

    protected MediaListActivityUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.mTabs = finder.findRequiredViewAsType(source, R.id.tabs_layout_media, "field 'mTabs'", TabLayout.class);
      target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager_media, "field 'mViewPager'", ViewPager.class);
      target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
      // The description names both the field and the method, so a missing view reports both uses.
      view = finder.findRequiredView(source, R.id.fab, "field 'mFabButton' and method 'onFabClick'");
      // castView checks the found view against the field's FloatingActionButton type.
      target.mFabButton = finder.castView(view, R.id.fab, "field 'mFabButton'");
      // ButterKnife's debouncing listener ignores a further click until the first has been
      // handled, so a quick double tap triggers onFabClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onFabClick();
        }
      });
      target.mImageSelectionView = finder.findRequiredView(source, R.id.image_selection_container, "field 'mImageSelectionView'");
    }

    @Override
    public void unbind() {
      target = null;
    }
  }
}
