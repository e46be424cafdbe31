// Stand-in for the .NET-for-Android runtime's Java side: binds Java classes to managed types and, with no
// native library on this JVM, calls the bound handlers on the managed peers itself.
package mono.android;

import android.content.Intent;
import android.util.Log;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Runtime {
  static final String TAG = "monodroid";

  // "class#method" to { managed type, handler }
  static final Map<String, String[]> bindings = new ConcurrentHashMap<>();

  public static void register(String managedType, Class<?> javaType, String methods) {
    Map<String, String[]> bound = new HashMap<>();
    for (String entry : methods.split("\n")) {
      if (entry.isEmpty())
        continue;
      String[] parts = entry.split(":", 3);
      if (parts.length < 3 || !declaresNative(javaType, parts[0], parts[1]))
        throw new NoSuchMethodError("no native method " + javaType.getName() + "." + entry);
      bound.put(javaType.getName() + "#" + parts[0], new String[] {managedType, parts[2]});
    }
    bindings.putAll(bound);
    Log.i(TAG, "registered " + managedType + " for " + javaType.getName() + ", " + bound.size() + " method(s)");
  }

  static boolean declaresNative(Class<?> javaType, String name, String signature) {
    for (Method method : javaType.getDeclaredMethods()) {
      // Robolectric moves the native method of a class that it instruments to this name
      String declared = method.getName().replaceFirst("^\\$\\$robo\\$\\$(.*)\\$nativeBinding$", "$1");
      if (declared.equals(name) && Modifier.isNative(method.getModifiers())
          && MethodType.methodType(method.getReturnType(), method.getParameterTypes())
              .toMethodDescriptorString().equals(signature))
        return true;
    }
    return false;
  }

  // What a call of a bound native method does: the handler runs on the instance's managed peer.
  static void invokeNative(Object instance, String name, Object... args) {
    String[] binding = null;
    for (Class<?> type = instance.getClass(); binding == null && type != null; type = type.getSuperclass())
      binding = bindings.get(type.getName() + "#" + name);
    if (binding == null)
      throw new UnsatisfiedLinkError("no binding for " + instance.getClass().getName() + "." + name);
    StringBuilder call = new StringBuilder(TypeManager.peerOf(instance, binding[0]))
        .append('.').append(binding[1]).append('(');
    for (int i = 0; i < args.length; i++) {
      Object arg = args[i];
      call.append(i == 0 ? "" : ", ").append(arg instanceof Intent ? ((Intent) arg).toUri(0) : arg);
    }
    Log.i(TAG, call.append(')').toString());
  }
}
