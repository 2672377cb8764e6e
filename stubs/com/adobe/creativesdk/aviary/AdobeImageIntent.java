/*
 * Stand-in for the Adobe Creative SDK's image editor intent (no registry serves the SDK). It only
 * builds the intents the app sends; the editor itself belongs to the host and is not rebuilt.
 */
package com.adobe.creativesdk.aviary;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AdobeImageIntent {
    public static final String EDITOR_ACTIVITY = "com.adobe.creativesdk.aviary.AdobeImageEditorActivity";
    public static final String CDS_SERVICE = "com.adobe.creativesdk.aviary.internal.cds.CdsService";

    /**
     * An explicit intent for the editor's content service, with the given action.
     */
    public static Intent createCdsInitIntent(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setComponent(new ComponentName(context.getPackageName(), CDS_SERVICE));
        return intent;
    }

    public static class Builder {
        private final Context context;
        private Uri data;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setData(Uri data) {
            this.data = data;
            return this;
        }

        /**
         * An explicit intent for the editor activity carrying the image to edit.
         */
        public Intent build() {
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setComponent(new ComponentName(context.getPackageName(), EDITOR_ACTIVITY));
            intent.setData(data);
            return intent;
        }
    }
}
