/*
 * Connects an InstagramFragment to its layout: bind creates a binding that finds each required
 * view in source, stores it in the matching fragment field, and puts a debounced click listener on
 * the login button. findRequiredView fails when an id is absent, and the description strings name
 * the field and method for that error message.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

/**
 * Binds InstagramFragment's views by resource id and wires the login button's click to
 * onInstagramLogin().
 */
public class InstagramFragment$$ViewBinder<T extends InstagramFragment> implements butterknife.internal.ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InstagramFragmentBinding<>(target, finder, source);
    }

    protected static class InstagramFragmentBinding<T extends InstagramFragment> implements Unbinder {
        /**
         * The fragment being bound; unbind sets it to null.
         */
        protected T target;

        private View loginButtonView;

        protected InstagramFragmentBinding(final T target, Finder finder, Object source) {
            this.target = target;

            View view;
            view = finder.findRequiredView(source, R.id.button_login_instagram, "field 'btnLoginInstagram' and method 'onInstagramLogin'");
            // castView converts the found View to the type of the btnLoginInstagram field.
            target.btnLoginInstagram = finder.castView(view, R.id.button_login_instagram, "field 'btnLoginInstagram'");
            loginButtonView = view;
            // DebouncingOnClickListener ignores clicks that arrive before an earlier click has
            // been handled, so one tap starts one login.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // The handler takes no arguments; the clicked view is not passed on.
                    target.onInstagramLogin();
                }
            });
            target.mInstagramRootView = finder.findRequiredView(source, R.id.instagram_rootview, "field 'mInstagramRootView'");
            // findRequiredViewAsType finds the view and casts it in a single step for each typed
            // field.
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_media, "field 'mRecyclerView'", RecyclerView.class);
            target.mViewLoading = finder.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
            target.mViewEmpty = finder.findRequiredView(source, R.id.view_empty_media, "field 'mViewEmpty'");
            target.mViewNoNetwork = finder.findRequiredView(source, R.id.view_no_network, "field 'mViewNoNetwork'");
            target.mTextViewNoNetwork = finder.findRequiredViewAsType(source, R.id.textview_no_network, "field 'mTextViewNoNetwork'", TextView.class);
            target.mTextViewEmptyEntry = finder.findRequiredViewAsType(source, R.id.textview_empty_entry, "field 'mTextViewEmptyEntry'", TextView.class);
            target.mRootView = finder.findRequiredView(source, R.id.rootview, "field 'mRootView'");
        }

        @Override
        public void unbind() {
            // Only the target reference is cleared here.
            target = null;
        }
    }
}
