/*
 * Bridges image picking and saving between Unity and Android, answering through
 * AN_UnityBridge.sendCallback with a result object. Picking launches a proxy activity, runs an
 * image chooser from it and, once the chooser returns, decodes each chosen file with the maxSize
 * limit through AN_BitmapFactory and encodes it to a string before reporting. Saving runs on the
 * caller's thread: it decodes the image string with AN_Base64, writes it as JPEG or PNG under a
 * named folder in the public Pictures directory and registers the file with the media store.
 */
package com.quavoro.gallery;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import com.kbeanie.imagechooser.api.ChosenImage;
import com.kbeanie.imagechooser.api.ChosenImages;
import com.kbeanie.imagechooser.api.ImageChooserListener;
import com.kbeanie.imagechooser.api.ImageChooserManager;
import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_Base64;
import com.quavoro.core.utility.AN_BitmapFactory;
import com.quavoro.core.utility.AN_Logger;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.core.utility.AN_UnityBridge;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class AN_Gallery {

    /**
     * Returns at once; the callback later gets an AN_GalleryPickResult with the images, code 1
     * when the chooser reports an error, or code 100 when setting it up throws.
     */
    public static void PickImageFromGallery(final int maxSize, final int chooserType, final boolean allowMultiSelect, final AN_CallbackJsonHandler callback) {
        AN_ProxyActivity.Create(new AN_ActivityCreateCallback<AN_ProxyActivity>() {
            public void OnCreate(final AN_ProxyActivity activity) {
                try {
                    final ImageChooserManager chooserManager = new ImageChooserManager(activity, chooserType);

                    if (allowMultiSelect) {
                        Bundle extras = new Bundle();
                        // Multi-select is requested only through this intent extra; when
                        // allowMultiSelect is false no extras are set at all.
                        extras.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, true);
                        chooserManager.setExtras(extras);
                    }

                    chooserManager.setImageChooserListener(new ImageChooserListener() {
                        // Shared path for both chosen callbacks: each image keeps its original
                        // file path plus the string EncodeToBase64 makes from the bitmap decoded
                        // with maxSize, then the chooser's temporary folder is cleared before one
                        // result is sent.
                        public void OnImagesPicked(ArrayList<ChosenImage> images) {
                            AN_GalleryPickResult result = new AN_GalleryPickResult();
                            Iterator<ChosenImage> iterator = images.iterator();

                            while (iterator.hasNext()) {
                                ChosenImage chosenImage = iterator.next();
                                AN_Image image = new AN_Image();
                                image.m_path = chosenImage.getFilePathOriginal();
                                Bitmap bmp = AN_BitmapFactory.DecodeFile(chosenImage.getFilePathOriginal(), maxSize);
                                image.m_base64String = AN_BitmapFactory.EncodeToBase64(bmp);
                                result.AddImage(image);
                            }

                            AN_Gallery.DeleteChooserTmpDirectory();
                            AN_UnityBridge.sendCallback(callback, result);
                        }

                        // Wraps a single image in a one-element list so it takes the same path as
                        // a multiple selection.
                        public void onImageChosen(ChosenImage image) {
                            ArrayList<ChosenImage> list = new ArrayList<ChosenImage>();
                            list.add(image);
                            this.OnImagesPicked(list);
                        }

                        public void onImagesChosen(ChosenImages images) {
                            ArrayList<ChosenImage> imagesArray = new ArrayList<ChosenImage>();

                            for (int i = 0; i < images.size(); ++i) {
                                ChosenImage img = images.getImage(i);
                                imagesArray.add(img);
                            }

                            this.OnImagesPicked(imagesArray);
                        }

                        // Errors skip the temporary folder cleanup and report code 1 with the
                        // chooser's reason as the message.
                        public void onError(String reason) {
                            AN_GalleryPickResult result = new AN_GalleryPickResult(1, reason);
                            AN_UnityBridge.sendCallback(callback, result);
                        }
                    });
                    chooserManager.choose();
                    // When the picker returns, the proxy activity is finished first and the data
                    // is then handed to the chooser, which calls one of the listener methods
                    // above.
                    activity.AddActivityResultListener(new AN_ActivityResultCallback() {
                        public void onActivityResult(int requestCode, int resultCode, Intent intent) {
                            activity.finish();
                            chooserManager.submit(requestCode, intent);
                        }
                    });
                } catch (Exception e) {
                    // Code 100 covers any exception while creating or starting the chooser;
                    // getMessage may be null.
                    AN_GalleryPickResult result = new AN_GalleryPickResult(100, e.getMessage());
                    AN_UnityBridge.sendCallback(callback, result);
                }

            }
        });
    }

    /**
     * Reports through callback with an AN_GallerySaveResult: the saved path on success, 100 if the
     * folder cannot be created, 101 if an existing file cannot be deleted, or -1 with the message
     * of anything thrown.
     */
    public static void SaveImageToGallery(String base64Image, String directoryName, String imageTitle, int imageFormatIndex, final AN_CallbackJsonHandler callback) {
        AN_GallerySaveResult result;
        try {
            byte[] imageBytes = AN_Base64.decode(base64Image);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
            // Index 0 selects JPEG and every other value PNG, which also picks the extension
            // below: title shot with index 1 is saved as shot.png.
            if(imageFormatIndex != 0) {
                compressFormat = Bitmap.CompressFormat.PNG;
            }

            // decodeByteArray returns null for bytes it cannot decode; the compress call below
            // then throws, which ends in the -1 result.
            Bitmap image = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            File imageRootDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), directoryName);
            AN_Logger.Log("imageRootDirectory.exists(): " + imageRootDirectory.exists());
            if(!imageRootDirectory.exists()) {
                AN_Logger.Log("appDirectory does not exists. let\'s create one");
                if(!imageRootDirectory.mkdirs()) {
                    result = new AN_GallerySaveResult(100, "Not able to create directory with path: " + imageRootDirectory.getPath());
                    AN_UnityBridge.sendCallback(callback, result);
                    return;
                }
            }

            String fileName = imageTitle + (compressFormat == Bitmap.CompressFormat.JPEG?".jpg":".png");
            File imageInternalFile= new File(imageRootDirectory, fileName);
            // A file of the same name is replaced: it is deleted first, and failure to delete
            // stops the save with code 101.
            if(imageInternalFile.exists()) {
                AN_Logger.Log("The file with the same name already exists. Let\'s remove it");
                if(!imageInternalFile.delete()) {
                    result = new AN_GallerySaveResult(101, "Unable to delete file: " + imageInternalFile.getAbsolutePath());
                    AN_UnityBridge.sendCallback(callback, result);
                    return;
                }
            }

            OutputStream stream = new FileOutputStream(imageInternalFile);
            try {
                // Quality 100 is the highest setting and PNG ignores it; the finally block closes
                // the stream even when compression throws.
                image.compress(compressFormat, 100, stream);
                stream.flush();
            } finally {
                stream.close();
            }
            // Registers the written file by its absolute path under _data; bucket_id is the String
            // hashCode of the file's lower-cased path and bucket_display_name its lower-cased file
            // name.
            ContentValues values = new ContentValues();
            values.put("title", imageTitle);
            values.put("description", "");
            values.put("datetaken", System.currentTimeMillis());
            values.put("bucket_id", imageInternalFile.toString().toLowerCase(Locale.US).hashCode());
            values.put("bucket_display_name", imageInternalFile.getName().toLowerCase(Locale.US));
            values.put("_data", imageInternalFile.getAbsolutePath());
            AN_UnityBridge.currentActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            result = new AN_GallerySaveResult(imageInternalFile.getAbsolutePath());
        } catch (Exception e) {
            result = new AN_GallerySaveResult(-1, e.getMessage());
        }

        AN_UnityBridge.sendCallback(callback, result);
    }

    /**
     * Removes the files directly inside the chooser's temporary folder on external storage, then
     * the folder; delete results are ignored, and File.delete leaves any folder that still has
     * contents.
     */
    private static void DeleteChooserTmpDirectory() {
        File chooserDir = new File(Environment.getExternalStorageDirectory() + "/bichooser");
        if (chooserDir.isDirectory()) {
            String[] children = chooserDir.list();

            for (int i = 0; i < children.length; ++i) {
                AN_Logger.Log("chooser file deleted " + children[i]);
                new File(chooserDir, children[i]).delete();
            }
        }
        chooserDir.delete();
    }
}
