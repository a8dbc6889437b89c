/*
 * Downloads an RSS feed over HTTP and turns it into an RSSFeed of RSSItem objects with an XML pull
 * parser. parse() opens the stream with downloadUrl, then walks the parser events one by one. It
 * starts a fresh item at each <item> start tag, copies child tag values into that item, and
 * appends it to the feed at </item>. Parsing stops at </channel> or at the end of the document,
 * and the stream is always closed in the finally block. The parser, feed and current-item fields
 * are rewritten on every call, so one instance should not run parse() on two threads at once.
 */
package com.renvovik.enarnews.emaratalyoum;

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

public class EmaratAlyoumFeedParser {

	private String urlString;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private InputStream urlStream;
	private String tagName = null;
	private String title, link, description, image, pubDate, guid, feedburner;
	// names of the XML tags

	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String ENCLOSURE = "enclosure";
	public static final String GUID = "guid";
	public static final String ITEM = "item";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

	public EmaratAlyoumFeedParser(String url) {
		this.urlString = url;
	}

	/**
	 * Opens a GET connection and returns its response stream. The caller owns the stream and must
	 * close it, as parse() does in its finally block.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		InputStream is = null;
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		is = conn.getInputStream();

		return is;

	}

	public RSSFeed parse() {

		try {

			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);
			int parserEvent = parser.getEventType();
			// This placeholder item receives the channel-level title, link and description that
			// come before the first <item>. It is replaced at the first <item> start tag and is
			// never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			boolean done = false;
			// The done flag lets the loop stop at </channel> without reading to END_DOCUMENT.
			while (parserEvent != XmlPullParser.END_DOCUMENT && !done) {
				tagName = parser.getName();
				// text events have no tag name
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {
				}
				// Only START_TAG and END_TAG events are handled, and these always carry a name, so
				// the equals calls below do not run on text events.
				switch (parserEvent) {
				case XmlPullParser.START_TAG:
					// if current TAG is item than create the new one
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					// check each tag and set the value
					if (tagName.equals(TITLE)) {
						// nextText() moves the parser on to this element's END_TAG. That is why
						// the switch never sees </title>, and why parser.next() at the bottom of
						// the loop steps past it.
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
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);

					}
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// The enclosure is read from its url attribute without moving the parser.
						// If the attribute is missing, the value is null, and String.valueOf lets
						// it be logged as "null".
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);

						Log.d("image", String.valueOf(image));
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// The fixed offset is cut off before formatting, so a value ending in
						// "12:30:00 +0400" reaches DateFormat.dateFormat ending in "12:30:00".
						pubDate = pubDate.replace(" +0400", "");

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
					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
						// The item is added only when its closing tag is seen, so a document cut
						// off inside an item leaves that item out.
						rssFeed.addItem(rssItem);
					}

					break;
				}
				parserEvent = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;

	}

}
