/*
 * Downloads an RSS document over HTTP and walks it with a pull parser, building an RSSFeed of
 * RSSItem objects. parse() opens the stream through downloadUrl. On each known START_TAG it reads
 * that element's text into the current item. An item END_TAG appends the item to the feed, and a
 * channel END_TAG ends the loop. The fields carry the state of one parse call. Any exception is
 * printed, and the feed built so far is returned.
 */
package com.renvovik.enarnews.elhadaf;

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

public class ElHadafFeedParser {

	// Names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "enclosure";
	public static final String ITEM = "item";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String GUID = "guid";
	private String pubDate;
	private String description;
	private String link;
	private String title;
	private String image;
	private String feedburner;
	private String guid;

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String tagName = null;
	private String urlString;

	public ElHadafFeedParser(String url) {
		this.urlString = url;
	}

	/**
	 * Opens a GET connection and returns the response body stream; the caller owns it and must
	 * close it, which parse does in its finally block.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {

		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();

		conn.setRequestMethod("GET");

		conn.setDoInput(true);

		conn.connect();

		// Starts the query
		InputStream stream = conn.getInputStream();
		return stream;
	}

	public RSSFeed parse() {

		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(this.urlString);
			// A null encoding lets the pull parser detect the encoding from the stream itself.
			parser.setInput(urlStream, null);

			// Returns the type of current event: START_TAG, END_TAG, etc..
			int eventType = parser.getEventType();
			boolean done = false;

			// A placeholder item exists before the first <item>, so channel-level title, link or
			// description tags write into an item that is replaced at the first <item> and never
			// added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// getName is null for text events, which is why the logging below is wrapped in a
				// try block.
				tagName = parser.getName();

				// tagName is null for text events, so logging it may fail
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}

				switch (eventType) {
				case XmlPullParser.START_TAG:

					// Every <item> start creates a fresh RSSItem, and the tags read until its
					// END_TAG fill that object.
					if (tagName.equals(ITEM)) {

						rssItem = new RSSItem();

					}
					if (tagName.equals(TITLE)) {

						// nextText consumes the text and leaves the parser on this element's
						// END_TAG, so the later parser.next() moves past it and the END_TAG branch
						// never sees title, link or similar closes.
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
						// Description bodies may carry HTML markup; only the plain text from
						// html2text is stored.
						rssItem.set_description(html2text(description));

						 Log.d("NEWPARSER DESC", description);

					}

					if (tagName.equals(PUBLISHEDDATE)) {

						pubDate = parser.nextText().toString();
						// The literal "GMT" is removed anywhere in the string before it reaches
						// DateFormat, so a value ending in " GMT" arrives with a trailing space.
						rssItem.set_date(DateFormat.dateFormat(pubDate
								.replace("GMT", "")));

						 Log.d("NEWPARSER DATE", pubDate);

					}

					if (tagName.equals(GUID)) {

						guid = parser.nextText().toString();

						 Log.d("NEWPARSER GUID", guid);

					}

					break;

				case XmlPullParser.END_TAG:

					// Closing the channel sets done, so nothing after the channel element is read.
					if (tagName.equals(CHANNEL)) {
						done = true;
					}

					if (tagName.equals(ITEM)) {

						// Items are added only when their close tag is reached, so an item cut off
						// by a stream failure is not in the result.
						rssFeed.addItem(rssItem);

					}
					break;
				default:
					break;
				}

				eventType = parser.next();

			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}

		// This is null if an exception occurs before the feed is created, for example when the
		// download fails.
		return rssFeed;
	}

	public static String html2text(String html) {
		// Jsoup builds a document from the HTML and text() returns its combined text with the tags
		// removed.
		return Jsoup.parse(html).text();
	}
}
