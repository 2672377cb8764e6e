/*
 * Fills a ShareAdapter.ViewHolder's icon, title and root view from its row layout when bind is
 * called. The Unbinder's constructor does the three lookups, and unbind clears only the Unbinder's
 * own reference to the holder.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class ShareAdapter$ViewHolder$$ViewBinder<T extends ShareAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new ShareViewHolderUnbinder<>(target, finder, source);
    }

    protected static class ShareViewHolderUnbinder<T extends ShareAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected ShareViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.mIcon = finder.findRequiredViewAsType(source, R.id.img_social_icon, "field 'mIcon'", ImageView.class);
            target.mTitle = finder.findRequiredViewAsType(source, R.id.textview_social_title, "field 'mTitle'", TextView.class);
            // The root needs no specific type, so findRequiredView is used and the root is stored
            // as a plain View. A missing id still fails here, just like the typed lookups.
            target.mLayoutRoot = finder.findRequiredView(source, R.id.layout_social_root, "field 'mLayoutRoot'");
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
