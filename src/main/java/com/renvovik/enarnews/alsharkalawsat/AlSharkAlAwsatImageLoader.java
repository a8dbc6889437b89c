package com.renvovik.enarnews.alsharkalawsat;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the alsharkalawsat list's images; ImageLoader does the work. */
public class AlSharkAlAwsatImageLoader extends ImageLoader {
	public AlSharkAlAwsatImageLoader(Context context) {
		super(context);
	}
}
