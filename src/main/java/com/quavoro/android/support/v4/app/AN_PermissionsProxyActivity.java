/*
 * Starts a helper activity from the Unity activity, hands the started instance to a
 * caller-supplied callback, and then forwards runtime permission results to listeners registered
 * on it. Create stores the callback in a static map under a random id carried in the launch
 * intent. onStart reads that id back, removes the entry and invokes the callback with the
 * activity.
 */
package com.quavoro.android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;

import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_RequestPermissionsResult;
import com.quavoro.core.utility.AN_UnityBridge;
import com.quavoro.core.utility.SA_IdFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class AN_PermissionsProxyActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String CALLBACK_ID = "CALLBACK_ID";
    /**
     * Static so the callback outlives the Create call until the new instance starts; consumed
     * entries are removed.
     */
    private static HashMap<String, AN_ActivityCreateCallback> m_callbacks = new HashMap<String, AN_ActivityCreateCallback>();
    /**
     * Per instance, so listeners must be added to the activity passed to OnCreate; they are called
     * in the order added.
     */
    private ArrayList<AN_RequestPermissionsResult> m_requestPermissionsResultCallbacks = new ArrayList<AN_RequestPermissionsResult>();

    public static void Create(AN_ActivityCreateCallback<AN_PermissionsProxyActivity> callback) {

        Intent intent = new Intent(AN_UnityBridge.currentActivity, AN_PermissionsProxyActivity.class);
        String callbackId = SA_IdFactory.RandomString();
        intent.putExtra(CALLBACK_ID, callbackId);
        m_callbacks.put(callbackId, callback);
        AN_UnityBridge.currentActivity.startActivity(intent);
    }

    public void AddRequestPermissionsResultListner(AN_RequestPermissionsResult callback) {
        // Duplicates are not filtered; a listener added twice is called twice for each result.
        m_requestPermissionsResultCallbacks.add(callback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (AN_RequestPermissionsResult callback : m_requestPermissionsResultCallbacks) {
            callback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        String callbackId = this.getIntent().getStringExtra(CALLBACK_ID);
        // remove rather than get, so the callback runs only on the first onStart; later restarts
        // of the same instance find no entry and skip it.
        AN_ActivityCreateCallback callback = m_callbacks.remove(callbackId);
        if (callback != null) {
            callback.OnCreate(this);
        }
    }
}
