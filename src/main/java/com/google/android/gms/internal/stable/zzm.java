/*
 * Keeps a thread-safe map from Throwables, matched by identity and held only weakly, to lists of
 * Throwables, creating an empty list on first request. Stored keys are zzn references registered
 * with a shared queue, so entries whose Throwable has been collected are dropped at the start of
 * the next zza call.
 */
package com.google.android.gms.internal.stable;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class zzm {

    private final ReferenceQueue<Throwable> referenceQueue;
    private final ConcurrentHashMap<zzn, List<Throwable>> lists;

    zzm() {
        lists = new ConcurrentHashMap<>(16, 0.75f, 10);
        referenceQueue = new ReferenceQueue<>();
    }

    public final List<Throwable> zza(Throwable th, boolean z) {
        // Each polled reference is a stored key whose referent was collected; its hash is
        // unchanged and it matches itself, so remove still finds its entry.
        while (true) {
            Reference<? extends Throwable> poll = referenceQueue.poll();
            if (poll == null) {
                break;
            }
            lists.remove(poll);
        }
        // A probe key without a queue, so this temporary reference is never enqueued once
        // discarded.
        zzn key = new zzn(th, null);
        List<Throwable> list = lists.get(key);
        if (list == null) {
            list = new Vector<>(2);
            // putIfAbsent settles a race: if another thread stored a list for the same Throwable
            // first, that list is returned and the new one is dropped.
            List<Throwable> existing = lists.putIfAbsent(new zzn(th, referenceQueue), list);
            if (existing == null) {
                return list;
            }
            return existing;
        }
        return list;
    }
}
