package com.renvovik.enarnews.nilemotors;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the nilemotors list's images; ImageLoader does the work. */
public class NileMotorsImageLoader extends ImageLoader {
	public NileMotorsImageLoader(Context context) {
		super(context);
	}
}
