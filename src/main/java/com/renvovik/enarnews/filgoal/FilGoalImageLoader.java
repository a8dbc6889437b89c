package com.renvovik.enarnews.filgoal;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the filgoal list's images; ImageLoader does the work. */
public class FilGoalImageLoader extends ImageLoader {
	public FilGoalImageLoader(Context context) {
		super(context);
	}
}
