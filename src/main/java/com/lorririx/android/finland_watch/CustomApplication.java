/*
 * Application subclass that registers itself with the Mono runtime at startup and keeps added
 * objects reachable in a list until cleared.
 */
package com.lorririx.android.finland_watch;

import java.util.ArrayList;

import lorririx.app.LorririxApplication;

import mono.android.IGCUserPeer;

public class CustomApplication extends LorririxApplication implements IGCUserPeer {

  static final String __md_methods = "";
  ArrayList refList;

  public CustomApplication () throws Throwable
  {
  }

  public void onCreate() {
    // Registers this class with an empty method list before the base onCreate runs.
    mono.android.Runtime.register ("com.lorririx.android.finland_watch.CustomApplication, app.android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
        CustomApplication.class, __md_methods);
    super.onCreate();
  }

  public void monodroidAddReference (java.lang.Object obj)
  {
    // The list is created on the first add, so clearing before any add does nothing.
    if (refList == null)
      refList = new ArrayList ();
    refList.add (obj);
  }

  public void monodroidClearReferences ()
  {
    if (refList != null)
      refList.clear ();
  }
}
