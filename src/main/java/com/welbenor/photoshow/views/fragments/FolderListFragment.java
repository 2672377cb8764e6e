/*
 * Lets the user browse folders and choose where media files are saved, keeping the choice in
 * PreferenceHelper under the setting_pref_save_path key. mCurrentPath is the folder being listed.
 * refreshList fills mFolders from FolderScanner.listSubfolders for it and updates the list, the
 * empty text and the path label. Clicking a row moves into that folder, the back button moves to
 * the parent, the restore button resets the preference to Constants.PICTURES_DIR, and
 * onFolderSelected stores a chosen path. onCreateView must bind views and create the scanner
 * before initRecycler, which calls refreshList.
 */
package com.welbenor.photoshow.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Constants;
import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.presenter.FolderScanner;
import com.welbenor.photoshow.views.SelectionMarker;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import com.welbenor.photoshow.views.adapters.FolderAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * A fragment for choosing the folder in which media files are saved
 */
public class FolderListFragment extends Fragment implements FolderAdapter.FolderSelectionListener,
        ClickableAdapter.AdapterClickListener, SelectionMarker {

    @BindView(R.id.recyclerview_listdirectory)
    RecyclerView mRecyclerView;

    @BindView(R.id.txt_save_path)
    TextView mTxtSavePath;

    @BindView(R.id.btn_restore_default)
    Button mBtnDefault;

    @BindView(R.id.btn_folder_back)
    Button mBtnBack;

    @BindView(R.id.txt_no_folders)
    TextView mNoFolderText;

    private ClickableAdapter mAdapter;

    private ArrayList<String> mFolders = new ArrayList<>();

    /**
     * Replaced in initRecycler before the first listing, so this starting value is not what gets
     * shown.
     */
    private String mCurrentPath = "/storage/emulated/0";

    private FolderScanner mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_folderlist, container, false);
        ButterKnife.bind(this, root);
        initPresenter();
        initRecycler();
        return root;
    }

    private void initPresenter() {
        mPresenter = new FolderScanner();
        mPresenter.attachView(this);
    }

    private void initRecycler() {
        // Listing starts at the parent of the saved path: a saved "/a/b/Pictures" makes
        // mCurrentPath "/a/b".
        mCurrentPath = new File(PreferenceHelper.getString(
                getString(R.string.setting_pref_save_path),
                Constants.PICTURES_DIR)).getParentFile().getPath();
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false));
        mAdapter = new FolderAdapter(mFolders);
        mAdapter.setListener(this);
        ((FolderAdapter) mAdapter).setListener((FolderAdapter.FolderSelectionListener) this);
        mRecyclerView.setAdapter(mAdapter);
        refreshList();
    }

    private void refreshList() {
        mFolders.clear();
        mFolders.addAll(mPresenter.listSubfolders(mCurrentPath));
        // With no subfolders the list is hidden and the adapter is not notified; the path label
        // below is updated in both cases.
        if (mFolders.size() <= 0) {
            mRecyclerView.setVisibility(View.GONE);
            mNoFolderText.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mNoFolderText.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
        }
        mTxtSavePath.setText(mCurrentPath);
    }

    @OnClick(R.id.btn_restore_default)
    public void restoreDefaultPath() {
        // The default is written and then read back, and its parent is listed, as in initRecycler.
        PreferenceHelper.putString(getString(R.string.setting_pref_save_path),
                Constants.PICTURES_DIR);
        mCurrentPath = PreferenceHelper.getString(getString(R.string.setting_pref_save_path),
                Constants.PICTURES_DIR);
        mCurrentPath = new File(mCurrentPath).getParentFile().getPath();
        refreshList();
    }

    @OnClick(R.id.btn_folder_back)
    public void returnPrevFolder() {
        // At a root path getParentFile returns null, so a toast is shown and mCurrentPath stays
        // unchanged.
        if (new File(mCurrentPath).getParentFile() == null) {
            Toast.makeText(getActivity(), R.string.setting_label_error, Toast.LENGTH_SHORT).show();
        } else {
            mCurrentPath = new File(mCurrentPath).getParentFile().getPath();
            refreshList();
        }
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
        mPresenter.onCreate();
    }


    @Override
    public void onItemClick(RecyclerView.Adapter sender, Object item, int position) {
        // A row click navigates into that folder by taking the item's string form as the new path;
        // it does not change the saved path.
        mCurrentPath = String.valueOf(item);
        refreshList();
    }


    /**
     * Stores the chosen folder as the save path.
     */
    @Override
    public void onFolderSelected(String selectedPath) {
        PreferenceHelper.putString(getString(R.string.setting_pref_save_path), selectedPath);
        // The logged value is read back from preferences with a null default rather than taken
        // from selectedPath.
        Logger.debug("New path: " + PreferenceHelper.getString(
                getString(R.string.setting_pref_save_path), null));
    }
}
