/*
 * Fills the icon, title and root layout fields of a main feature tile holder. The icon and title
 * are checked as ImageView and TextView. The root is fetched as a plain View with no type check.
 * unbind only drops the unbinder's reference to the target, so the holder keeps all three views.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class MainFuncAdapter$ViewHolder$$ViewBinder<T extends MainFuncAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new MainFuncAdapter$ViewHolder$$ViewBinder.MainFuncViewHolderUnbinder(target, finder, source);
    }

    protected static class MainFuncViewHolderUnbinder<T extends MainFuncAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected MainFuncViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mIcon = finder.findRequiredViewAsType(source, R.id.main_func_icon, "field 'mIcon'", ImageView.class);
            target.mTitle = finder.findRequiredViewAsType(source, R.id.main_func_title, "field 'mTitle'", TextView.class);
            target.mLayoutRoot = finder.findRequiredView(source, R.id.main_func_layout, "field 'mLayoutRoot'");
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
