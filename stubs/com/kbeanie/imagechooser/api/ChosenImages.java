package com.kbeanie.imagechooser.api;

import java.util.ArrayList;

/**
 * Stand-in for the image chooser library's list of picked images.
 */
public class ChosenImages {
    private final ArrayList<ChosenImage> images = new ArrayList<ChosenImage>();

    void addImage(ChosenImage image) {
        images.add(image);
    }

    public int size() {
        return images.size();
    }

    public ChosenImage getImage(int index) {
        return images.get(index);
    }
}
