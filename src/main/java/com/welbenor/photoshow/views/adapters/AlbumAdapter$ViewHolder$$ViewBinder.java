/*
 * Fills the three view fields of an album row holder from its inflated layout. bind returns an
 * unbinder whose constructor looks up each id in the source view, checks the view has the expected
 * widget type and stores it on the target. unbind clears only the unbinder's own reference to the
 * target, so the holder's fields keep their views.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class AlbumAdapter$ViewHolder$$ViewBinder<T extends AlbumAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new AlbumAdapter$ViewHolder$$ViewBinder.AlbumViewHolderUnbinder(target, finder, source);
    }

    protected static class AlbumViewHolderUnbinder<T extends AlbumAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected AlbumViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted field name appears only in the error ButterKnife raises when the id is
            // missing or the view has another type.
            target.mAlbumThumb = finder.findRequiredViewAsType(source, R.id.view_album_thumb, "field 'mAlbumThumb'", ImageView.class);
            target.mAlbumName = finder.findRequiredViewAsType(source, R.id.view_album_name, "field 'mAlbumName'", TextView.class);
            target.mAlbumLength = finder.findRequiredViewAsType(source, R.id.view_album_length, "field 'mAlbumLength'", TextView.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
