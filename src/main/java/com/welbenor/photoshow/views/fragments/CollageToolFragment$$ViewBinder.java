/*
 * Wires a CollageToolFragment to its inflated layout. bind passes the target and the root to
 * FragmentUnbinder, and its constructor does all the work: it looks up each view by id, stores it
 * in the matching fragment field, and attaches click listeners that call doCancel and doDone.
 * Every lookup runs at once, so the layout must hold all listed ids when bind is called.
 */
package com.welbenor.photoshow.views.fragments;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.welbenor.photoshow.R;

/**
 * T is bounded by CollageToolFragment so the constructor can write its package-level fields and
 * call doCancel and doDone directly.
 */
public class CollageToolFragment$$ViewBinder<T extends CollageToolFragment> implements butterknife.internal.ViewBinder<T> {
    /**
     * source is the object the views are searched in; the fragment passes its freshly inflated
     * root view. All binding happens inside the FragmentUnbinder constructor, so the returned
     * Unbinder comes back with every field already set.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        return new FragmentUnbinder<>(target, finder, source);
    }

    protected static class FragmentUnbinder<T extends CollageToolFragment> implements Unbinder {
        /**
         * Held only so unbind has something to release; the binding itself works directly on the
         * constructor argument.
         */
        protected T target;

        /**
         * The cancel button view, kept here alongside the fragment's own mBtnToolCancel field.
         */
        private View cancelView;

        private View doneView;

        /**
         * Each findRequiredView call throws with the quoted field name when its id is absent from
         * source. A layout missing any one of these ids stops binding at that call, and the fields
         * after it stay unset.
         */
        protected FragmentUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            target.mViewPadding = finder.findRequiredView(source, R.id.view_collage_border_padding, "field 'mViewPadding'");
            target.mViewLayout = finder.findRequiredView(source, R.id.view_collage_layout, "field 'mViewLayout'");
            target.mViewRoundCorner = finder.findRequiredView(source, R.id.view_collage_round_corner, "field 'mViewRoundCorner'");
            target.mViewTools = finder.findRequiredView(source, R.id.view_collage_tool, "field 'mViewTools'");
            target.mViewBackground = finder.findRequiredView(source, R.id.view_collage_background, "field 'mViewBackground'");
            target.mViewSticker = finder.findRequiredView(source, R.id.view_collage_sticker, "field 'mViewSticker'");
            target.mViewText = finder.findRequiredView(source, R.id.view_collage_text, "field 'mViewText'");
            // findRequiredViewAsType also checks the view's class, so a view of another type under
            // this id fails here rather than at first use in the fragment.
            target.mToolRecyclerView = finder.findRequiredViewAsType(source, R.id.view_collage_tool_recyclerview, "field 'mToolRecyclerView'", RecyclerView.class);
            target.mLayoutRecyclerView = finder.findRequiredViewAsType(source, R.id.view_collage_layout_recyclerview, "field 'mLayoutRecyclerView'", RecyclerView.class);
            target.mBackgroundRecyclerView = finder.findRequiredViewAsType(source, R.id.view_collage_background_recyclerview, "field 'mBackgroundRecyclerView'", RecyclerView.class);
            target.mStickerRecyclerView = finder.findRequiredViewAsType(source, R.id.view_collage_sticker_recyclerview, "field 'mStickerRecyclerView'", RecyclerView.class);
            target.mStickerTabLayout = finder.findRequiredViewAsType(source, R.id.sticker_tabs, "field 'mStickerTabLayout'", TabLayout.class);
            target.mTextTabLayout = finder.findRequiredViewAsType(source, R.id.text_tabs, "field 'mTextTabLayout'", TabLayout.class);
            target.mTextRecyclerView = finder.findRequiredViewAsType(source, R.id.view_collage_text_recyclerview, "field 'mTextRecyclerView'", RecyclerView.class);
            View view;
            // The view is looked up once and used twice: castView turns it into the button field,
            // and the same instance gets the click listener. The description names both uses so an
            // error message covers both.
            view = finder.findRequiredView(source, R.id.collage_tool_cancel, "field 'mBtnToolCancel' and method 'doCancel'");
            target.mBtnToolCancel = finder.castView(view, R.id.collage_tool_cancel, "field 'mBtnToolCancel'");
            cancelView = view;
            // DebouncingOnClickListener drops clicks that arrive before the pending one has been
            // handled, so a fast double tap runs doCancel once.
            view.setOnClickListener( new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.doCancel();
                }
            });
            view = finder.findRequiredView(source, R.id.collage_tool_done, "field 'mBtnToolDone' and method 'doDone'");
            target.mBtnToolDone = finder.castView(view, R.id.collage_tool_done, "field 'mBtnToolDone'");
            doneView = view;
            // Same debouncing for Done. This matters most at the tools panel, where doDone posts
            // the whole photo save.
            view.setOnClickListener( new butterknife.internal.DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.doDone();
                }
            });
            target.mBtnToolTitle = finder.findRequiredViewAsType(source, R.id.collage_tool_title, "field 'mBtnToolTitle'", TextView.class);
            target.mPaddingValue = finder.findRequiredViewAsType(source, R.id.view_collage_border_padding_value, "field 'mPaddingValue'", TextView.class);
            target.mCornerValue = finder.findRequiredViewAsType(source, R.id.view_collage_round_corner_value, "field 'mCornerValue'", TextView.class);
            target.mCornerSeekbar = finder.findRequiredViewAsType(source, R.id.view_collage_round_corner_seekbar, "field 'mCornerSeekbar'", SeekBar.class);
            target.mPaddingSeekbar = finder.findRequiredViewAsType(source, R.id.view_collage_border_padding_seekbar, "field 'mPaddingSeekbar'", SeekBar.class);
        }

        /**
         * Drops only this binder's reference to the fragment; the view fields written into the
         * fragment and the two click listeners are left as they are.
         */
        @Override
        public void unbind() {
            target = null;
        }
    }
}
