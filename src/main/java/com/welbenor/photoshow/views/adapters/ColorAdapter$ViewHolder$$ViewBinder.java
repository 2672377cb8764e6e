/*
 * Fills the swatch field of a color row holder with the view found by id. No type check is made,
 * since the field is a plain View. unbind clears only the unbinder's reference to the target.
 */
package com.welbenor.photoshow.views.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class ColorAdapter$ViewHolder$$ViewBinder<T extends ColorAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ColorAdapter$ViewHolder$$ViewBinder.ColorViewHolderUnbinder(target, finder, source);
    }

    protected static class ColorViewHolderUnbinder<T extends ColorAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ColorViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mBackgroundView = finder.findRequiredView(source, R.id.collage_background_view, "field 'mBackgroundView'");
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
