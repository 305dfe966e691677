/*
 * Imitates the library's gallery picker: choose starts a get-content pick with the chooser type as
 * its request code, and submit copies the returned images and reports them.
 */
package com.kbeanie.imagechooser.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/**
 * Stand-in for the image chooser library's manager (not served by any registry): starts the
 * gallery's pick and copies what it returns into <external storage>/bichooser/.
 */
public class ImageChooserManager {
    private final Activity activity;
    private final int type;
    private Bundle extras;
    private ImageChooserListener listener;

    public ImageChooserManager(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    public void setImageChooserListener(ImageChooserListener listener) {
        this.listener = listener;
    }

    /**
     * Starts the pick for result, with request code type.
     */
    public void choose() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, type);
    }

    /**
     * Copies each picked image into the chooser's folder and reports them to the listener.
     */
    public void submit(int requestCode, Intent data) {
        ArrayList<Uri> uris = new ArrayList<Uri>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        if (uris.isEmpty()) {
            listener.onError("No image was chosen");
            return;
        }

        File folder = new File(Environment.getExternalStorageDirectory(), "bichooser");
        folder.mkdirs();
        ChosenImages images = new ChosenImages();
        try {
            // Unlike the library, which processes the result on a worker thread, this stub copies
            // the files and calls the listener on the calling thread.
            for (int i = 0; i < uris.size(); i++) {
                File copy = new File(folder, i + "_" + uris.get(i).getLastPathSegment());
                try (InputStream in = activity.getContentResolver().openInputStream(uris.get(i))) {
                    Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
                images.addImage(new ChosenImage(copy.getAbsolutePath()));
            }
        } catch (IOException e) {
            listener.onError(e.getMessage());
            return;
        }

        if (images.size() == 1) {
            listener.onImageChosen(images.getImage(0));
        } else {
            listener.onImagesChosen(images);
        }
    }
}
