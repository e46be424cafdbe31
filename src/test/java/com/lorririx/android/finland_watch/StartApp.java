package com.lorririx.android.finland_watch;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import lorririx.core.android.service.LorririxIntentetService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

// The host's part: boots the app from its manifest, starts LorririxIntentetService once for each action
// in -Dactions, waits for its worker and prints the runtime's log.
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    ServiceController<LorririxIntentetService> service = Robolectric.buildService(LorririxIntentetService.class).create();
    int startId = 0;
    for (String action : System.getProperty("actions", "").split(",")) {
      if (!action.isEmpty())
        service.withIntent(new Intent(action)).startCommand(0, ++startId);
    }
    for (Looper looper : ShadowLooper.getAllLoopers())
      shadowOf(looper).idle();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("monodroid"))
      System.out.println(item.msg);
  }
}
