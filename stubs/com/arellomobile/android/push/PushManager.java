// Stand-in for the Pushwoosh SDK's PushManager: the push service is not rebuilt; start-up
// registers nothing, so no push message arrives.
package com.arellomobile.android.push;

import android.content.Context;

public class PushManager {

	public PushManager(Context context, String appId, String senderId) {
	}

	public void onStartup(Context context) {
	}
}
