package com.google.android.gms.internal.stable;

import android.content.ContentResolver;
import android.net.Uri;

public final class zzg extends com.google.android.gms.internal.stable.zze.zza {

    private static final Uri CONTENT_URI = Uri.parse("content://com.google.settings/partner");

    /**
     * Returns -1 when the setting is absent or its value does not parse as an int.
     */
    public static int getInt(ContentResolver contentResolver, String str, int i) {
        String string = getString(contentResolver, str);
        int i2 = -1;
        if (string != null) {
            try {
                i2 = Integer.parseInt(string);
            } catch (NumberFormatException e) {
            }
        }
        return i2;
    }

    private static String getString(ContentResolver contentResolver, String str) {
        return zza(contentResolver, CONTENT_URI, str);
    }

    /**
     * Falls back to str2 only when no value is found; an empty stored string is returned as is.
     */
    public static String zza(ContentResolver contentResolver, String str, String str2) {
        String string = getString(contentResolver, str);
        return string == null ? str2 : string;
    }
}
