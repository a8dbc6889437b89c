// Stand-in for the legacy AdMob SDK's AdActivity, named in the manifest: the ad service is not
// rebuilt; nothing starts it and it does nothing.
package com.google.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
