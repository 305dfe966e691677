/*
 * Shows a native three-button rating dialog over the Unity activity and reports the user's choice
 * back to Unity. askToRate only schedules the work on the UI thread, where the dialog is built and
 * shown. Each button's listener sends one message to the Unity object named RateMeListener, and
 * the rate button also opens the store page for the given package.
 */
package com.daltaro.rateme;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class RateMe
{
    public static void askToRate(final String packageName, final String title, final String msg, final String rateButton,
            final String remindMeButton, final String cancelButton)
    {
        Log.d("daltaro-rateme-unity", "rateMyApplication");

        // Dialogs must be created and shown on the UI thread, so everything below runs later and
        // askToRate returns before the dialog appears.
        UnityPlayer.currentActivity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                AlertDialog.Builder dialog = new AlertDialog.Builder(UnityPlayer.currentActivity);
                // Cancelable, so the back key closes the dialog without any button listener
                // running, and Unity then receives no message.
                dialog.setCancelable(true);

                dialog.setTitle(title);
                dialog.setMessage(msg);

                //add the button 'Rate'
                dialog.setPositiveButton(rateButton, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which)
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                        UnityPlayer.UnitySendMessage("RateMeListener", "OnRateClicked", "Rate");
                        UnityPlayer.currentActivity.startActivity(intent);
                    }
                });

                //add the button 'remind me later'
                dialog.setNeutralButton(remindMeButton, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UnityPlayer.UnitySendMessage("RateMeListener", "OnRemindMeClicked", "RemindMe");
                        // Here dialog is the listener's DialogInterface parameter, which shadows
                        // the builder variable of the same name.
                        dialog.dismiss();
                    }
                });

                //add the button 'no thanks'
                dialog.setNegativeButton(cancelButton, new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        UnityPlayer.UnitySendMessage("RateMeListener", "OnCancelClicked", "Cancel");
                        dialog.dismiss();
                    }
                });

                dialog.create().show();
            }
        });
    }
}
