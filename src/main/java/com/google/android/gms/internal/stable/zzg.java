/*
 * Looks up named values under one fixed content URI and returns them as strings or parsed ints.
 * getString is the single entry point: it passes that URI and the name to the inherited
 * three-argument zza, and both public methods treat a null answer as no value.
 */
package com.google.android.gms.internal.stable;

import android.content.ContentResolver;
import android.net.Uri;

public final class zzg extends zze.zza {

    private static final Uri CONTENT_URI = Uri.parse("content://com.google.settings/partner");

    public static int getInt(ContentResolver contentResolver, String name, int i) {
        String string = getString(contentResolver, name);
        int value = -1;
        if (string != null) {
            try {
                // A value that is not a decimal int is swallowed by the empty catch instead of
                // reaching the caller.
                value = Integer.parseInt(string);
            } catch (NumberFormatException e) {
            }
        }
        return value;
    }

    /**
     * Private, so every lookup in this class goes through the same fixed URI.
     */
    private static String getString(ContentResolver contentResolver, String name) {
        return zza(contentResolver, CONTENT_URI, name);
    }

    /**
     * Falls back to defaultValue only when no value is found; an empty stored string is returned
     * as is.
     */
    public static String zza(ContentResolver contentResolver, String name, String defaultValue) {
        String string = getString(contentResolver, name);
        return string == null ? defaultValue : string;
    }
}
