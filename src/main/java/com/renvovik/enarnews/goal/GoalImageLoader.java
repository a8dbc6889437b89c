package com.renvovik.enarnews.goal;

import android.content.Context;

import com.renvovik.enarnews.ImageLoader;

/** Loads the goal list's images; ImageLoader does the work. */
public class GoalImageLoader extends ImageLoader {
	public GoalImageLoader(Context context) {
		super(context);
	}
}
