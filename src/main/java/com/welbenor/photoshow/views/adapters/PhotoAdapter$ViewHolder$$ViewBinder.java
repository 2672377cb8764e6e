/*
 * Fills the thumbnail and media name fields of a photo row holder. The thumbnail is checked as an
 * ImageView, while the name view is fetched as a plain View. unbind only clears the unbinder's own
 * reference to the target.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class PhotoAdapter$ViewHolder$$ViewBinder<T extends PhotoAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PhotoAdapter$ViewHolder$$ViewBinder.PhotoViewHolderUnbinder(target, finder, source);
    }

    protected static class PhotoViewHolderUnbinder<T extends PhotoAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected PhotoViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mImageThumb = finder.findRequiredViewAsType(source, R.id.view_img_thumb, "field 'mImageThumb'", ImageView.class);
            target.mMediaNameView = finder.findRequiredView(source, R.id.view_media_name, "field 'mMediaNameView'");
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
