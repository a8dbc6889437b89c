/*
 * Holds the six text fields of one feed item: a parser calls the setters while reading, and the
 * screens read the values back through the getters. Each setter just replaces the stored value.
 */
package com.renvovik.enarnews.xmlpullparser;

import java.io.Serializable;

/**
 * One headline of a feed, as a parser fills it in. Serializable because whole feeds travel in
 * Intents.
 */
public class RSSItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private String _title = null;
	/**
	 * Unlike the other fields this starts non-null, so reading the description before a parser
	 * sets it gives no null.
	 */
	private String _description = "";
	private String _date = null;
	private String _image = null;
	private String _nImage = null;
	private String _link = null;

	public void set_title(String title) {
		_title = title;
	}

	public void set_description(String description) {
		_description = description;
	}

	public void set_date(String pubdate) {
		_date = pubdate;
	}

	public void set_image(String image) {
		_image = image;
	}

	public void set_nImage(String nImage) {
		_nImage = nImage;
	}

	public void set_link(String link) {
		_link = link;
	}

	public String get_title() {
		return _title;
	}

	public String get_description() {
		return _description;
	}

	public String get_date() {
		return _date;
	}

	public String get_image() {
		return _image;
	}

	public String get_nImage() {
		return _nImage;
	}

	public String get_link() {
		return _link;
	}
}
