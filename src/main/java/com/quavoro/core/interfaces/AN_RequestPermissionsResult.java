/*
 * Listener for a permission request's code, permissions and grant results.
 */
package com.quavoro.core.interfaces;

public interface AN_RequestPermissionsResult {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
