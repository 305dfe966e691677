/*
 * Runs each plug-in entry point in turn on one Robolectric activity set as
 * UnityPlayer.currentActivity, and prints what comes out: callback JSON, a dialog title, started
 * intents and log lines. The consent overlay is ticked and confirmed, and a terms dialog is shown
 * and closed. startGame and the rate dialog's positive button each start an activity. The given
 * image is then saved to the gallery and picked back, the permissions proxy is created, and a
 * partner setting is stored and read through zzg.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.daltaro.rateme.RateMe;
import com.google.android.gms.internal.stable.zzg;
import com.google.settings.PartnerSettingsProvider;
import com.quavoro.android.support.v4.app.AN_PermissionsProxyActivity;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.utility.AN_ProxyActivity;
import com.quavoro.gallery.AN_Gallery;
import com.unity3d.player.UnityPlayer;
import com.vivo.utils.XieYiUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Plays Unity's part, and no more: owns the activity, calls each entry point of the plug-in once,
 * launches the activities it starts and answers the gallery's pick with the image given on the
 * command line. Run: mvn test -Dtest=UnityHostExample -Dimage=PATH
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    private final AN_CallbackJsonHandler printJson = json -> System.out.println("callback: " + json);

    @Test
    public void run() throws Exception {
        // Sends Android log output, such as the UnityPlayer lines, to standard output.
        ShadowLog.stream = System.out;
        // The path comes from the image system property; without it getProperty gives null and new
        // File throws.
        File image = new File(System.getProperty("image"));
        Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = unity;

        XieYiUtils.initView(unity);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(unity.getWindowManager())).getViews();
        // The overlay is taken as the last view in the window manager's list, the one initView has
        // just added.
        View overlay = windows.get(windows.size() - 1);
        Views.find(overlay, CheckBox.class, null).setChecked(true);
        Views.find(overlay, Button.class, "开始游戏").performClick();

        // Shows a terms dialog directly, then closes it with its positive button and lets the main
        // looper run.
        XieYiUtils.ShowDialog(unity, 1);
        System.out.println("dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        XieYiUtils.startGame(unity, Activity.class);
        System.out.println("started: " + shadowOf(unity).getNextStartedActivity());

        RateMe.askToRate(unity.getPackageName(), "Rate us", "Do you like the game?", "Rate", "Later", "No");
        // BUTTON_POSITIVE carries the Rate label, whose click is expected to start the store page
        // for this package.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started: " + shadowOf(unity).getNextStartedActivity());

        // The raw file bytes as one-line Base64; format 1 saves them as saved.png in
        // Pictures/Example.
        String base64 = Base64.encodeToString(Files.readAllBytes(image.toPath()), Base64.NO_WRAP);
        AN_Gallery.SaveImageToGallery(base64, "Example", "saved", 1, printJson);

        // A single pick with max size 32; the proxy is built by hand and given the image's file
        // URI as the gallery's answer, so the callback prints the image as Base64.
        AN_Gallery.PickImageFromGallery(32, 291, false, printJson);
        AN_ProxyActivity proxy = Robolectric.buildActivity(AN_ProxyActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
        Intent pick = shadowOf(proxy).getNextStartedActivityForResult().intent;
        shadowOf(proxy).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));

        // Building the activity runs its onCreate, which hands the proxy to this callback for
        // printing.
        AN_PermissionsProxyActivity.Create(activity -> System.out.println("created: " + activity));
        Robolectric.buildActivity(AN_PermissionsProxyActivity.class, shadowOf(unity).getNextStartedActivity()).setup();

        // Registers the settings provider under its authority so that both the insert and zzg's
        // reads reach it.
        Robolectric.setupContentProvider(PartnerSettingsProvider.class, "com.google.settings");
        ContentResolver resolver = unity.getContentResolver();
        ContentValues row = new ContentValues();
        row.put("name", "level");
        row.put("value", "7");
        resolver.insert(Uri.parse("content://com.google.settings/partner"), row);
        System.out.println("partner setting level: " + zzg.zza(resolver, "level", "none") + ", as int " + zzg.getInt(resolver, "level", 0));
    }
}
