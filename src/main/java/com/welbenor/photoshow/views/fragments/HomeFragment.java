/*
 * Shows the home screen: a three-column grid of six function tiles over a randomly chosen
 * background image. onCreateView binds the views and runs setupRecycler, which attaches a
 * MainFuncAdapter over the functions list, fills that list and picks the background. A tap arrives
 * in onItemClick, which uses the tile's title resource to open the editor, collage, settings or
 * about screen, or to run the rate or more-apps action. When either of those two actions fails, an
 * indefinite Snackbar offers to retry the same click.
 */
package com.welbenor.photoshow.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.RateUtils;
import com.welbenor.photoshow.model.MainFunc;
import com.welbenor.photoshow.views.activities.AboutUsActivity;
import com.welbenor.photoshow.views.activities.CollageActivity;
import com.welbenor.photoshow.views.activities.MediaListActivity;
import com.welbenor.photoshow.views.activities.SettingActivity;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.MainFuncAdapter;

import java.util.ArrayList;

public class HomeFragment extends Fragment implements ClickableAdapter.AdapterClickListener {

    private ClickableAdapter mFuncAdapter;
    /**
     * This list is kept across view recreations, so loadFunctions clears it before refilling.
     */
    private ArrayList<MainFunc> functions = new ArrayList<>();
    @BindView(R.id.img_main_bg)
    ImageView mImageMainBg;
    @BindView(R.id.img_main_icon)
    ImageView mImageMainIcon;
    @BindView(R.id.recycler_main_function)
    RecyclerView mRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, rootView);
        setupRecycler();
        return rootView;
    }

    private void setupRecycler() {
        // loadFunctions fills the list after the adapter is attached, then calls notifyDataSetChanged() on it.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mFuncAdapter = new MainFuncAdapter(functions);
        mFuncAdapter.setListener(this);
        mRecyclerView.setAdapter(mFuncAdapter);
        loadFunctions();

        // Math.random() is in [0, 1), so the product floors to an index from 0 to length - 1; with
        // 4 backgrounds, 0.8 gives 3.2 and so index 3. main_bg_1 is the fallback if the entry has
        // no resource, and recycle comes after the last read.
        TypedArray typedArray = getActivity().getResources().obtainTypedArray(R.array.main_background);
        int index = (int) (Math.random() * typedArray.length());
        mImageMainBg.setImageResource(typedArray.getResourceId(index, R.drawable.main_bg_1));
        typedArray.recycle();
    }

    private void loadFunctions() {
        // The three arrays are parallel, with entry i of each building tile i. They must keep the
        // same order and length, because the loop runs over titles and a shorter array would throw
        // ArrayIndexOutOfBoundsException.
        int[] arrResBackground = new int[]{
                R.drawable.button_editor,
                R.drawable.button_collage,
                R.drawable.button_setting,
                R.drawable.button_rate,
                R.drawable.button_about,
                R.drawable.button_more
        };
        int[] titles = new int[]{
                R.string.main_title_editor,
                R.string.main_title_collage,
                R.string.main_title_setting,
                R.string.main_title_rate,
                R.string.main_title_about,
                R.string.main_title_more
        };
        int[] arrResIcon = new int[]{
                R.drawable.ic_filter_hdr_white_24dp,
                R.drawable.ic_collage_layout_24dp,
                R.drawable.ic_build_white_24dp,
                R.drawable.ic_star_half_white_24dp,
                R.drawable.ic_info_outline_white_24dp,
                R.drawable.ic_more_horiz_white_24dp
        };
        functions.clear();
        // The tiles are built in array order, which is the order they appear in the grid.
        for (int i = 0; i < titles.length; i++) {
            functions.add(new MainFunc(titles[i], arrResBackground[i], arrResIcon[i]));
        }
        mFuncAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void openEditor() {
        Intent intent = new Intent(getActivity(), MediaListActivity.class);
        // 100 is the value GalleryFragment compares MEDIA_KEY and getActionType() with to list
        // photo albums and open the image editor.
        intent.putExtra("MEDIA_KEY", 100);
        intent.putExtra("ACTION_TYPE", 100);
        startActivity(intent);
    }

    public void openCollage() {
        Intent intent = new Intent(getActivity(), CollageActivity.class);
        startActivity(intent);
    }

    public void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, Object item, int position) {
        // This stays true for the navigation tiles and for any unmatched title, so only a failed
        // rate or more-apps action reaches the Snackbar.
        boolean success = true;
        MainFunc mainFunc = (MainFunc) item;
        // The switch keys on the title string resource, so each tile's title must stay unique.
        switch (mainFunc.getTitleResId()) {
            case R.string.main_title_editor:
                openEditor();
                break;
            case R.string.main_title_collage:
                openCollage();
                break;
            case R.string.main_title_rate:
                success = RateUtils.rateApp(getActivity());
                break;
            case R.string.main_title_setting:
                openSettings();
                break;
            case R.string.main_title_about:
                openAbout();
                break;
            case R.string.main_title_more:
                success = RateUtils.openMoreApps(getActivity());
                break;
        }
        if (!success) {
            // LENGTH_INDEFINITE keeps the message up until it is dismissed or its action is used.
            // The action is built from the same adapter, item and position as this click.
            Snackbar.make(getView(),
                    getString(R.string.all_network_unavailable), Snackbar.LENGTH_INDEFINITE)
                    .setAction("GO ONLINE",
                            HomeItemClickListener.create(this, adapter, item, position))
                    .show();
        }
    }

    /**
     * Reruns the original click with its arguments and ignores the view. If the action fails
     * again, another Snackbar appears.
     */
    final void retryItemClick(RecyclerView.Adapter adapter, Object item, int position, View v) {
        onItemClick(adapter, item, position);
    }

    private void openAbout() {
        Intent intent = new Intent(getActivity(), AboutUsActivity.class);
        startActivity(intent);
    }
}
