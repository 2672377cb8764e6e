/*
 * Forwards a snackbar action tap back to the settings fragment, together with the preference whose
 * click failed, so the fragment can retry that same click; instances are built only through the
 * static factory.
 */
package com.welbenor.photoshow.views.fragments;

import android.preference.Preference;
import android.view.View;

final class PreferenceClickListener implements View.OnClickListener {
    private final SettingFragment fragment;
    private final Preference preference;

    private PreferenceClickListener(final SettingFragment fragment, final Preference preference) {
        this.fragment = fragment;
        this.preference = preference;
    }

    public static View.OnClickListener create(final SettingFragment fragment, final Preference preference) {
        return new PreferenceClickListener(fragment, preference);
    }

    @Override
    public void onClick(final View v) {
        fragment.handleSnackbarAction(preference, v);
    }
}
