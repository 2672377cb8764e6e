/*
 * Assigns a VideoAdapter.ViewHolder's thumbnail image and name text from its row layout. bind
 * returns an Unbinder that does both typed lookups in its constructor, and unbind only nulls the
 * Unbinder's own target reference.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class VideoAdapter$ViewHolder$$ViewBinder<T extends VideoAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new VideoViewHolderUnbinder<>(target, finder, source);
    }

    protected static class VideoViewHolderUnbinder<T extends VideoAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected VideoViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // Both ids must exist, with these view types, in the row layout VideoAdapter inflates,
            // or binding fails.
            target.mImageThumb = finder.findRequiredViewAsType(source, R.id.view_img_thumb, "field 'mImageThumb'", ImageView.class);
            target.mMediaName = finder.findRequiredViewAsType(source, R.id.textview_media_name, "field 'mMediaName'", TextView.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
