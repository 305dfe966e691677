/*
 * Listener for an activity result: request code, result code and data.
 */
package com.quavoro.core.interfaces;

import android.content.Intent;

public interface AN_ActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
