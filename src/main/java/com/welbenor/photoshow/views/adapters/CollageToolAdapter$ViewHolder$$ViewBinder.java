/*
 * Fills the icon and title fields of a collage tool row holder. bind returns an unbinder whose
 * constructor looks up both ids in the source view, checks them against ImageView and TextView and
 * assigns them to the target. unbind clears only the unbinder's reference to the target, not the
 * fields.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class CollageToolAdapter$ViewHolder$$ViewBinder<T extends CollageToolAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CollageToolAdapter$ViewHolder$$ViewBinder.CollageToolViewHolderUnbinder(target, finder, source);
    }

    protected static class CollageToolViewHolderUnbinder<T extends CollageToolAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected CollageToolViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // The quoted name labels the field in the error raised when the view is missing.
            target.mToolIcon = finder.findRequiredViewAsType(source, R.id.collage_tool_icon, "field 'mToolIcon'", ImageView.class);
            target.mToolTitle = finder.findRequiredViewAsType(source, R.id.collage_tool_title, "field 'mToolTitle'", TextView.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
