package com.quavoro.core.utility;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

public class AN_BitmapFactory {

    /**
     * The bitmap at path, scaled down with its aspect kept so that its longer side is at most
     * maxSize; a smaller one is returned as it is.
     */
    public static Bitmap DecodeFile(String path, int maxSize) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        int longerSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longerSide <= maxSize) {
            return bitmap;
        }
        float scale = (float) maxSize / longerSide;
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap as PNG in Base64 text that AN_Base64.decode reads back.
     */
    public static String EncodeToBase64(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
    }
}
