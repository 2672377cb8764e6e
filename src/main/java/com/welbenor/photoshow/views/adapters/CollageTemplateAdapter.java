/*
 * Lists collage templates in a RecyclerView and draws each one as a live CollageViewGroup preview.
 * The count and the items come from the CollageTemplateProvider on every call, so the adapter
 * keeps no list of its own. Row clicks send the template at that position to the listener
 * inherited from ClickableAdapter.
 */
package com.welbenor.photoshow.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.provider.CollageTemplateProvider;
import com.welbenor.photoshow.external.collage.azoft_collage.view.CollageViewGroup;

public class CollageTemplateAdapter extends ClickableAdapter<Collage,
        CollageTemplateAdapter.ViewHolder> {
    
    CollageTemplateProvider templateProvider;

    public CollageTemplateAdapter(CollageTemplateProvider templateProvider) {
        this.templateProvider = templateProvider;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_collage_template, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The row renders the provider's Collage object directly, not a stored picture of it.
        holder.mCollageViewGroup.setCollage(getCollage(position));
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));
    }

    void dispatchItemClick(int position, View view) {
        if (listener != null) {
            // Fetches the template from the provider again, so the listener gets what the provider
            // returns for that position at click time.
            listener.onItemClick(sender, templateProvider.getTemplate(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return templateProvider.getTemplateCount();
    }

    private Collage getCollage(int position) {
        return templateProvider.getTemplate(position);
    }

    /**
     * Inner rather than static, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_collage_template_item)
        CollageViewGroup mCollageViewGroup;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
