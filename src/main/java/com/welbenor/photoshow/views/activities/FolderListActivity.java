package com.welbenor.photoshow.views.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.views.fragments.FolderListFragment;

/**
 * Hosts FolderListFragment. The picker stores the chosen folder itself, so leaving it always
 * returns RESULT_OK and the settings screen reads the save path again.
 */
public class FolderListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folderlist);
        // Set first, so back, navigation and any other finish all return RESULT_OK.
        setResult(RESULT_OK);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        toolbar.setNavigationOnClickListener(FolderListClickListener.create(this));
        FontUtil.applyFont(this);
        setTitle(R.string.setting_label_folder);
        // replace keeps a single fragment in the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.folder_container, new FolderListFragment())
                .commit();
    }

    void onNavigationClick(View view) {
        finish();
    }
}
