/*
 * Drives RateMe.askToRate on a Robolectric activity and checks the dialog it shows: its title, its
 * message and the label of each of its three buttons. After each click, the newest log line under
 * the UnityPlayer tag must name the listener, its handler and a word for that button. At the end,
 * the first activity the host started must be a VIEW of the market details page for the given
 * package.
 */
package com.daltaro.rateme;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RateMeTest {

    @Test
    public void eachButtonTellsUnityAndRateOpensTheStorePage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // askToRate gets no activity argument, so the test expects both the dialog and the store
        // intent to go through this static field.
        UnityPlayer.currentActivity = activity;
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_NEGATIVE};
        String[] labels = {"Rate", "Later", "No"};
        String[] sent = {"RateMeListener OnRateClicked Rate", "RateMeListener OnRemindMeClicked RemindMe", "RateMeListener OnCancelClicked Cancel"};
        for (int i = 0; i < buttons.length; i++) {
            RateMe.askToRate("com.example.game", "Rate us", "Enjoying it?", "Rate", "Later", "No");
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Rate us", shadowOf(dialog).getTitle());
            assertEquals("Enjoying it?", shadowOf(dialog).getMessage());
            assertEquals(labels[i], dialog.getButton(buttons[i]).getText().toString());
            dialog.getButton(buttons[i]).performClick();
            // Lets the click's queued main-looper work run before the log is read.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> log = ShadowLog.getLogsForTag("UnityPlayer");
            assertEquals(sent[i], log.get(log.size() - 1).msg);
        }
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.game", store.getDataString());
    }
}
