package com.renvovik.enarnews.bbcenglish;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the bbcenglish list's images; ImageLoader does the work. */
public class BBCEnglishImageLoader extends ImageLoader {
	public BBCEnglishImageLoader(Context context) {
		super(context);
	}
}
