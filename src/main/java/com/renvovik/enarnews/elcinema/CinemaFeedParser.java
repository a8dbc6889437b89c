/*
 * Downloads a feed with an HTTP GET and walks it with an XmlPullParser into an RSSFeed of RSSItem
 * objects. It follows the same event loop as the other feed parser, and its state is kept in
 * instance fields during parse(). Unlike that parser, it takes the date from "time" elements and
 * formats it, and it stores descriptions as plain text through Jsoup. Enclosures are not read into
 * items. Any exception ends the walk and returns whatever feed was built, or null if nothing was
 * built on the first call.
 */
package com.renvovik.enarnews.elcinema;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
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

public class CinemaFeedParser {
	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	/**
	 * The date comes from <time> elements, not from pubDate.
	 */
	public static final String PUBLISHEDDATE = "time";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";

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

	public CinemaFeedParser(String urlString) {
		this.urlString = urlString;

	}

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

			// A null encoding lets the parser detect the encoding from the document.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();

			boolean done = false;

			// Catches channel-level tags seen before the first item. That object is discarded at
			// the first item start tag.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				tagName = parser.getName();
				// getName() is null for non-tag events. The try keeps logging from breaking the
				// loop.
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
						// nextText() leaves the parser on the end tag. An element with child
						// elements makes it throw, which ends the parse.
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
						// The item gets the text with HTML tags stripped, while the log shows the
						// raw markup.
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();

						// replace removes every "GMT" in the string before formatting. A value
						// ending in " GMT" keeps a trailing space. The log shows the unmodified
						// value.
						rssItem.set_date(DateFormat.dateFormat(pubDate.replace("GMT", "")));
						Log.d("NEWPARSER DATE", pubDate);
					}
					if (tagName.equals(GUID)) {
						// Read only to advance past the element. The value is not stored in the
						// item.
						guid = parser.nextText().toString();

						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();

					}

					break;

				case XmlPullParser.END_TAG:

					// The end of the channel stops parsing even if the document continues.
					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
						rssFeed.addItem(rssItem);
					}
					break;
				}

				eventType = parser.next();

			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// In finally, so the stream is handed to closeQuietly on success and on failure.
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;
	}

	public static String html2text(String html) {
		// For example, "<b>Film</b> &amp; more" becomes "Film & more".
		return Jsoup.parse(html).text();
	}

}
