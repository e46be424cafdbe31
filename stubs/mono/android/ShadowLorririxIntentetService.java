// Stand-in for the .NET-for-Android runtime's native binding of LorririxIntentetService under Robolectric.
package mono.android;

import android.content.Intent;

import lorririx.core.android.service.LorririxIntentetService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowIntentService;

@Implements(LorririxIntentetService.class)
public class ShadowLorririxIntentetService extends ShadowIntentService {
  @RealObject
  LorririxIntentetService realService;

  @Implementation
  protected void n_onHandleIntent(Intent intent) {
    // The real runtime's native method runs the managed handler; this stub only logs the call with
    // the peer's type, the handler name and the intent's URI.
    Runtime.invokeNative(realService, "n_onHandleIntent", intent);
  }
}
