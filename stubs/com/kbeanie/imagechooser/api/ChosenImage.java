package com.kbeanie.imagechooser.api;

/**
 * Stand-in for the image chooser library's picked image: the copy made in the chooser's folder.
 */
public class ChosenImage {
    private final String filePathOriginal;

    ChosenImage(String filePathOriginal) {
        this.filePathOriginal = filePathOriginal;
    }

    public String getFilePathOriginal() {
        return filePathOriginal;
    }
}
