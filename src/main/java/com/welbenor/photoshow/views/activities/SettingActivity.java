/*
 * Hosts the settings fragment under a toolbar with a back arrow, and shows a banner ad only when a
 * network is available at creation.
 */
package com.welbenor.photoshow.views.activities;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.AdHelper;
import com.welbenor.photoshow.helper.FileUtils;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.views.fragments.SettingFragment;
import com.google.android.gms.ads.AdView;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.adView_banner)
    AdView mAdBanner;
    @BindView(R.id.admob_banner_rootview)
    View mAdmobRootView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        setupViews();
        // Runs after binding, because it uses the bound ad views. Network state is checked only
        // here, once per creation.
        updateAdVisibility();
    }

    private void updateAdVisibility() {
        if (!FileUtils.isNetworkAvailable()) {
            // Hiding the root container hides the banner with it, and no ad is requested while
            // offline.
            mAdmobRootView.setVisibility(View.GONE);
        } else {
            mAdmobRootView.setVisibility(View.VISIBLE);
            mAdBanner.setVisibility(View.VISIBLE);
            // The banner is made visible before the load so the ad has room once it arrives.
            AdHelper.loadAd(mAdBanner, false);
        }
    }

    private void setupViews() {
        // setup toolbar
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        FontUtil.applyFont(this);
        setTitle(R.string.setting_label_activity);

        // add fragment
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.setting_container, new SettingFragment());
        transaction.commit();
    }

    void onNavigationClick(View view) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
