/*
 * Keeps one slot per region of a collage template passed in the arguments, fills those slots with
 * photos picked elsewhere, and shows how many are filled. onCreate reads the template, and
 * onCreateView creates the presenter and a horizontal list whose slots are built only once.
 * onPhotoSelected fills the highlighted slot and moves the highlight on, wrapping to the start.
 * The adapter's item-click callback clears a slot again. getSelectedPhotos returns the photos in
 * slot order.
 */
package com.welbenor.photoshow.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.presenter.SelectedPhotoPresenter;
import com.welbenor.photoshow.views.PhotoSelectionListener;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.PhotoSelectedAdapter;

import java.util.ArrayList;

public class PhotoSelectionFragment extends Fragment implements PhotoSelectedAdapter.SelectionListener,
        ClickableAdapter.AdapterClickListener, PhotoSelectionListener{

    @BindView(R.id.textview_count_image_selected)
    TextView mTxtCountImage;

    @BindView(R.id.recycler_image_selected)
    RecyclerView mRecyclerView;

    private ClickableAdapter mAdapter;

    /**
     * Item i stands for region i of the template. isCollage being true means the slot is still
     * empty and shows its region.
     */
    private ArrayList<PhotoSelectedAdapter.SelectedItem> mItems = new ArrayList<>();

    /**
     * Mirrors the adapter's highlight position and is read back from the adapter on each
     * selection.
     */
    private int mCurrentIndex = 0;

    private SelectedPhotoPresenter mPresenter;

    /**
     * Stays null when there are no arguments, but buildItems and updateCountText dereference it,
     * so the template argument is required.
     */
    private Collage mCollage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCollage = (Collage) getArguments().getSerializable("COLLAGE_TEMPLATE_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_selection, container, false);
        ButterKnife.bind(this, view);
        initPresenter();
        setupRecycler();
        return view;
    }

    private void initPresenter() {
        mPresenter = new SelectedPhotoPresenter();
        mPresenter.attachView(this);
    }

    private void setupRecycler() {
        FontUtil.applyFont(mTxtCountImage, "fonts/Libel-Suit.ttf");
        mRecyclerView.setHasFixedSize(true);
        // The slots scroll horizontally in a single row.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new PhotoSelectedAdapter(getActivity(), mItems);
        mAdapter.setListener(this);
        ((PhotoSelectedAdapter) mAdapter).setSelectionListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Builds one item per region and then sets the counter. A view made again keeps the slots
        // already built, with their photos.
        if (mItems.isEmpty()) {
            buildItems();
        }
        updateCountText();
    }

    private void buildItems() {
        for (int i = 0; i < mCollage.getRegionCount(); i++) {
            // Each slot gets its own Collage built from the template and reduced by
            // extractRegion(i). For example, four regions give four items, for regions 0 through
            // 3.
            Collage extracted = new Collage(mCollage);
            extracted.extractRegion(i);
            // A null source together with isCollage true marks an empty slot.
            mItems.add(new PhotoSelectedAdapter.SelectedItem(extracted, null, true));
        }
        mAdapter.notifyDataSetChanged();
    }

    private void updateCountText() {
        // The number of filled slots, meaning items whose isCollage is false.
        int selectedCount = countSelected();
        String quantity = ResourceHelper.getQuantityString(R.plurals.photo_quantity, selectedCount, selectedCount);
        // The text joins the quantity, the message and the total region count, and ends with a
        // literal closing parenthesis.
        mTxtCountImage.setText(String.format("%s %s %s)", quantity, getString(R.string.photo_select_msg), mCollage.getRegionCount()));
    }

    private int countSelected() {
        int count = 0;
        for (int i = 0; i < mItems.size(); i++) {
            if (!mItems.get(i).isCollage) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        mPresenter.onStart();
    }

    @Override
    public void onPhotoSelected(TextHolder holder) {
        // The adapter's highlight is taken as the target, so a highlight the adapter changed on
        // its own is respected.
        mCurrentIndex = ((PhotoSelectedAdapter) mAdapter).getHighlightPosition();
        // When the highlight lies past the last slot, nothing is filled, but the list and the
        // counter still refresh.
        if (mCurrentIndex < mItems.size()) {
            PhotoSelectedAdapter.SelectedItem item = mItems.get(mCurrentIndex);
            item.isCollage = false;
            item.updateSource(holder);

            // Update next highlight
            mCurrentIndex++;
            // The highlight wraps around. With 3 slots, filling slot 2 moves it to 0, so further
            // picks overwrite from the first slot.
            mCurrentIndex = mCurrentIndex % mItems.size();
            ((PhotoSelectedAdapter) mAdapter).setHighlightPosition(mCurrentIndex);
        }
        mAdapter.notifyDataSetChanged();
        updateCountText();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter listAdapter, Object item, int position) {

    }

    public ArrayList<TextHolder> getSelectedPhotos() {
        ArrayList<TextHolder> images = new ArrayList<>();
        // Empty slots give null entries, so the list length always equals the slot count and each
        // position matches its region.
        for (PhotoSelectedAdapter.SelectedItem item : mItems) {
            if (!item.isCollage) {
                images.add(item.source);
            } else {
                images.add(null);
            }
        }
        return images;
    }

    @Override
    public void onItemClick(Object item, int position) {
        // Marks the slot as empty but keeps its old source; getSelectedPhotos ignores the source
        // while isCollage is true. The highlight does not move.
        mItems.get(position).isCollage = true;
        mAdapter.notifyDataSetChanged();
        updateCountText();
    }
}
