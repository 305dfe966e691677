package com.quavoro.core.interfaces;

/**
 * Implemented on Unity's side (a proxy of its C# code): receives each result as JSON text.
 */
public interface AN_CallbackJsonHandler {
    void OnResult(String json);
}
