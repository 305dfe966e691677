/*
 * Callback that receives a newly created activity of type T.
 */
package com.quavoro.core.interfaces;

public interface AN_ActivityCreateCallback<T> {
    void OnCreate(T activity);
}
