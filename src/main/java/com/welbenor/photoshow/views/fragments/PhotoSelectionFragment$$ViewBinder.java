/*
 * Binds the two views the photo-selection fragment reads. bind hands the target to the unbinder,
 * whose constructor looks up the count label and the slot list in the source by resource id and
 * stores them on the target's fields. unbind only drops the unbinder's reference to the target;
 * the fields it set stay set.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

/**
 * Binds PhotoSelectionFragment's count line and slot strip by resource id.
 */
public class PhotoSelectionFragment$$ViewBinder<T extends PhotoSelectionFragment> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PhotoSelectionFragmentUnbinder<>(target, finder, source);
    }

    protected static class PhotoSelectionFragmentUnbinder<T extends PhotoSelectionFragment> implements Unbinder {
        protected T target;

        protected PhotoSelectionFragmentUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // findRequiredViewAsType fails when the id is not found or the view is not of the
            // given class, and the quoted field name goes into that error.
            target.mTxtCountImage = finder.findRequiredViewAsType(source, R.id.textview_count_image_selected, "field 'mTxtCountImage'", TextView.class);
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_image_selected, "field 'mRecyclerView'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
