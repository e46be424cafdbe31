/*
 * Robolectric tests of the Java peers of managed objects. One checks that starting the app
 * registers CustomApplication with the runtime with no native methods bound. The other drives, by
 * reflection, the reference list that CustomApplication and LorririxIntentetService each keep
 * through IGCUserPeer.
 */
package com.lorririx.android.finland_watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorririx.core.android.service.LorririxIntentetService;

import mono.android.IGCUserPeer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomApplicationTest {
  @Test
  public void appStartBindsTheManagedTypeWithNoMethod() {
    assertTrue(RuntimeEnvironment.getApplication() instanceof CustomApplication);
    // Runtime.register logs under this tag, and the assertion reads only the first entry, so the
    // app's registration must be logged before any other.
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("monodroid");
    assertEquals("registered com.lorririx.android.finland_watch.CustomApplication, app.android, Version=1.0.0.0,"
        + " Culture=neutral, PublicKeyToken=null for com.lorririx.android.finland_watch.CustomApplication, 0 method(s)",
        logs.get(0).msg);
  }

  @Test
  public void gcReferencesKeepDuplicatesAndNullsUntilCleared() throws Throwable {
    Object ref = new Object();
    for (IGCUserPeer peer : new IGCUserPeer[] {new CustomApplication(), new LorririxIntentetService()}) {
      Field field = peer.getClass().getDeclaredField("refList");
      field.setAccessible(true);
      // Clearing a peer that never stored a reference leaves the field null, so clearing does not
      // create the list.
      peer.monodroidClearReferences();
      assertNull(field.get(peer));
      peer.monodroidAddReference(ref);
      peer.monodroidAddReference(ref);
      peer.monodroidAddReference(null);
      ArrayList<?> refs = (ArrayList<?>) field.get(peer);
      assertEquals(Arrays.asList(ref, ref, null), refs);
      peer.monodroidClearReferences();
      // Clearing empties the same list rather than replacing it.
      assertSame(refs, field.get(peer));
      assertTrue(refs.isEmpty());
    }
  }
}
