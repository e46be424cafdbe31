/*
 * Runs an Android IntentService whose intent handling is forwarded to a managed implementation
 * through the mono.android runtime, while the Java object keeps references to other objects on
 * that runtime's behalf.
 */
package lorririx.core.android.service;

import mono.android.app.IntentService;

public class LorririxIntentetService extends IntentService implements
		mono.android.IGCUserPeer {
	static final String __md_methods = "n_onHandleIntent:(Landroid/content/Intent;)V:GetOnHandleIntent_Landroid_content_Intent_Handler\n";

	static {
		// Registration at class load binds the native method listed in __md_methods to the managed
		// type.
		mono.android.Runtime.register(
				"Lorririx.Core.Android.Service.LorririxIntentetService, app.android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				LorririxIntentetService.class, __md_methods);
	}

	public LorririxIntentetService() throws java.lang.Throwable {
		super();
		// The exact-class check leaves subclasses to activate their own managed peer.
		if (getClass() == LorririxIntentetService.class) {
			mono.android.TypeManager
					.Activate("Lorririx.Core.Android.Service.LorririxIntentetService, app.android, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
							"", this, new java.lang.Object[] {});
		}
	}

	@Override
	public void onHandleIntent(android.content.Intent intent) {
		n_onHandleIntent(intent);
	}

	// Implemented on the managed side and bound through the runtime registration above.
	private native void n_onHandleIntent(android.content.Intent intent);

	/**
	 * Created on the first added reference and only cleared afterwards, never reset to null.
	 */
	java.util.ArrayList refList;

	@Override
	public void monodroidAddReference(java.lang.Object obj) {
		if (refList == null)
			refList = new java.util.ArrayList();
		refList.add(obj);
	}

	@Override
	public void monodroidClearReferences() {
		// The null check covers the case where no reference was ever added.
		if (refList != null)
			refList.clear();
	}
}
