/*
 * Weak reference to a Throwable that compares by identity of its referent, for use as a map key.
 */
package com.google.android.gms.internal.stable;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

final class zzn extends WeakReference<Throwable> {

    /**
     * Captured at construction so hashCode stays the same after the referent is cleared, which
     * lets a map still locate the entry.
     */
    private final int identityHash;

    public zzn(Throwable th, ReferenceQueue<Throwable> referenceQueue) {
        // Java requires the super call first, so the null check can only follow it; a null queue
        // is accepted and means the reference is never enqueued.
        super(th, referenceQueue);
        if (th == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        this.identityHash = System.identityHashCode(th);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        zzn other = (zzn) obj;
        // Equal only when both hold the very same object, not objects that merely compare equal.
        if (this.identityHash != other.identityHash || get() != other.get()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }
}
