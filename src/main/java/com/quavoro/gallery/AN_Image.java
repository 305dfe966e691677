/*
 * One picked image: its original file path and the encoded string of its decoded bitmap.
 */
package com.quavoro.gallery;

public class AN_Image {
    public String m_path;
    public String m_base64String;
}
