package com.renvovik.enarnews.parser;

/**
 * The item that the DOM parsers fill in; the same fields as the pull parsers' item.
 */
public class RSSItem extends com.renvovik.enarnews.xmlpullparser.RSSItem {

	private static final long serialVersionUID = 1L;
}
