/*
 * Binds the one collage view of a template row holder. bind returns an unbinder whose constructor
 * finds the view by id, checks that it is a CollageViewGroup and stores it on the target. unbind
 * clears only the unbinder's reference, and the holder field keeps its view.
 */
package com.welbenor.photoshow.views.adapters;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.view.CollageViewGroup;

public class CollageTemplateAdapter$ViewHolder$$ViewBinder<T extends CollageTemplateAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new CollageTemplateAdapter$ViewHolder$$ViewBinder.CollageTemplateViewHolderUnbinder(target, finder, source);
    }

    protected static class CollageTemplateViewHolderUnbinder<T extends CollageTemplateAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected CollageTemplateViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mCollageViewGroup = finder.findRequiredViewAsType(source, R.id.view_collage_template_item, "field 'mCollageViewGroup'", CollageViewGroup.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
