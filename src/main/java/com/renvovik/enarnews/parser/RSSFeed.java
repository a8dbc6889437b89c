package com.renvovik.enarnews.parser;

/**
 * The feed that the DOM parsers fill in; its items are the DOM parsers' items.
 */
public class RSSFeed extends com.renvovik.enarnews.xmlpullparser.RSSFeed {

	private static final long serialVersionUID = 1L;

	@Override
	public RSSItem getItem(int location) {
		return (RSSItem) super.getItem(location);
	}
}
