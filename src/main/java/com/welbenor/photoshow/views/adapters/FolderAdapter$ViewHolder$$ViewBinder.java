/*
 * Fills the name label and radio button fields of a folder row holder. bind returns an unbinder
 * whose constructor finds each id in the source view, checks it as a TextView or a RadioButton and
 * stores it on the target. unbind clears only the unbinder's own reference.
 */
package com.welbenor.photoshow.views.adapters;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.welbenor.photoshow.R;

public class FolderAdapter$ViewHolder$$ViewBinder<T extends FolderAdapter.ViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FolderAdapter$ViewHolder$$ViewBinder.FolderViewHolderUnbinder(target, finder, source);
    }

    protected static class FolderViewHolderUnbinder<T extends FolderAdapter.ViewHolder> implements Unbinder {
        protected T target;

        protected FolderViewHolderUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.mFolderName = finder.findRequiredViewAsType(source, R.id.folder_name, "field 'mFolderName'", TextView.class);
            target.mFolderCheck = finder.findRequiredViewAsType(source, R.id.folder_checked, "field 'mFolderCheck'", RadioButton.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
