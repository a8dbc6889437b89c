// Stand-in for the legacy AdMob SDK's AdView: the ad service is not rebuilt; it is an empty View
// a layout can hold, so the app can show and hide it.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
