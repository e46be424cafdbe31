// Stand-in for the .NET-for-Android runtime's Java side: creates and keeps the managed peers of Java objects.
package mono.android;

import android.util.Log;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class TypeManager {
  // Java instance to the managed type of its peer
  static final Map<Object, String> peers = Collections.synchronizedMap(new WeakHashMap<>());

  public static void Activate(String managedType, String signature, Object instance, Object[] args) {
    peers.put(instance, managedType);
    Log.i(Runtime.TAG, "activated " + managedType + " for " + instance);
  }

  // The managed side makes a peer of the bound type for an instance that has none when a handler runs.
  static String peerOf(Object instance, String managedType) {
    return peers.computeIfAbsent(instance, key -> managedType);
  }
}
