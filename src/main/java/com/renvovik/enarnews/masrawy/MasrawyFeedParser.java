package com.renvovik.enarnews.masrawy;

import com.renvovik.enarnews.yallakora.YallaKoraFeedParser;

/**
 * Reads Masrawy's RSS 2.0 feeds, whose image is taken from an img in the description or from an
 * enclosure.
 */
public class MasrawyFeedParser extends YallaKoraFeedParser {

	public MasrawyFeedParser(String url) {
		super(url);
	}
}
