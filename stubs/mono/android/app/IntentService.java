// Stand-in for the .NET-for-Android runtime's Java side: the base of managed IntentService peers.
package mono.android.app;

public abstract class IntentService extends android.app.IntentService {
  public IntentService() {
    super("IntentService");
  }
}
