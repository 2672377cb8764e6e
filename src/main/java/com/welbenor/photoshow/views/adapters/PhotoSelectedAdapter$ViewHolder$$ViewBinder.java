/*
 * Finds the four views of a PhotoSelectedAdapter.ViewHolder in its row layout and stores them in
 * the holder's fields. bind creates an Unbinder whose constructor does all the lookups at once.
 * unbind only drops the Unbinder's own reference to the holder and leaves the holder's fields set.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.view.CollageViewGroup;

public class PhotoSelectedAdapter$ViewHolder$$ViewBinder<T extends PhotoSelectedAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new PhotoSelectedViewHolderUnbinder<>(target, finder, source);
    }

    protected static class PhotoSelectedViewHolderUnbinder<T extends PhotoSelectedAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected PhotoSelectedViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails when the id is missing from the layout or the view has
            // a different type, and the quoted field name appears in that failure message.
            target.mCollageViewGroup = finder.findRequiredViewAsType(source, R.id.img_collage_group, "field 'mCollageViewGroup'", CollageViewGroup.class);
            target.mPhoto = finder.findRequiredViewAsType(source, R.id.img_thumb, "field 'mPhoto'", ImageView.class);
            target.mCloseBtn = finder.findRequiredViewAsType(source, R.id.img_close, "field 'mCloseBtn'", ImageView.class);
            // The highlight needs no particular view type, so findRequiredView is used and the
            // result is kept as a plain View.
            target.mViewHightlight = finder.findRequiredView(source, R.id.view_highlight, "field 'mViewHightlight'");
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
