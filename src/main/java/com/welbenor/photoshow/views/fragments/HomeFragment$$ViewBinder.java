/*
 * Fills HomeFragment's function grid, background image and icon image fields from a layout source
 * when the unbinder is constructed. Each lookup is required and typed, so a missing view or one of
 * the wrong class fails the bind. unbind clears only the stored fragment reference, not the
 * fields.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment>
        implements butterknife.internal.ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        return new HomeFragmentUnbinder<T>(target, finder, source);
    }

    protected static class HomeFragmentUnbinder<T extends HomeFragment> implements Unbinder {

        protected T target;


        protected HomeFragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // The quoted text names the field in the Finder's error message.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_main_function, "field 'mRecyclerView'", RecyclerView.class);
            target.mImageMainBg = finder.findRequiredViewAsType(source, R.id.img_main_bg, "field 'mImageMainBg'", ImageView.class);
            target.mImageMainIcon = finder.findRequiredViewAsType(source, R.id.img_main_icon, "field 'mImageMainIcon'", ImageView.class);
        }

        @Override
        public void unbind() {
            target = null;
        }

    }
}
