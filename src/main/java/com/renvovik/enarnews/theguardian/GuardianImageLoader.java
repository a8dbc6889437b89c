package com.renvovik.enarnews.theguardian;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the theguardian list's images; ImageLoader does the work. */
public class GuardianImageLoader extends ImageLoader {
	public GuardianImageLoader(Context context) {
		super(context);
	}
}
