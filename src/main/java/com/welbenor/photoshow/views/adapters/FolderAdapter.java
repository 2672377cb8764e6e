/*
 * Lists folder paths as rows with a folder name and a radio button, where the radio marks the
 * folder equal to the saved save-path preference. Binding checks the matching radio and records it
 * in selectedCheck. Clicking a radio notifies the FolderSelectionListener and moves selectedCheck,
 * so the previous radio is unchecked. Row clicks take a separate route to the listener inherited
 * from ClickableAdapter.
 */
package com.welbenor.photoshow.views.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Constants;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.helper.ResourceHelper;

import java.io.File;
import java.util.ArrayList;

public class FolderAdapter extends ClickableAdapter<String, FolderAdapter.ViewHolder> {

    ArrayList<String> folders;
    /**
     * The radio last checked, by binding or by a click; handleCheckClick unchecks it when a
     * different radio is clicked.
     */
    RadioButton selectedCheck;
    /**
     * Kept apart from the inherited click listener and set through setListener; only radio clicks
     * reach it.
     */
    private FolderSelectionListener folderSelectionListener;


    public FolderAdapter(ArrayList<String> folders) {
        this.folders = folders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_folder, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final String path = folders.get(position);
        // Keeps the text after the last separator: "/storage/DCIM/Camera" shows "Camera". A path
        // with no separator shows whole, because lastIndexOf gives -1 and adding 1 gives 0. A path
        // ending in a separator shows an empty name.
        String folderName = path.substring(path.lastIndexOf(File.separator) + 1, path.length());
        // Set on every bind because recycled holders would otherwise keep a previous row's check
        // state.
        bindCheckState(position, holder.mFolderCheck);
        holder.mFolderName.setText(folderName);
        holder.itemView.setOnClickListener(view -> dispatchItemClick(position, view));

        // The lambda captures this holder, so handleCheckClick can compare its radio with
        // selectedCheck.
        holder.mFolderCheck.setOnClickListener(view -> handleCheckClick(position, holder, view));
    }

    void dispatchItemClick(int position, View view) {
        if (listener != null) {
            listener.onItemClick(sender, folders.get(position), position);
        }
    }

    /**
     * The listener hears first, then the radio swap happens. If the clicked radio differs from
     * selectedCheck, the old one is unchecked and the clicked one is recorded. Clicking the radio
     * already recorded changes nothing here.
     */
    void handleCheckClick(int position, ViewHolder holder, View view) {
        if(folderSelectionListener != null) {
            folderSelectionListener.onFolderSelected(folders.get(position));
        }

        if (selectedCheck != holder.mFolderCheck) {
            if (selectedCheck != null) selectedCheck.setChecked(false);
            selectedCheck = holder.mFolderCheck;
        }
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    /**
     * Compares by exact string equality, so a saved path with a trailing separator does not match
     * the same folder listed without one.
     */
    private void bindCheckState(int position, RadioButton check) {
        String path = folders.get(position);
        // When no preference is stored, Constants.PICTURES_DIR counts as the saved path.
        if (PreferenceHelper.getString(ResourceHelper.getString(R.string.setting_pref_save_path),
                Constants.PICTURES_DIR).equals(path)) {
            check.setChecked(true);
            // The row of the saved path holds the checked radio now, also after it is recycled
            // into another view.
            selectedCheck = check;
        } else {
            check.setChecked(false);
        }
    }




    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.folder_name)
        TextView mFolderName;

        @BindView(R.id.folder_checked)
        RadioButton mFolderCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Shown on every row of this adapter, whatever visibility the layout gives it.
            mFolderCheck.setVisibility(View.VISIBLE);
            FontUtil.applyFont(mFolderName, "fonts/Roboto-Regular.ttf");
        }
    }


    public interface FolderSelectionListener {
        void onFolderSelected(String folderPath);
    }

    /**
     * Sets only the folder selection listener, not the click listener inherited from
     * ClickableAdapter.
     */
    public void setListener(FolderSelectionListener listener) {
        this.folderSelectionListener = listener;
    }
}
