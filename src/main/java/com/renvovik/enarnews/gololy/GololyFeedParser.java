/*
 * Downloads an RSS document over HTTP and copies each item's title, link and publication date into
 * an RSSFeed. parse opens the stream with downloadUrl and walks the pull-parser events. It starts
 * a new RSSItem at each item start tag, fills it from the child tags, and adds it to the feed at
 * the item end tag. Parsing stops at the channel end tag or at the end of the document, and the
 * stream is then closed.
 */
package com.renvovik.enarnews.gololy;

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

public class GololyFeedParser {
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "content:encoded";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String ENCLOSURE = "enclosure";
	private String feedburner;
	private String title;
	private String link;
	private String description;
	private String pubDate;
	private String tagName = null;
	private String urlString;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private InputStream urlStream;
	private String guid;
	private String image;

	public GololyFeedParser(String urlString){
		this.urlString = urlString;
	}

	/**
	 * Returns the open response stream; the caller owns it and must close it, as parse does in its
	 * finally block.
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

	/**
	 * Any exception ends parsing and is only printed, so the returned feed may hold just the items
	 * completed so far. If the download itself fails, rssFeed keeps its earlier value, which is
	 * null on the first call.
	 */
	public RSSFeed parse() {
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding tells the pull parser to detect the encoding itself.
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			boolean inChannel = false;
			// Tags seen before the first item, such as the channel title, are written into this
			// placeholder. It is replaced at the first item start tag and is never added to the
			// feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !inChannel) {
				tagName = parser.getName();
				try {
					// getName is null for text events; the try keeps a logging failure from
					// breaking the loop.
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					if (tagName.equals(TITLE)) {
						// nextText reads the text and moves to the element's end tag, so that end
						// tag never reaches the switch below.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);

					}
					if (tagName.equals(LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);

					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// "GMT" is removed before the string reaches DateFormat.dateFormat, which
						// leaves a trailing space where the zone was.
						rssItem.set_date(DateFormat.dateFormat(pubDate
								.replace("GMT", "")));
						Log.d("NEWPARSER DATE", pubDate);
					}
					if (tagName.equals(GUID)) {
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}
					break;
				case XmlPullParser.END_TAG:
					// Setting inChannel ends the loop at the channel end tag, so anything after it
					// is not read.
					if (tagName.equals(CHANNEL)) {
						inChannel = true;
					} else if (tagName.equals(ITEM)) {
						rssFeed.addItem(rssItem);
					}

				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether parsing succeeded or failed.
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	// Converts HTML to plain text.
	public static String html2text(String html) {
		// Jsoup tolerates malformed markup, and text() returns the combined text of all nodes with
		// whitespace normalized.
		return Jsoup.parse(html).text();
	}

}
