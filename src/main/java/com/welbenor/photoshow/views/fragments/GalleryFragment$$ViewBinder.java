/*
 * Fills a GalleryFragment's view fields from a layout source and hooks its back button to the
 * fragment's back() method. bind passes everything to an unbinder whose constructor does every
 * lookup at once through the Finder. Each lookup is required, and its quoted text names the field
 * in the error the Finder raises when a view is missing. unbind only clears the stored fragment
 * reference.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment>
        implements butterknife.internal.ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {

        return new GalleryFragmentUnbinder<T>(target, finder, source);
    }

    protected static class GalleryFragmentUnbinder<T extends GalleryFragment> implements Unbinder {

        protected T target;

        private View backButtonView;

        protected GalleryFragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mEmptyView = finder.findRequiredView(source, R.id.view_empty_media, "field 'mEmptyView'");
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_media, "field 'mRecyclerView'", RecyclerView.class);
            target.mViewLoading = finder.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");

            // The back button is found once and used for both the field and the click listener, so
            // the lookup text names both.
            View view = finder.findRequiredView(source, R.id.fabBack, "field 'mBackBtn' and method 'back'");
            target.mBackBtn = finder.castView(view, R.id.fabBack, "field 'mBackBtn'");
            backButtonView = view;
            view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.back();
                }
            });
            target.mTextViewEmptyEntry = finder.findRequiredViewAsType(source, R.id.textview_empty_entry, "field 'mTextViewEmptyEntry'", TextView.class);
        }

        @Override
        public void unbind() {
            // Only the fragment reference is cleared. The fields set on the fragment and the click
            // listener stay in place.
            target = null;
        }
    }
}
