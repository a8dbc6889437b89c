package com.renvovik.enarnews.akhbarak;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the akhbarak list's images; ImageLoader does the work. */
public class AkhbarkImageLoader extends ImageLoader {
	public AkhbarkImageLoader(Context context) {
		super(context);
	}
}
