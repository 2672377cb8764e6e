package com.welbenor.photoshow;

import static org.robolectric.Shadows.shadowOf;

import com.welbenor.photoshow.common.MainApplication;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app under test: the device answers the Facebook SDK's ad-id lookup by refusing the bind, as
 * a device without Google services does.
 */
public class TestApplication extends MainApplication {
    @Override
    public void onCreate() {
        // Any bind to this action now fails. Both steps here come before super.onCreate so they
        // are in place when MainApplication's own start-up runs.
        shadowOf(this).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        // Each test gets a new main looper, so a click re-enable that ButterKnife posted during an
        // earlier test never runs; a new process starts with clicks enabled.
        try {
            // The name must match ButterKnife's static field; if it does not, start-up fails with
            // an IllegalStateException.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The null receiver works because the field is static.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
