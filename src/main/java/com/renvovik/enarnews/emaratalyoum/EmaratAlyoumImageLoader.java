package com.renvovik.enarnews.emaratalyoum;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the emaratalyoum list's images; ImageLoader does the work. */
public class EmaratAlyoumImageLoader extends ImageLoader {
	public EmaratAlyoumImageLoader(Context context) {
		super(context);
	}
}
