/*
 * Lists ShareItem entries, each shown with an icon and a root background taken from resource ids,
 * and a title looked up as a string resource. Tapping a row passes the adapter, the item and its
 * position to the AdapterClickListener from ClickableAdapter, if one is set. The list passed in is
 * kept as is, so its current size is the row count.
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
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.model.ShareItem;

import java.util.ArrayList;

public class ShareAdapter extends ClickableAdapter<ShareItem, ShareAdapter.ViewHolder> {

    private ArrayList<ShareItem> items;

    public ShareAdapter(ArrayList<ShareItem> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_share, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final ShareItem curItem = items.get(position);
        // The icon is set as a background, not as the image source. Every bind sets all three
        // views, so a reused holder never shows a previous entry.
        holder.mIcon.setBackgroundResource(curItem.getIconResId());
        holder.mTitle.setText(ResourceHelper.getString(curItem.getTitleResId()));
        holder.mLayoutRoot.setBackgroundResource(curItem.getBackgroundResId());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position, v);
            }
        });
    }

    /**
     * With no listener set, taps are ignored.
     */
    private void onItemClick(final int position, View itemView) {
        if (listener != null) {
            listener.onItemClick(this.sender, items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_social_icon)
        public ImageView mIcon;

        @BindView(R.id.textview_social_title)
        public TextView mTitle;

        @BindView(R.id.layout_social_root)
        public View mLayoutRoot;

        /**
         * The title font is applied once, when the holder is created, rather than on every bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FontUtil.applyFont(mTitle, "fonts/Libel-Suit.ttf");
        }
    }


}
