/*
 * Tests XieYiUtils' consent overlay on a Robolectric activity, finding views by class and shown
 * text through Views.find. initView must add linearLayout_root to the activity's window manager.
 * Until the check box is ticked, the start button only shows a toast. Once it is ticked, the
 * button saves the boolean preference xyfrist, removes the overlay and logs under the XieYi tag,
 * and a later initView adds no window. Each of the two link texts opens an AlertDialog taken from
 * Title and yszc, which Back does not close but its positive button does. startGame must start the
 * given activity class.
 */
package com.vivo.utils;

import static example.Views.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XieYiUtilsTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The views added directly to the activity's window manager, which is where the overlay must
     * appear.
     */
    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
    }

    @Test
    public void overlayStaysUntilTickedThenConsentIsSavedAndNotAskedAgain() {
        XieYiUtils.initView(activity);
        View overlay = XieYiUtils.linearLayout_root;
        assertTrue(windows().contains(overlay));
        assertNotNull(find(overlay, TextView.class, "使用条款和隐私政策"));
        assertNotNull(find(overlay, TextView.class, "我已经详细阅读并理解以下内容"));
        Button start = find(overlay, Button.class, "开始游戏");

        // Clicked before the box is ticked, the button only shows a toast, and the overlay stays.
        start.performClick();
        assertEquals("请勾选我已详细阅读选项", ShadowToast.getTextOfLatestToast());
        assertTrue(windows().contains(overlay));

        // The first check box in the overlay, found by its class alone since the text passed is
        // null.
        find(overlay, CheckBox.class, null).setChecked(true);
        start.performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("xyfrist", false));
        assertFalse(windows().contains(overlay));
        assertEquals("setVisibility(View.GONE)", ShadowLog.getLogsForTag("XieYi").get(0).msg);

        // Once consent is saved, a second initView must not add another window.
        int shown = windows().size();
        XieYiUtils.initView(activity);
        assertEquals(shown, windows().size());
    }

    @Test
    public void linksOpenTermsDialogsThatOnlyTheirButtonCloses() {
        XieYiUtils.initView(activity);
        // The link texts as shown, the first with its trailing newline; index i picks the matching
        // Title and yszc entries.
        String[] links = {"《游戏隐私政策》\n", "《使用许可及服务协议》"};
        for (int i = 0; i < links.length; i++) {
            find(XieYiUtils.linearLayout_root, TextView.class, links[i]).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(XieYiUtils.Title[i], shadowOf(dialog).getTitle());
            assertEquals(XieYiUtils.yszc[i], shadowOf(dialog).getMessage());
            // Back must leave the dialog showing; only its button closes it.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            assertEquals("确定", ok.getText().toString());
            ok.performClick();
            // Lets queued main-looper work run before isShowing is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void startGameStartsTheGivenActivity() {
        XieYiUtils.startGame(activity, Activity.class);
        assertEquals(Activity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
