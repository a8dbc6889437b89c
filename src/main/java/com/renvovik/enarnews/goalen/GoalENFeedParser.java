package com.renvovik.enarnews.goalen;

import com.renvovik.enarnews.techcrunch.TechCrunchFeedParser;

/**
 * Reads Goal's English RSS 2.0 feed: image from the description or an enclosure, and the
 * pubDate kept in English.
 */
public class GoalENFeedParser extends TechCrunchFeedParser {

	public GoalENFeedParser(String url) {
		super(url);
	}
}
