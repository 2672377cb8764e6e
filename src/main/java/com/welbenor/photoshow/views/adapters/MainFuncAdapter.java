/*
 * Shows the main feature tiles in a RecyclerView. Each MainFunc gives the icon, title and tile
 * background as resource ids. Clicks on the tile root forward the item at that position to the
 * listener inherited from ClickableAdapter.
 */
package com.welbenor.photoshow.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.model.MainFunc;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.ResourceHelper;

import java.util.ArrayList;

public class MainFuncAdapter extends ClickableAdapter<MainFunc, MainFuncAdapter.ViewHolder> {

    private ArrayList<MainFunc> items;

    public MainFuncAdapter(ArrayList<MainFunc> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_func, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MainFunc item = items.get(position);
        // The icon is set as the view's background rather than its image, so the drawable fills
        // the view's bounds.
        holder.mIcon.setBackgroundResource(item.getIconResId());
        // The title id is resolved to text through ResourceHelper before it is set.
        holder.mTitle.setText(ResourceHelper.getString(item.getTitleResId()));
        holder.mLayoutRoot.setBackgroundResource(item.getBackgroundResId());
        // The listener sits on mLayoutRoot, not itemView, so only touches inside that view count
        // as a click.
        holder.mLayoutRoot.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    /**
     * Reads the item again at click time; nothing happens while no listener is set.
     */
    void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(sender, items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.main_func_icon)
        public ImageView mIcon;

        @BindView(R.id.main_func_title)
        public TextView mTitle;

        @BindView(R.id.main_func_layout)
        public View mLayoutRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            FontUtil.applyFont(mTitle, "fonts/Libel-Suit.ttf");
        }
    }
}
