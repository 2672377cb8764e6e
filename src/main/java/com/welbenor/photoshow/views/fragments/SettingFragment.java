/*
 * Builds the settings screen from an XML resource and makes this fragment the click and change
 * listener of its custom preference entries. Social and rating clicks call helper actions, and a
 * false result shows an indefinite snackbar whose action retries the same click through
 * PreferenceClickListener and handleSnackbarAction. The save-path entry opens a folder picker
 * under request code 100, and onActivityResult refreshes that entry's summary when the picker
 * reports success.
 */
package com.welbenor.photoshow.views.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Constants;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.helper.RateUtils;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.views.activities.FolderListActivity;
import com.welbenor.photoshow.views.customize.AListPreferences;
import com.welbenor.photoshow.views.customize.APreferenceCategory;
import com.welbenor.photoshow.views.customize.APreferences;

public class SettingFragment extends PreferenceFragment implements Preference.OnPreferenceChangeListener, Preference.OnPreferenceClickListener {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The resource must be loaded before initPreferences, because every findPreference lookup
        // there depends on it.
        addPreferencesFromResource(R.xml.settings);
        initPreferences();
    }

    private void initPreferences() {
        // Each lookup is cast straight to a custom preference type, so the XML entry for each key
        // must use that type; a missing key gives null from findPreference and the next call
        // throws.
        final APreferenceCategory catGeneral = (APreferenceCategory) findPreference(getString(R.string.setting_pref_category_general));
        catGeneral.setPadding(10);

        final APreferenceCategory catOthers = (APreferenceCategory) findPreference(getString(R.string.setting_pref_category_others));
        catOthers.setPadding(10);


        final APreferences invitePref = (APreferences) findPreference(getString(R.string.setting_pref_invite_friend));
        invitePref.setOnPreferenceClickListener(this);

        final APreferences likeFbPref = (APreferences) findPreference(getString(R.string.setting_pref_like_facebook));
        likeFbPref.setOnPreferenceClickListener(this);

        final APreferences followInsPref = (APreferences) findPreference(getString(R.string.setting_pref_follow_instagram));
        followInsPref.setOnPreferenceClickListener(this);

        final APreferences rateUsPref = (APreferences) findPreference(getString(R.string.setting_pref_rate_us));
        rateUsPref.setOnPreferenceClickListener(this);


        final AListPreferences formatPref = (AListPreferences) findPreference(getString(R.string.setting_pref_format_filename));
        formatPref.setPadding(10);
        // Shows the stored pattern, or yyMMdd_HHmmss when nothing has been stored yet.
        formatPref.setSummary(PreferenceHelper.getString(ResourceHelper.getString(R.string.setting_pref_format_filename), "yyMMdd_HHmmss"));
        formatPref.setOnPreferenceChangeListener(this);

        final APreferences folderPref = (APreferences) findPreference(getString(R.string.setting_pref_save_path));
        // Falls back to Constants.PICTURES_DIR when no save path has been stored.
        folderPref.setSummary(PreferenceHelper.getString(ResourceHelper.getString(R.string.setting_pref_save_path), Constants.PICTURES_DIR));
        folderPref.setOnPreferenceClickListener(this);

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
    public boolean onPreferenceClick(final Preference preference) {
        final String key = preference.getKey();
        // Starts true, so the save-path entry and any unmatched key never show the retry snackbar;
        // only the four helper actions can set it false.
        boolean state = true;
        if (key.equals(getString(R.string.setting_pref_invite_friend))) {
            state = RateUtils.inviteFriends(getActivity());
        } else if (key.equals(getString(R.string.setting_pref_like_facebook))) {
            state = RateUtils.likeOnFacebook(getActivity());
        } else if (key.equals(getString(R.string.setting_pref_follow_instagram))) {
            state = RateUtils.followOnInstagram(getActivity());
        } else if (key.equals(getString(R.string.setting_pref_save_path))) {
            openFolderPicker();
        } else if (key.equals(getString(R.string.setting_pref_rate_us))) {
            state = RateUtils.rateApp(getActivity());
        }
        // The snackbar stays until its action is tapped or it is dismissed, and getView() must be
        // non-null here.
        if (!state) {
            // The snackbar action retries the same preference click
            Snackbar.make(getView(), getString(R.string.all_network_unavailable), Snackbar.LENGTH_INDEFINITE)
                    .setAction("GO ONLINE", PreferenceClickListener.create(this, preference))
                    .show();
        }
        // Returning false tells the framework this listener did not consume the click.
        return false;
    }

    /**
     * Reruns the whole click handling, so a helper action that fails again shows a fresh snackbar;
     * the view argument is unused.
     */
    final void handleSnackbarAction(final Preference preference, View v) {
        onPreferenceClick(preference);
    }

    private void openFolderPicker() {
        final Intent intent = new Intent(getActivity(), FolderListActivity.class);
        // Request code 100 must match the check in onActivityResult, or the summary is not
        // refreshed after the picker closes.
        startActivityForResult(intent, 100);
    }

    /**
     * Sets the summary, the list value and the stored string itself, then returns false so the
     * framework does not persist the value; other keys are ignored.
     */
    @Override
    public boolean onPreferenceChange(final Preference preference, final Object newValue) {
        final String key = preference.getKey();
        if (key.equals(getString(R.string.setting_pref_format_filename))) {
            final AListPreferences formatPref = (AListPreferences) findPreference(getString(R.string.setting_pref_format_filename));
            formatPref.setSummary(String.valueOf(newValue));
            formatPref.setValue(String.valueOf(newValue));
            PreferenceHelper.putString(getString(R.string.setting_pref_format_filename), String.valueOf(newValue));
        }
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (100 == requestCode && Activity.RESULT_OK == resultCode) {
            final APreferences folderPref = (APreferences) findPreference(getString(R.string.setting_pref_save_path));
            // Reads the new path back from PreferenceHelper rather than from the result Intent,
            // with null as the default when nothing is stored.
            folderPref.setSummary(PreferenceHelper.getString(getString(R.string.setting_pref_save_path), null));
        }
    }
}
