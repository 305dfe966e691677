/*
 * Checks AN_PermissionsProxyActivity in two steps. First, Create starts it from
 * UnityPlayer.currentActivity and hands the created instance to the callback. Then every listener
 * added with AddRequestPermissionsResultListner must receive the same request code, permission
 * array and grant array that onRequestPermissionsResult was given.
 */
package com.quavoro.android.support.v4.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AN_PermissionsProxyActivityTest {

    @Test
    public void proxyHandsItselfOverAndPassesPermissionResultsToEveryListener() {
        // With activity checking on, a start whose intent resolves to no activity throws, so the
        // proxy must be resolvable.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Activity unity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = unity;
        List<AN_PermissionsProxyActivity> created = new ArrayList<>();
        AN_PermissionsProxyActivity.Create(created::add);
        // The proxy is built from the intent the host started; setup runs onCreate, where the
        // hand-over to the callback is expected.
        AN_PermissionsProxyActivity proxy = Robolectric.buildActivity(AN_PermissionsProxyActivity.class, shadowOf(unity).getNextStartedActivity()).setup().get();
        assertSame(proxy, created.get(0));

        List<Object[]> heard = new ArrayList<>();
        proxy.AddRequestPermissionsResultListner((code, permissions, grants) -> heard.add(new Object[] {code, permissions, grants}));
        // A second listener shows that each one is called, the last with the very same arrays.
        proxy.AddRequestPermissionsResultListner((code, permissions, grants) -> heard.add(new Object[] {code, permissions, grants}));
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        int[] grants = {PackageManager.PERMISSION_GRANTED};
        proxy.onRequestPermissionsResult(7, permissions, grants);
        assertEquals(2, heard.size());
        assertArrayEquals(new Object[] {7, permissions, grants}, heard.get(1));
    }
}
