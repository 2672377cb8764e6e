/*
 * Shows collage tools as icon and title rows in a RecyclerView, backed by the list passed to the
 * constructor. Each NamedCount supplies the title through its name and the icon resource through
 * its count. Clicks forward the tool captured at bind time, with its position, to the listener
 * inherited from ClickableAdapter.
 */
package com.welbenor.photoshow.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.model.NamedCount;
import com.welbenor.photoshow.helper.FontUtil;

import java.util.ArrayList;

public class CollageToolAdapter extends ClickableAdapter<NamedCount, CollageToolAdapter.ViewHolder> {

    private ArrayList<NamedCount> tools;
    private Context context;

    public CollageToolAdapter(Context context, ArrayList<NamedCount> tools) {
        this.tools = tools;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collage_tool, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final NamedCount tool = tools.get(position);
        // The count is passed as a drawable resource id, so each tool's count must hold a resource
        // id rather than a quantity.
        holder.mToolIcon.setImageResource(tool.getCount());
        holder.mToolTitle.setText(tool.getName());

        // The tool object is captured here, so a click reports the item as it was bound without
        // reading the list again.
        holder.itemView.setOnClickListener(view -> dispatchToolClick(tool, position, view));
    }

    void dispatchToolClick(NamedCount tool, int position, View view) {
        if (listener != null) {
            listener.onItemClick(sender, tool, position);
        }
    }

    @Override
    public int getItemCount() {
        return tools.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.collage_tool_icon)
        ImageView mToolIcon;

        @BindView(R.id.collage_tool_title)
        TextView mToolTitle;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Runs after bind, so mToolTitle is already assigned when the font is applied.
            FontUtil.applyFont(mToolTitle, "fonts/Libel-Suit.ttf");
        }
    }
}
