/*
 * Downloads an RSS document over HTTP and walks it with a pull parser. Start tags for title, link,
 * description, pubDate and enclosure write into the current RSSItem, and the end tag of each item
 * adds that item to the RSSFeed. The end tag of channel stops the loop before the end of the
 * document. The parser, stream, current item and feed are fields shared across the loop, and each
 * parse call builds a new feed.
 */
package com.renvovik.enarnews.rssd;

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

public class RSDFeedParser {
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;
	private RSSItem rssItem;
	private RSSFeed rssFeed;
	private String tagName = null;
	private String urlString;

	public static final String PUBLISHEDDATE = "pubDate";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String ITEM = "item";
	public static final String ENCLOSURE = "enclosure";
	public static final String CHANNEL = "channel";
	public static final String GUID = "guid";
	private String title;
	private String link;
	private String description;
	private String pubDate;
	private String feedburner;
	private String image;
	private String guid;

	public RSDFeedParser(String urlString) {

		this.urlString = urlString;

	}

	/**
	 * The caller owns the returned stream and must close it; parse does this in its finally block.
	 * getInputStream throws IOException for an HTTP error status, so an error body is never
	 * parsed.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Starts the query
		HttpURLConnection.setFollowRedirects(true);

		// setFollowRedirects is a static setting, so it changes the default for every
		// HttpURLConnection in the process.
		conn.connect();
		InputStream stream = conn.getInputStream();
		Log.d("conn", conn.getRequestMethod());
		return stream;
	}

	public RSSFeed parse() {

		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			boolean done = false;
			// This first item receives any title, link or description found at channel level. It
			// is replaced at the first item start tag and is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				// getName returns null for text and document events. The try keeps a failure while
				// logging such a value from ending the loop.
				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {
					e.printStackTrace();
				}
				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (tagName.equals(RSDFeedParser.ITEM)) {
						rssItem = new RSSItem();
					}
					if (tagName.equals(RSDFeedParser.TITLE)) {
						// nextText returns the element's text and leaves the parser on that
						// element's end tag.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);

					}
					if (tagName.equals(RSDFeedParser.LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);

					}
					if (tagName.equals(RSDFeedParser.DESCRIPTION)) {
						description = parser.nextText().toString();
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);
					}
					// The image comes from the url attribute. A missing attribute gives null.
					if (tagName.equals(RSDFeedParser.ENCLOSURE)) {
						Log.d("image", "image");
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));

					}

					if (tagName.equals(RSDFeedParser.PUBLISHEDDATE)) {

						pubDate = parser.nextText().toString();
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);

					}

					if (tagName.equals(RSDFeedParser.GUID)) {

						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);

					}

					if (tagName.equals(RSDFeedParser.FEEDBURNERORIGLINK)) {

						feedburner = parser.nextText().toString();

					}

					break;
				case XmlPullParser.END_TAG:
					// Only the end tags of channel and item are acted on, so the end tags that
					// nextText leaves the parser on are passed over harmlessly.
					if (tagName.equals(RSDFeedParser.CHANNEL)) {
						done = true;
					} else if (tagName.equals(RSDFeedParser.ITEM)) {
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
			// The stream is handed to Utils.closeQuietly whether parsing succeeded or not. It is
			// still null if the download failed.
			Utils.closeQuietly(urlStream);
		}

		// If the factory or the download throws, rssFeed is not assigned in this call. The result
		// is then null on a first call, or the earlier call's feed otherwise.
		return rssFeed;
	}
}
