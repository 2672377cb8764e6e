/*
 * Lists fonts as StringPair entries: the first value is the label shown, and the second is an
 * asset path used to draw that label in its own typeface. Row taps reach the AdapterClickListener
 * with the StringPair and its position.
 */
package com.welbenor.photoshow.views.adapters;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.model.StringPair;

import java.util.ArrayList;

public class TextFontAdapter extends ClickableAdapter<StringPair, TextFontAdapter.FontViewHolder> {

    public ArrayList<StringPair> fonts;

    public TextFontAdapter(ArrayList<StringPair> fonts) {
        this.fonts = fonts;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, final int position) {
        StringPair curItem = fonts.get(position);
        holder.description.setText(curItem.getFirst());
        // A new Typeface is created from the app's assets on every bind, and a path missing from
        // assets makes createFromAsset throw. For example, a pair of "Bold" and "fonts/x.ttf"
        // shows the word Bold drawn in that font.
        Typeface myTypeface = Typeface.createFromAsset(MainApplication.getInstance().getAssets(), curItem.getSecond());
        holder.description.setTypeface(myTypeface);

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
            listener.onItemClick(this.sender, fonts.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        return fonts.size();
    }

    public static class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView description;

        public FontViewHolder(View itemView) {
            super(itemView);
            // The view is found by hand with findViewById, unlike the other holders here, which
            // use ButterKnife.
            description = (TextView) itemView.findViewById(R.id.font_desc);
        }
    }
}
