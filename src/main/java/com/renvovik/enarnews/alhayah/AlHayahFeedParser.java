package com.renvovik.enarnews.alhayah;

import com.renvovik.enarnews.almadina.AlMadinaFeedParser;

/**
 * Reads Al Hayat's RSS 2.0 feeds, whose image is the media:content url.
 */
public class AlHayahFeedParser extends AlMadinaFeedParser {

	public AlHayahFeedParser(String url) {
		super(url);
	}
}
