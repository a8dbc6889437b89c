package com.renvovik.enarnews.filfan;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the filfan list's images; ImageLoader does the work. */
public class FilfanListImageLoader extends ImageLoader {
	public FilfanListImageLoader(Context context) {
		super(context);
	}
}
