package com.renvovik.enarnews.eurosportarbiaen;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the eurosportarbiaen list's images; ImageLoader does the work. */
public class EuroSportArabiaEnImageLoader extends ImageLoader {
	public EuroSportArabiaEnImageLoader(Context context) {
		super(context);
	}
}
