package com.renvovik.enarnews.bbcenglish;

import com.renvovik.enarnews.usatoday.USATodayFeedParser;

/**
 * Reads BBC News RSS 2.0 feeds, whose image is the media:thumbnail url.
 */
public class BBCEnglishFeedParser extends USATodayFeedParser {

	public BBCEnglishFeedParser(String url) {
		super(url);
	}
}
