/*
 * Checks that zzm.zza keeps one list per throwable object, told apart by identity rather than by
 * equals. LookAlike makes any two instances equal, with one hash code. A map keyed by equals would
 * therefore hand second the list filled for first, but the test expects a distinct list that is
 * still empty.
 */
package com.google.android.gms.internal.stable;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.List;

public class zzmTest {

    /** Equal to every other of its kind, so only identity tells two apart. */
    private static class LookAlike extends RuntimeException {
        @Override
        public boolean equals(Object other) {
            return other instanceof LookAlike;
        }

        @Override
        public int hashCode() {
            return 1;
        }
    }

    @Test
    public void keepsOneListPerThrowableObject() {
        zzm lists = new zzm();
        Throwable first = new LookAlike();
        Throwable second = new LookAlike();
        List<Throwable> firstList = lists.zza(first, true);
        assertSame(firstList, lists.zza(first, true));
        assertNotSame(firstList, lists.zza(second, true));
        firstList.add(new RuntimeException());
        assertTrue(lists.zza(second, true).isEmpty());
    }
}
