/*
 * Robolectric tests of how LorririxIntentetService reaches its managed peer through the runtime
 * stubs. Constructing the exact class logs one activation. A started intent runs on the
 * IntentService worker and is logged as a call of the bound handler on that peer.
 */
package lorririx.core.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LorririxIntentetServiceTest {
  static final String MANAGED_TYPE = "Lorririx.Core.Android.Service.LorririxIntentetService, app.android,"
      + " Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";

  /**
   * Its constructor only runs the base one, so it shows whether a subclass instance activates a
   * peer.
   */
  static class Subclass extends LorririxIntentetService {
    Subclass() throws Throwable {
    }
  }

  static List<String> activations() {
    List<String> lines = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid")) {
      if (item.msg.startsWith("activated "))
        lines.add(item.msg);
    }
    return lines;
  }

  @Test
  public void startedServiceHandsTheIntentToItsManagedPeer() {
    Intent intent = new Intent("com.example.SYNC").putExtra("card", "gold");
    Robolectric.buildService(LorririxIntentetService.class, intent).create().startCommand(0, 1);
    // Idling every looper lets the IntentService worker handle the queued intent before the log is
    // read.
    for (Looper looper : ShadowLooper.getAllLoopers())
      shadowOf(looper).idle();
    List<String> activations = activations();
    // A single activation means the handler call reused the peer made at construction instead of
    // making another.
    assertEquals(1, activations.size());
    assertTrue(activations.get(0).startsWith("activated " + MANAGED_TYPE + " for "));
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("monodroid");
    // Runtime.invokeNative logs the handler call last, writing the intent with Intent.toUri(0),
    // which puts the action and the string extra in as action=com.example.SYNC; and S.card=gold;.
    String call = logs.get(logs.size() - 1).msg;
    assertTrue(call, call.startsWith(MANAGED_TYPE + ".GetOnHandleIntent_Landroid_content_Intent_Handler(#Intent;"
        + "action=com.example.SYNC;"));
    assertTrue(call, call.contains("S.card=gold;"));
  }

  @Test
  public void onlyTheExactClassActivatesItsPeer() throws Throwable {
    new Subclass();
    assertEquals(0, activations().size());
    LorririxIntentetService service = new LorririxIntentetService();
    assertEquals(List.of("activated " + MANAGED_TYPE + " for " + service), activations());
  }
}
