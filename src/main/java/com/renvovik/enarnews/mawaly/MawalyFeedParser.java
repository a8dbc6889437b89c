/*
 * Downloads an RSS document over HTTP and walks it with a pull parser, turning each item element
 * into an RSSItem collected in an RSSFeed. The constructor only stores the URL. parse() does the
 * work: it uses downloadUrl to open the stream and html2text to flatten description HTML to plain
 * text. The parser, the current item and the last values read are instance fields, so one instance
 * should not run parse() from two threads at once.
 */
package com.renvovik.enarnews.mawaly;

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

public class MawalyFeedParser {

	public static final String ITEM = "item";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "image";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String CHANNEL = "channel";

	private String title, link, description, image, pubDate, guid, feedburner;


	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String urlString;
	private InputStream urlStream;
	private String tagName = null;


	public MawalyFeedParser(String url){

		this.urlString = url;

	}

	/**
	 * Opens a GET connection and returns the response body, which the caller must close; parse()
	 * does this in its finally block. An HTTP error status surfaces as an IOException from
	 * getInputStream.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn;
		conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	public RSSFeed parse() {

		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser take the charset from the XML declaration or its
			// default.
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();

			boolean done = false;
			// This item exists before any item element so that the channel's own title, link and
			// description, read ahead of the first item, have somewhere to go. The first item
			// start replaces it, so those values never reach the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				
				// getName is null for text events, and the empty catch keeps a failed log of a
				// null name from ending the loop. Tag names are compared only in the START_TAG and
				// END_TAG branches, where a name is always set.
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
						// nextText reads the element's text and leaves the parser on that
						// element's end tag. The switch therefore never sees that end tag, and the
						// next() at the bottom of the loop moves past it.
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
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}
					if (tagName.equals(ENCLOSURE)) {
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// A date ending in " EET" is stored without that suffix, so "10:00:00 EET"
						// becomes "10:00:00"; dates in other zones are kept unchanged.
						rssItem.set_date(pubDate.replace(" EET",""));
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
					// The closing channel tag stops the loop even if more content follows. The
					// inner break only leaves the switch, so next() still runs once before the
					// loop test.
					if (tagName.equals(CHANNEL)) {
						done = true;
						break;
					}
					if (tagName.equals(ITEM)) {
						// An item is added only when its end tag is seen, so an item cut off by a
						// stream error is lost.
						rssFeed.addItem(rssItem);
					}
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// A failure is printed and whatever was built is returned: null if the download or
			// parser setup failed before rssFeed was created, otherwise the items completed so
			// far.
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	/**
	 * Jsoup parses the fragment and returns its text with tags removed and whitespace collapsed,
	 * so "<p>Hi <b>there</b></p>" becomes "Hi there".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
