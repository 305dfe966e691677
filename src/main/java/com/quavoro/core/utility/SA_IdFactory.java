/*
 * Makes ids from random UUID strings, such as proxy callback keys.
 */
package com.quavoro.core.utility;

import java.util.UUID;

public class SA_IdFactory {

    public static String RandomString() {
        return UUID.randomUUID().toString();
    }
}
