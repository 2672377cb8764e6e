/*
 * Binds a FacebookFragment's layout views to its fields and wires two click handlers. bind returns
 * a FacebookFragmentBinding. Its constructor looks up each required view by id in the source,
 * casts it where the field needs a specific type, and stores it on the target. The login and back
 * buttons get debouncing listeners that call onFacebookLoginClick and back. unbind only clears the
 * binding's target reference; the fragment's fields and the listeners stay in place.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

public class FacebookFragment$$ViewBinder<T extends FacebookFragment> implements butterknife.internal.ViewBinder<T> {
    @Override 
    public Unbinder bind(Finder finder, T target, Object source) {
        return new FacebookFragmentBinding<>(target, finder, source);
    }

    protected static class FacebookFragmentBinding<T extends FacebookFragment> implements Unbinder {
        protected T target;

        private View loginButtonView;

        private View backButtonView;

        /**
         * The target parameter is final so the listeners below can capture it. They call through
         * this captured parameter, not the field, so clearing the field in unbind does not detach
         * them.
         */
        protected FacebookFragmentBinding(final T target, Finder finder, Object source) {
            this.target = target;

            target.mFacebookRootView = finder.findRequiredView(source, R.id.facebook_rootview, "field 'mFacebookRootView'");
            target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.recycler_media, "field 'mRecyclerView'", RecyclerView.class);
            View view;
            // One lookup serves both the mBtnLogin field and the click listener, and the
            // description names both so a lookup failure message points at each user of this view.
            view = finder.findRequiredView(source, R.id.button_login_fb, "field 'mBtnLogin' and method 'onFacebookLoginClick'");
            target.mBtnLogin = finder.castView(view, R.id.button_login_fb, "field 'mBtnLogin'");
            loginButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onFacebookLoginClick();
                }
            });
            target.mViewLoading = finder.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
            view = finder.findRequiredView(source, R.id.fabBack, "field 'mBackBtn' and method 'back'");
            target.mBackBtn = finder.castView(view, R.id.fabBack, "field 'mBackBtn'");
            backButtonView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back();
                }
            });
            target.mViewNoNetwork = finder.findRequiredView(source, R.id.view_no_network, "field 'mViewNoNetwork'");
            target.mViewEmpty = finder.findRequiredView(source, R.id.view_empty_media, "field 'mViewEmpty'");
            target.mTextViewNoNetwork = finder.findRequiredViewAsType(source, R.id.textview_no_network, "field 'mTextViewNoNetwork'", TextView.class);
            target.mTextViewEmptyEntry = finder.findRequiredViewAsType(source, R.id.textview_empty_entry, "field 'mTextViewEmptyEntry'", TextView.class);
            target.mRootView = finder.findRequiredView(source, R.id.rootview, "field 'mRootView'");
        }

        @Override
        public void unbind() {
            target = null;
        }
    }
}
