package com.renvovik.enarnews.alshark;

import com.renvovik.enarnews.saudishift.SaudiShiftFeedParser;

/**
 * Reads Al Sharq's WordPress feeds: text and image from content:encoded.
 */
public class AlSharkFeedParser extends SaudiShiftFeedParser {

	public AlSharkFeedParser(String url) {
		super(url);
	}
}
