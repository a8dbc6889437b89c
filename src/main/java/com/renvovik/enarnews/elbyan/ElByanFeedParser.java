/*
 * Downloads an RSS document with an HTTP GET and walks it with an XmlPullParser, building an
 * RSSFeed of RSSItem objects. parse() is the entry point, and it keeps its parser, stream and
 * current item in instance fields, so one instance should not run two parses at once. Each item
 * start tag begins a fresh RSSItem, and text and attributes from later tags are copied into it.
 * The item is added to the feed at its end tag. Any exception ends the walk quietly, so the caller
 * may get a partial feed, or null if the download failed on the first call.
 */
package com.renvovik.enarnews.elbyan;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ElByanFeedParser {
	// names of the XML tags
	public static final String CHANNEL = "channel";
	/**
	 * Matched against getName(), so the prefixed form only matches when the parser reports raw
	 * prefixed names, as a parser that is not namespace-aware does.
	 */
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";
	// string variable to be used in parsing
	private String urlString = null;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private InputStream urlStream;
	private RSSItem rssItem;

	// variables to hold tag data
	private String link;
	private String title;
	private String description;
	private String pubDate;
	private String guid;
	private String feedburner;
	private String image;
	private String tagName = null;

	public ElByanFeedParser(String urlString) {
		this.urlString = urlString;

	}

	/**
	 * The caller owns the returned stream and must close it. The connection itself is not
	 * disconnected here. HttpURLConnection reports an error status as an IOException from
	 * getInputStream.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Starts the query
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	public RSSFeed parse() {
		try {

			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();

			urlStream = downloadUrl(urlString);

			// A null encoding lets the parser take the encoding from the XML declaration or detect
			// it.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();

			boolean done = false;

			// Created before the loop so that channel-level title, link and description tags,
			// which come before the first item, have a target. That first object is replaced at
			// the first item tag without ever being added.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// getName() is null for text and document events. The try keeps a logging failure
				// from stopping the loop. The switch only dereferences tagName for start and end
				// tags, which always have a name.
				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}

				switch (eventType) {
				case XmlPullParser.START_TAG:

					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}

					if (tagName.equals(TITLE)) {
						// nextText() consumes the text and leaves the parser on the matching end
						// tag. If the element holds child elements it throws, and that ends the
						// whole parse.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);
					}
					if (tagName.equals(LINK)) {
						link = parser.nextText().toString();

						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}
					if (tagName.equals(DESCRIPTION)) {

						description = parser.nextText().toString();
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);
					}

					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// Reads the url attribute with no namespace. If the attribute is absent
						// the image is null.
						image = parser.getAttributeValue(null,
								"url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();

						rssItem.set_date(pubDate);
						Log.d("NEWPARSER DATE", pubDate);
					}
					if (tagName.equals(GUID)) {
						// guid and feedburner values are read, which advances past their text, but
						// they are not stored in the item.
						guid = parser.nextText().toString();

						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();

					}

					break;

				case XmlPullParser.END_TAG:

					// Closing the channel stops the loop even if more content follows.
					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
						// Adds the same object that was filled since the item start tag.
						rssFeed.addItem(rssItem);
					}
					break;
				}

				eventType = parser.next();

			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// Runs in finally, so the stream is passed to closeQuietly whether parsing succeeded
			// or failed.
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;
	}

}
