/*
 * Result of saving an image: the saved file's absolute path, or an error code and message set by
 * AN_Gallery.
 */
package com.quavoro.gallery;

import com.quavoro.core.templates.SA_Result;

public class AN_GallerySaveResult extends SA_Result {

    public String m_path;

    public AN_GallerySaveResult(String path) {
        this.m_path = path;
    }

    public AN_GallerySaveResult(int code, String message) {
        super(code, message);
    }
}
