/*
 * Result of a gallery pick sent back to Unity: the picked images in chooser order, or an error
 * code and message passed to SA_Result.
 */
package com.quavoro.gallery;

import com.quavoro.core.templates.SA_Result;

import java.util.ArrayList;

public class AN_GalleryPickResult extends SA_Result {
    public ArrayList<AN_Image> m_images = new ArrayList<AN_Image>();

    public AN_GalleryPickResult() {}

    public AN_GalleryPickResult(int errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public void AddImage(AN_Image image) {
        this.m_images.add(image);
    }
}
