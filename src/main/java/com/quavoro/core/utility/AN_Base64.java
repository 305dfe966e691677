/*
 * Decodes Base64 text to bytes with Android's DEFAULT decoding flags.
 */
package com.quavoro.core.utility;

import android.util.Base64;

public class AN_Base64 {

    public static byte[] decode(String base64) {
        return Base64.decode(base64, Base64.DEFAULT);
    }
}
