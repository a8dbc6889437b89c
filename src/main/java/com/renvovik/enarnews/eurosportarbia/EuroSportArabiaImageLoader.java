package com.renvovik.enarnews.eurosportarbia;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the eurosportarbia list's images; ImageLoader does the work. */
public class EuroSportArabiaImageLoader extends ImageLoader {
	public EuroSportArabiaImageLoader(Context context) {
		super(context);
	}
}
