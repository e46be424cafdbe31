// Stand-in for the .NET-for-Android runtime's Java side: the interface of Java peers of managed objects.
package mono.android;

public interface IGCUserPeer {
  void monodroidAddReference(Object obj);

  void monodroidClearReferences();
}
