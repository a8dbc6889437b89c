/*
 * Downloads an RSS document over HTTP and turns it into an RSSFeed in one pass of a pull parser.
 * parse() keeps the current item in a field. A start <item> tag replaces that item, and child tags
 * fill its title, link, description, thumbnail URL and date. An end </item> appends it to the
 * feed, and </channel> stops the loop. Each instance is built around one URL, and parse() returns
 * whatever feed it has built even after an error.
 */
package com.renvovik.enarnews.usatoday;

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

public class USATodayFeedParser {
	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "media:thumbnail";
	public static final String ITEM = "item";
	public static final String GUID = "xxxx";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	private String feedburner;
	private String urlString;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String tagName = null;
	private String title;
	private String link;
	private String pubDate;
	private String description;
	private String guid;
	private String image;
	private InputStream urlStream;

	public USATodayFeedParser(String urlString) {
		this.urlString = urlString;
	}
	/**
	 * Opens a GET connection and returns the response body stream; connect or getInputStream
	 * throws IOException on failure, and the caller must close the stream.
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
			// A null encoding lets the parser detect the charset from the document itself.
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			boolean done = false;
			// Tags such as the channel's own title and link come before the first item, so they
			// are written into this initial item, which is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				tagName = parser.getName();
				try {
					// getName() is null for text and document events, so logging it can throw; the
					// empty catch keeps that from ending the loop.
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					if (tagName.equals(TITLE)) {
						// nextText() reads up to the element's end tag and leaves the parser
						// there. The next() at the bottom of the loop then moves past it, so that
						// END_TAG never reaches the switch.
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
						description = parser.nextText().toString().replace("Read full article", " ");
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);
					}
					// The factory's default parser is not namespace-aware, so the prefixed name
					// matches as a whole, and the URL comes from the tag's url attribute.
					if (tagName.equals(ENCLOSURE)) { 
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// The date is stored with the " GMT" suffix removed, so a value ending
						// "10:30:00 GMT" ends "10:30:00".
						rssItem.set_date(pubDate.replace(" GMT", ""));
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
					// Ending at </channel> stops reading even if the stream holds more.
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
			// Runs on every path, so the stream goes to Utils.closeQuietly even when parsing
			// throws.
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}
	public static String html2text(String html) {
		String b = Jsoup.parse(html).text();
		return b;
	}
}
