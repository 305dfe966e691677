/*
 * Lets code outside an activity obtain a live Activity. Create stores a callback under a random id
 * and starts this activity with that id in its intent. onCreate removes the callback and hands it
 * the new instance. The caller can then add result listeners, and each onActivityResult is passed
 * to every one of them in the order they were added.
 */
package com.quavoro.core.utility;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.quavoro.core.interfaces.AN_ActivityCreateCallback;
import com.quavoro.core.interfaces.AN_ActivityResultCallback;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Transparent host activity that hands itself back to a caller and passes on the results of the
 * activities it starts.
 */
public class AN_ProxyActivity extends Activity {

    private static final String CALLBACK_ID = "CALLBACK_ID";
    /**
     * Static so that a callback outlives the gap between Create and the new instance's onCreate;
     * an entry stays only until that onCreate removes it.
     */
    private static HashMap<String, AN_ActivityCreateCallback> m_callbacks = new HashMap<String, AN_ActivityCreateCallback>();
    private ArrayList<AN_ActivityResultCallback> m_activityResultCallbacks = new ArrayList<AN_ActivityResultCallback>();

    public static void Create(AN_ActivityCreateCallback<AN_ProxyActivity> callback) {
        Intent intent = new Intent(AN_UnityBridge.currentActivity, AN_ProxyActivity.class);
        String callbackId = SA_IdFactory.RandomString();
        intent.putExtra(CALLBACK_ID, callbackId);
        m_callbacks.put(callbackId, callback);
        AN_UnityBridge.currentActivity.startActivity(intent);
    }

    public void AddActivityResultListener(AN_ActivityResultCallback callback) {
        m_activityResultCallbacks.add(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (AN_ActivityResultCallback callback : m_activityResultCallbacks) {
            callback.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hands over in onCreate, not onStart: onStart runs again when a started activity returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String callbackId = this.getIntent().getStringExtra(CALLBACK_ID);
        // Remove rather than get, so each callback fires at most once; an instance recreated with
        // the same intent finds no entry and hands nothing over.
        AN_ActivityCreateCallback callback = m_callbacks.remove(callbackId);
        if (callback != null) {
            callback.OnCreate(this);
        }
    }
}
