/*
 * Binds a FolderListFragment's layout views to its fields and wires two click handlers. The
 * binding constructor looks up each required view by id in the source, casts it to the field's
 * type, and stores it on the target. The restore-default and folder-back buttons get debouncing
 * listeners that call restoreDefaultPath and returnPrevFolder. unbind only clears the binding's
 * target reference.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

public class FolderListFragment$$ViewBinder<T extends FolderListFragment> implements butterknife.internal.ViewBinder<T> {
    @Override 
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FolderListFragmentBinding<>(target, finder, source);
    }

    protected static class FolderListFragmentBinding<T extends FolderListFragment> implements Unbinder {
        protected T target;

        private View restoreButtonView;

        private View backButtonView;

        /**
         * Listeners capture the final target parameter rather than the field, so they keep calling
         * the fragment after unbind sets the field to null.
         */
        protected FolderListFragmentBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recyclerview_listdirectory, "field 'mRecyclerView'", RecyclerView.class);
            target.mTxtSavePath = finder.findRequiredViewAsType(source, R.id.txt_save_path, "field 'mTxtSavePath'", TextView.class);
            View view;
            // The same view instance is kept in restoreButtonView, set as mBtnDefault after a
            // cast, and given the listener, so all three refer to one lookup.
            view = finder.findRequiredView(source, R.id.btn_restore_default, "field 'mBtnDefault' and method 'restoreDefaultPath'");
            target.mBtnDefault = finder.castView(view, R.id.btn_restore_default, "field 'mBtnDefault'");
            restoreButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.restoreDefaultPath();
                }
            });
            view = finder.findRequiredView(source, R.id.btn_folder_back, "field 'mBtnBack' and method 'returnPrevFolder'");
            target.mBtnBack = finder.castView(view, R.id.btn_folder_back, "field 'mBtnBack'");
            backButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.returnPrevFolder();
                }
            });
            target.mNoFolderText = finder.findRequiredViewAsType(source, R.id.txt_no_folders, "field 'mNoFolderText'", TextView.class);
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
