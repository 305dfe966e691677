package com.quavoro.core.utility;

import com.google.gson.Gson;
import com.quavoro.core.interfaces.AN_CallbackJsonHandler;
import com.quavoro.core.templates.SA_Result;
import com.unity3d.player.UnityPlayer;

/**
 * Extends UnityPlayer only so that currentActivity is Unity's own static field, not a copy.
 */
public class AN_UnityBridge extends UnityPlayer {

    /**
     * Hands the result, with all its public m_ fields, to Unity as JSON.
     */
    public static void sendCallback(AN_CallbackJsonHandler callback, SA_Result result) {
        callback.OnResult(new Gson().toJson(result));
    }
}
