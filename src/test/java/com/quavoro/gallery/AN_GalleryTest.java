/*
 * Tests AN_Gallery's two entry points against a Robolectric host activity, parsing each callback's
 * JSON into results in the order of arrival. SaveImageToGallery is expected to write the decoded
 * image into the public Pictures folder under the given folder and name. It uses a .png or .jpg
 * extension by its format argument, inserts a MediaStore row and reports the path or an error
 * code. PickImageFromGallery starts AN_ProxyActivity, which starts the gallery pick for result; on
 * the answer, the images come back as Base64 scaled to the max size, and a cancel comes back as
 * code 1.
 */
package com.quavoro.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AN_GalleryTest {
    private final List<JsonObject> results = new ArrayList<>();
    private Activity unity;
    private File pictures;

    @Before
    public void setUp() {
        // Makes a start whose intent resolves to no activity throw, so the pick's intent must
        // match the activity registered next.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), gallery);
        unity = Robolectric.buildActivity(Activity.class).setup().get();
        // AN_ProxyActivity.Create starts from UnityPlayer.currentActivity, and the test reads
        // started activities and content inserts from this activity.
        UnityPlayer.currentActivity = unity;
        pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    /**
     * Parses a callback's JSON so that result fields such as m_code and m_images can be read by
     * name.
     */
    private void collect(String json) {
        results.add(JsonParser.parseString(json).getAsJsonObject());
    }

    /**
     * A blank ARGB bitmap of the given size as PNG bytes; only its size is checked later.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Turns a returned m_base64String back into a bitmap so that its size can be checked.
     */
    private static Bitmap decode(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    @Test
    public void savesTheImageReplacingAnOldFileAndAddsItToTheGallery() throws Exception {
        // An empty file already sits at the target path; the save must replace it, which the
        // 4-pixel width read back afterwards shows.
        File old = new File(pictures, "Game/shot.png");
        old.getParentFile().mkdirs();
        new FileOutputStream(old).close();

        AN_Gallery.SaveImageToGallery(Base64.encodeToString(png(4, 2), Base64.DEFAULT), "Game", "shot", 1, this::collect);
        assertEquals(1, results.size());
        // For format 1 and folder Game, m_path is the absolute path of Pictures/Game/shot.png.
        assertEquals(old.getAbsolutePath(), results.get(0).get("m_path").getAsString());
        assertEquals(4, BitmapFactory.decodeFile(old.getPath()).getWidth());
        // The save must also insert an image row into MediaStore whose _data column holds that
        // same path.
        ShadowContentResolver.InsertStatement insert = shadowOf(unity.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(old.getAbsolutePath(), insert.getContentValues().getAsString("_data"));

        // Format 0 writes the same name with a .jpg extension.
        AN_Gallery.SaveImageToGallery(Base64.encodeToString(png(4, 2), Base64.DEFAULT), "Game", "shot", 0, this::collect);
        assertTrue(new File(pictures, "Game/shot.jpg").isFile());
    }

    @Test
    public void reportsDataThatIsNoImageAndFilesThatCannotBeMadeOrReplaced() throws Exception {
        // Bytes that decode to no bitmap must give code -1 with a message.
        AN_Gallery.SaveImageToGallery(Base64.encodeToString("no image".getBytes(), Base64.DEFAULT), "Game", "bad", 1, this::collect);
        assertEquals(-1, results.get(0).get("m_code").getAsInt());
        assertNotNull(results.get(0).get("m_message"));

        pictures.mkdirs();
        // A plain file named blocked sits where the folder blocked must be made, so that folder
        // cannot be created and the save must report code 100.
        new File(pictures, "blocked").createNewFile();
        AN_Gallery.SaveImageToGallery(Base64.encodeToString(png(4, 2), Base64.DEFAULT), "blocked/sub", "shot", 1, this::collect);
        assertEquals(100, results.get(1).get("m_code").getAsInt());

        // kept.png is a directory that holds another directory, so the old entry cannot be
        // replaced and the save must report code 101; the size check shows one callback per call.
        File undeletable = new File(pictures, "Game/kept.png/inside");
        undeletable.mkdirs();
        AN_Gallery.SaveImageToGallery(Base64.encodeToString(png(4, 2), Base64.DEFAULT), "Game", "kept", 1, this::collect);
        assertEquals(3, results.size());
        assertEquals(101, results.get(2).get("m_code").getAsInt());
    }

    private File picture(String name, int width, int height) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(png(width, height));
        out.close();
        return file;
    }

    /** Runs the pick and gives the gallery's answer to the proxy activity; returns the proxy. */
    private AN_ProxyActivity pick(boolean multiple, int resultCode, Intent answer) {
        // The first argument is the max size: a 40x20 picture must come back at 16x8.
        AN_Gallery.PickImageFromGallery(16, 291, multiple, this::collect);
        // Setup runs the proxy's onCreate, which hands the proxy to its creation callback so that
        // the pick can be started from it.
        AN_ProxyActivity proxy = Robolectric.buildActivity(AN_ProxyActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
        Intent request = shadowOf(proxy).getNextStartedActivityForResult().intent;
        // A multiple pick must ask for several images through EXTRA_ALLOW_MULTIPLE.
        assertEquals(multiple, request.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Delivers the answer to the proxy's onActivityResult, which passes it to every result
        // listener added to it.
        shadowOf(proxy).receiveResult(request, resultCode, answer);
        // The proxy must finish itself once the result has been handled.
        assertTrue(proxy.isFinishing());
        return proxy;
    }

    @Test
    public void picksSeveralImagesScaledToMaxSizeAndRemovesTheChooserFolder() throws Exception {
        // Several picks travel as ClipData, which ImageChooserManager.submit reads ahead of the
        // intent's data.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(picture("wide.png", 40, 20)));
        clip.addItem(new ClipData.Item(Uri.fromFile(picture("small.png", 10, 10))));
        Intent answer = new Intent();
        answer.setClipData(clip);
        pick(true, Activity.RESULT_OK, answer);

        JsonObject result = results.get(0);
        assertEquals(0, result.get("m_code").getAsInt());
        assertEquals(2, result.getAsJsonArray("m_images").size());
        Bitmap wide = decode(result.getAsJsonArray("m_images").get(0).getAsJsonObject().get("m_base64String").getAsString());
        Bitmap small = decode(result.getAsJsonArray("m_images").get(1).getAsJsonObject().get("m_base64String").getAsString());
        // 40x20 with max size 16 gives a scale of 16/40 = 0.4, so 16 by round(20 × 0.4) = 8; the
        // 10x10 picture is within the limit and comes back unchanged.
        assertEquals(16, wide.getWidth());
        assertEquals(8, wide.getHeight());
        assertEquals(10, small.getWidth());
        // Picks are copied into bichooser under external storage; the test expects that folder to
        // be gone after the callback.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "bichooser").exists());
    }

    @Test
    public void picksOneImageAndReportsACancelledPick() throws Exception {
        // A single pick arrives as the intent's data, not as ClipData.
        pick(false, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture("one.png", 8, 8))));
        assertEquals(1, results.get(0).getAsJsonArray("m_images").size());

        // A cancelled pick with no data must report code 1 together with a message.
        pick(false, Activity.RESULT_CANCELED, null);
        assertEquals(1, results.get(1).get("m_code").getAsInt());
        assertNotNull(results.get(1).get("m_message"));
    }
}
