/*
 * Downloads an RSS document with an HTTP GET and walks it with an XmlPullParser, building one
 * RSSItem per item element and collecting them in an RSSFeed. parse() gets the stream from
 * downloadUrl and fills the current item from title, link, description, enclosure and pubDate
 * start tags, then adds the item at its end tag. Description HTML is reduced to plain text by
 * html2text, and its first img src becomes the item image. Parsing stops at the channel end tag or
 * the end of the document. Any exception also stops it and returns the feed built so far, or the
 * field's earlier value (null on a first call) if the failure comes before the feed is created.
 */
package com.renvovik.enarnews.yallakora;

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
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class YallaKoraFeedParser {

	/**
	 * Tag names are compared exactly and case-sensitively with parser.getName().
	 */
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	public static final String ENCLOSURE = "enclosure";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

	private String title, image, link, pubDate, description, guid, feedburner;
	private String tagName = null;
	private RSSItem rssItem;
	private InputStream urlStream;
	private RSSFeed rssFeed;
	private String urlString;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;

	public YallaKoraFeedParser(String url) {
		this.urlString = url;
	}

	/**
	 * Returns the response body stream, and the caller must close it; getInputStream throws
	 * IOException when the server answers with an HTTP error status.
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
		// how to parse the XML returned from the stream
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(this.urlString);
			// A null encoding lets the parser detect the encoding from the document itself.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();
			boolean found = false;
			// Channel-level title, link and description come before the first item, so they are
			// written into this placeholder item, which is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !found) {

				// getName() is null for text and other non-tag events, which is why the log call
				// below is wrapped so it cannot stop the loop.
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
						// nextText() leaves the parser on this element's end tag, so the switch
						// never sees that end tag; parser.next() at the bottom moves past it.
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
						String html = description;

						// parse HTML and extract image
						Document doc = Jsoup.parse(html);
						// Elements.attr returns the src of the first matched img that has one, or
						// an empty string when none does.
						Elements imgEle = doc.select("img");

						rssItem.set_image(imgEle.attr("src"));
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}
					// An enclosure calls set_image again, so whichever of description or enclosure
					// comes later in the item decides the image.
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// Gives null when the enclosure has no url attribute.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));

					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						rssItem.set_date(DateFormat.dateFormat(pubDate));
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

					// The channel end tag sets found and ends the loop early; an item end tag adds
					// the item, which is a fresh object created at that item's start tag.
					if (tagName.equals(CHANNEL))
						found = true;
					else if (tagName.equals(ITEM))

						rssFeed.addItem(rssItem);
					break;

				default:
					break;
				}

				eventType = parser.next();
			}

		} catch (Exception e) {
			// The exception is only printed, so the caller receives a partial feed with no error
			// signal.
			e.printStackTrace();
		} finally {
			// Runs on every path, including when downloadUrl failed and urlStream was never
			// assigned in this call.
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;
	}
	
	
	/**
	 * Jsoup parses the fragment and text() joins its text with tags removed, so "<p>Hi
	 * <b>there</b></p>" becomes "Hi there".
	 */
	public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}


}
