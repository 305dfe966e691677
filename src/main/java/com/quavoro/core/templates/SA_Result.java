package com.quavoro.core.templates;

/**
 * Base of the results sent to Unity. The no-arg constructor means success (code 0); the public
 * m_ fields travel in the callback's JSON.
 */
public class SA_Result {
    public int m_code;
    public String m_message;

    public SA_Result() {}

    public SA_Result(int code, String message) {
        this.m_code = code;
        this.m_message = message;
    }
}
