/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, building RSSItem objects
 * into an RSSFeed. A start tag named item begins a new RSSItem, and the tags after it fill that
 * item: title, guid (stored as the link), description, pubDate and the url attribute of
 * media:thumbnail. The item's end tag adds it to the feed, and the channel's end tag stops the
 * loop. Any exception is printed and the feed built so far is returned, which is null if parsing
 * failed before the feed was created.
 */
package com.renvovik.enarnews.nytimes;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class NYTimesFeedParser {

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	/**
	 * These per-tag fields hold only the most recent value read and are overwritten for each item.
	 */
	private String link, description, image, pubDate, title, feedburner, guid;
	private String tagName = null, urlString;

	public static final String ITEM = "item", CHANNEL = "channel",
			TITLE = "title", LINK = "guid", DESCRIPTION = "description",
			ENCLOSURE = "media:thumbnail", PUBLISHEDDATE = "pubDate",
			GUID = "xxxx", FEEDBURNERORIGLINK = "feedburner:origLink";
	private InputStream urlStream;

	/**
	 * Only the URL is stored; each call to parse downloads it again.
	 */
	public NYTimesFeedParser(String urlString) {
		this.urlString = urlString;
	}

	/**
	 * Returns the raw response stream, which the caller must close; connection and read errors are
	 * thrown as IOException.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	public RSSFeed parse() {

		int event = 0;
		try {

			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();

			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);

			event = parser.getEventType();
			boolean done = false;
			// A placeholder item exists before any item tag, so channel-level title or description
			// values have somewhere to go. They are discarded when the first item tag replaces
			// this object.
			rssItem = new RSSItem();
			// Create RSSFeed Object to hold RSS Items
			rssFeed = new RSSFeed();

			// Stops at the end of the document or when the channel closes
			while (event != XmlPullParser.END_DOCUMENT && !done) {

				// Get the name of the tag (eg channel, item, image, title,
				// description ..etc)
				tagName = parser.getName();
				try {
					// getName is null for text and document events, so the log call is wrapped;
					// only the START_TAG and END_TAG branches compare tagName.
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}
				switch (event) {

				case XmlPullParser.START_TAG:
					// If you get an item tag then create new RSS Item Object
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}

					if (tagName.equals(TITLE)) {
						// nextText consumes the element's text and its end tag, so parser.next()
						// below moves past the end tag and the switch never sees it.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);
					}

					// LINK matches the guid element, so each item's link is taken from its guid
					// text.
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
						// media:thumbnail carries its image address in a url attribute rather than
						// in text, so nextText is not used here.
						image = parser.getAttributeValue(null, "url");

						rssItem.set_image(image);
					}

					if (tagName.equals(NYTimesFeedParser.PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();

						// A trailing " GMT" is removed from the stored date, while the log still
						// shows the full pubDate text.
						rssItem.set_date(pubDate.replace(" GMT", ""));
						Log.d("NEWPARSER DATE", pubDate);
					}

					if (tagName.equals(NYTimesFeedParser.GUID)) {
						guid = parser.nextText().toString();

						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(NYTimesFeedParser.FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}
					break;

				case XmlPullParser.END_TAG:
					// Ending the channel sets done, so anything after it in the document is
					// ignored.
					if (tagName.equals(CHANNEL)) {

						done = true;
					}

					else if (tagName.equals("item")) {

						// Items are added only when their end tag is reached, so an item cut off
						// by an error is never added.
						rssFeed.addItem(rssItem);

					}

					break;
				}
				event = parser.next();
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			// The stream is closed whether parsing succeeded or threw.
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
