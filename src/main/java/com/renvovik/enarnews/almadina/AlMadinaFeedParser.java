/*
 * Downloads an RSS document over HTTP and builds an RSSFeed of RSSItem objects with an
 * XmlPullParser. parse() opens the stream through downloadUrl, then walks the pull events. An item
 * start tag begins a fresh RSSItem; title, link, description, media:content and pubDate tags fill
 * it; the item end tag appends it to the feed. Descriptions are reduced from HTML to plain text
 * with Jsoup through html2text. Parsing stops at the channel end tag or end of document, and the
 * stream is closed in finally.
 */
package com.renvovik.enarnews.almadina;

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

public class AlMadinaFeedParser {
	// XMLPullParser link tags

	public static final String ITEM = "item";
	public static final String CHANNEL = "channel";
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String DESCRIPTION = "description";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	/**
	 * The comparison is on the literal prefixed name. A factory from newInstance is not
	 * namespace-aware unless configured otherwise, so getName reports "media:content" as written.
	 */
	public static final String ENCLOSURE = "media:content";

	private RSSFeed rssFeed;
	/**
	 * Current item; the placeholder made before the loop absorbs channel-level tags and is never
	 * added to the feed.
	 */
	private RSSItem rssItem;

	private XmlPullParserFactory factory;
	private XmlPullParser parser;

	private String title;
	private String link;
	private String feedburner;
	private String description;
	private String pubDate;
	private String guid;
	private String image;
	private String tagName = null;
	private String urlString;
	private InputStream urlStream;

	public AlMadinaFeedParser(String feedUrlString) {
		this.urlString = feedUrlString;
	}

	/**
	 * The caller must close the returned stream; parse() does so in finally.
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

	// start parsing.
	public RSSFeed parse() {
		try {
			Log.d("PARSE", "START");
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			// Stored in a field so the finally block can close it after a failure.
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null); // XML document stream
			int eventType = parser.getEventType();
			boolean done = false;
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				// Null for text events, so tagName is only dereferenced in the START_TAG and
				// END_TAG cases; a failing log call below is caught and its stack trace printed.
				tagName = parser.getName();

				/**********************************************************************
				 * This will print every detected tag in the xml file. It can be
				 * used for DEBUG purposes
				 **********************************************************************
				 */

				// eg. <title>, <item>, <pubdate> etc.
				try {
				Log.d("NEWPARSER TAGNAME", tagName);
				} catch(Exception e) {e.printStackTrace(); }

				/**********************************************************************
				 * This switch statement determines the xml tag Return value of
				 * the XMLPullParser event Type start tag, end tag, etc.. ...
				 **********************************************************************
				 */

				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;

				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}

					if (tagName.equals(TITLE)) {
						// nextText leaves the parser on the element's end tag, so the next() at
						// the loop bottom steps past it.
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

						// Description HTML becomes plain text. For example, "<p>Hi
						// <b>there</b></p>" becomes "Hi there".
						description = html2text(parser.nextText().toString()); 
						rssItem.set_description(description);	
						Log.d("NEWPARSER DESC", description);

					}
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// The image URL comes from the url attribute; an absent attribute stores
						// null.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}
					
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only a trailing " +0000" offset is removed before formatting; other
						// offsets are left in place.
						pubDate = pubDate.replace(" +0000", "");
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					}
					if (tagName.equals(GUID)) {
						// guid and origLink text is consumed but kept only in fields, not on the
						// item.
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}

					break;

				case XmlPullParser.END_TAG:
					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
						// An item is added only when its end tag is reached.
						rssFeed.addItem(rssItem);
					}
					break;
				}
				eventType = parser.next();
			}
		}

		// catches exceptions if there are any
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			Utils.closeQuietly(urlStream);
		}

		// The items added before any failure, or null if the failure came before the feed was
		// created.
		return rssFeed;
	}
	
	// strips HTML markup and returns the plain text
	public static String html2text(String html) {
	    // Jsoup parses the fragment into a document and text() returns its combined text, with
	    // entities decoded and whitespace collapsed.
	    return Jsoup.parse(html).text();
	}

}
