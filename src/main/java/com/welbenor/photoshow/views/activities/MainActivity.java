/*
 * Sets up the main screen. After binding the layout, it asks for read storage, write storage and
 * internet permissions on Android 6.0 and newer. It then registers the rate dialog's callbacks and
 * starts the image editor's init service. Each permission is handled the same way: if it is
 * missing and a rationale should be shown, an indefinite snackbar explains it and its OK button
 * requests it again; otherwise it is requested directly. The rate dialog is only ever displayed
 * from onBackPressed.
 */
package com.welbenor.photoshow.views.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.common.permission.PermissionCallback;
import com.welbenor.photoshow.common.permission.PermissionManager;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.helper.RateUtils;
import com.rating.dialog.RateDialog;

public class MainActivity extends BaseActivity {

    /**
     * Filled by ButterKnife.bind in onCreate. It is null before that, and requestPermissions uses
     * it as the snackbar anchor.
     */
    @BindView(R.id.activity_main_view)
    RelativeLayout mMainLayout;

    /**
     * The same listener is passed by the direct request in requestPermissions and by the snackbar
     * retry in requestReadStorage.
     */
    final PermissionCallback readStorageListener = new PermissionCallback() {
        @Override
        public void onPermissionGranted() {
        }

    };

    final PermissionCallback writeStorageListener = new PermissionCallback() {
        @Override
        public void onPermissionGranted() {
        }
    };

    private PermissionCallback internetListener = new PermissionCallback() {
        @Override
        public void onPermissionGranted() {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must come after setContentView, because the binder looks views up in the inflated
        // layout. It must also come before requestPermissions, which needs mMainLayout for its
        // snackbars.
        ButterKnife.bind(this);
        Logger.debug("Happy new year 2017!! Keep coding and everything will come with us.");
        // Runtime permission requests only exist from Android 6.0 on; older versions grant the
        // manifest permissions at install, so nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions();
        }

        // Only initialises the dialog and its callbacks; nothing is shown here.
        showRateDialog();
        // The init intent is built from the base context and handed to startService, so the
        // editor's setup runs as a service apart from this screen.
        Intent i = AdobeImageIntent.createCdsInitIntent(getBaseContext(), "CDS");
        startService(i);
    }

    /**
     * Registers what the dialog's three buttons do. Rate opens the rating page and leaves the
     * activity open. Never and cancel both finish the activity, because the dialog appears in
     * place of a back press.
     */
    private void showRateDialog() {
        RateDialog.init(this);
        RateDialog.setCallback(new RateDialog.Callback() {
            @Override
            public void onRateClicked() {
                RateUtils.openRatePage(MainActivity.this);
            }

            @Override
            public void onNeverClicked() {
                // onBackPressed reads this same key, so once it is stored the dialog is skipped on
                // every later back press.
                PreferenceHelper.putBoolean("NEVER_RATE_KEY", true);
                MainActivity.this.finish();
            }

            @Override
            public void onCancelClicked() {
                MainActivity.this.finish();
            }

        });
    }

    /**
     * The three checks are independent, so one call can raise up to three requests or rationale
     * snackbars in turn. A permission already granted is skipped.
     */
    private void requestPermissions() {
        // read external
        if (!PermissionManager.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            if (PermissionManager.shouldShowRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // The message is the app name joined directly to the explanation string. The
                // snackbar stays until its OK action is tapped or it is dismissed.
                Snackbar.make(mMainLayout, getString(R.string.app_name) + getString(R.string.permission_explain_read_external),
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", this::requestReadStorage)
                        .show();
            } else {
                PermissionManager.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        readStorageListener);
            }
        }

        // write external
        if (!PermissionManager.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (PermissionManager.shouldShowRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Snackbar.make(mMainLayout, getString(R.string.app_name) + getString(R.string.permission_explain_write_external),
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", this::requestWriteStorage)
                        .show();
            } else {
                PermissionManager.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        writeStorageListener);
            }
        }

        // access internet
        if (!PermissionManager.hasPermission(Manifest.permission.INTERNET)) {
            if (PermissionManager.shouldShowRationale(this, Manifest.permission.INTERNET)) {
                Snackbar.make(mMainLayout, getString(R.string.app_name) + getString(R.string.permission_explain_access_internet),
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", this::requestInternet)
                        .show();
            } else {
                PermissionManager.requestPermission(this, Manifest.permission.INTERNET,
                        internetListener);
            }
        }
    }

    /**
     * Takes a View so it matches the click listener shape and can be passed as
     * this::requestReadStorage. It repeats the direct request with the same listener.
     */
    final void requestReadStorage(View v) {
        PermissionManager.requestPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                readStorageListener);
    }

    final void requestWriteStorage(View v) {
        PermissionManager.requestPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                writeStorageListener);
    }

    final void requestInternet(View v) {
        PermissionManager.requestPermission(this, Manifest.permission.INTERNET,
                internetListener);
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The stored flag defaults to false, so a user who never chose never still gets the dialog
        // whenever RateDialog.shouldShow agrees. For example, if shouldShow returns true, the
        // first back press shows the dialog instead of leaving, and cancel then finishes the
        // activity.
        if (!PreferenceHelper.getBoolean("NEVER_RATE_KEY", false) && RateDialog.shouldShow()) {
            RateDialog.show(this);
        } else {
            // Otherwise the normal back behaviour runs.
            super.onBackPressed();
        }
    }
}
