/*
 * Registers PartnerSettingsProvider under its authority and checks zzg's two lookups by name. zza
 * must return the stored text, or the default when the name is absent. The test expects getInt to
 * parse the text and to give -1, not its default of 5, when the name is absent or the text is not
 * a number.
 */
package com.google.android.gms.internal.stable;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import com.google.settings.PartnerSettingsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class zzgTest {

    private static void store(ContentResolver resolver, String name, String value) {
        ContentValues row = new ContentValues();
        row.put("name", name);
        row.put("value", value);
        resolver.insert(Uri.parse("content://com.google.settings/partner"), row);
    }

    @Test
    public void readsStoredSettingsAndFallsBackWhenAbsent() {
        Robolectric.setupContentProvider(PartnerSettingsProvider.class, "com.google.settings");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        assertEquals("fallback", zzg.zza(resolver, "level", "fallback"));
        assertEquals(-1, zzg.getInt(resolver, "level", 5));

        store(resolver, "level", "42");
        // An empty value still counts as present: zza must return it, not the fallback.
        store(resolver, "empty", "");
        store(resolver, "word", "abc");
        assertEquals("42", zzg.zza(resolver, "level", "fallback"));
        assertEquals(42, zzg.getInt(resolver, "level", 5));
        assertEquals("", zzg.zza(resolver, "empty", "fallback"));
        assertEquals(-1, zzg.getInt(resolver, "word", 5));
    }
}
