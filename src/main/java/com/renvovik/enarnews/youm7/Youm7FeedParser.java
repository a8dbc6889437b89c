/*
 * Downloads an RSS document with an HTTP GET and pull-parses it into an RSSFeed, starting a new
 * RSSItem at each item start tag and adding it at the item end tag. Title, link, the raw
 * description text, the enclosure url, and pubDate with a " +0400" suffix removed are copied onto
 * the current item. Parsing stops at the channel end tag or the end of the document. Any exception
 * also stops it and the partly built feed is returned, and the stream is passed to
 * Utils.closeQuietly either way.
 */
package com.renvovik.enarnews.youm7;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class Youm7FeedParser {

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

	public Youm7FeedParser(String url) {
		this.urlString = url;
	}

	/**
	 * Returns the response body stream for the caller to close; getInputStream throws IOException
	 * on an HTTP error status.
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
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();
			boolean found = false;
			// Channel-level title, link and description come before any item and land in this
			// placeholder, which is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !found) {

				// getName() is null for text events, which is why the log call below is wrapped.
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
						// nextText() leaves the parser on the closing tag, which parser.next()
						// then skips, so only item and channel end tags reach the END_TAG case.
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
						// The description is stored as read, including any markup it contains.
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);
					}
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// Gives null without a url attribute.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));

					}

					if (tagName.equals(PUBLISHEDDATE)) {
						String format = parser.nextText().toString();
						// Only the literal " +0400" suffix is removed before formatting, so
						// "08:30:00 +0400" becomes "08:30:00"; any other offset is passed to
						// DateFormat.dateFormat unchanged.
						pubDate = format.replace(" +0400", "");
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

					// Stopping at the channel end tag ends the loop before the document end.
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
			// The exception is only printed; the caller gets the partial feed with no error
			// signal.
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;
	}

}
