/*
 * Downloads an RSS document over HTTP and turns it into an RSSFeed of RSSItem objects with an
 * XmlPullParser. parse() opens the stream through downloadUrl and walks the pull events. An item
 * start tag begins a fresh RSSItem, later title, link, description, enclosure and pubDate tags
 * fill that current item, and the item end tag appends it to the feed. The loop stops at the
 * channel end tag or at end of document, and the stream is closed in finally whether or not
 * parsing failed.
 */
package com.renvovik.enarnews.alhurra;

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

public class AlHurraFeedParser {
	// XMLPullParser link tags

	public static final String ITEM = "item";
	public static final String CHANNEL = "channel";
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String DESCRIPTION = "description";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";

	/**
	 * The item currently being filled. A placeholder is created before the loop, so channel-level
	 * tags seen before the first item (such as the channel title) land on an object that is never
	 * added to the feed.
	 */
	private RSSFeed rssFeed;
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

	public AlHurraFeedParser(String feedUrlString) {
		this.urlString = feedUrlString;
	}

	/**
	 * The returned stream belongs to the caller, who must close it; parse() does this in its
	 * finally block.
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
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			// Kept in a field rather than a local so the finally block can close it even when
			// parsing throws midway.
			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser detect the encoding from the XML declaration or byte
			// order mark.
			parser.setInput(urlStream, null); // XML document stream
			int eventType = parser.getEventType();
			boolean done = false;
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				// getName is null for text and document events, so tagName is only dereferenced
				// inside the START_TAG and END_TAG cases; the try around the log below keeps a
				// failing log call from ending the loop.
				tagName = parser.getName();

				/**********************************************************************
				 * This will print every detected tag in the xml file. It can be
				 * used for DEBUG purposes
				 **********************************************************************
				 */

				// eg. <title>, <item>, <pubdate> etc.
				try {
				Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) { }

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
						// nextText reads the element's text and leaves the parser on the matching
						// end tag, so the parser.next() at the bottom of the loop moves past it.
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
						// The image URL is taken from the enclosure's url attribute, not its text;
						// if the attribute is absent, null is stored on the item.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}
					
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// A trailing " +0000" is dropped before DateFormat sees the value; any
						// other zone offset passes through unchanged.
						pubDate = pubDate.replace(" +0000", "");
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					}
					if (tagName.equals(GUID)) {
						// guid and the origLink value are read to consume their text but are only
						// kept in fields, never set on the item.
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}

					break;

				case XmlPullParser.END_TAG:
					// Reaching the channel end tag stops the loop even if more content follows in
					// the document.
					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
						// Only an item whose end tag is reached is added; a truncated last item is
						// lost.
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

		// Holds every item added before any failure, or null if the exception came before the feed
		// was created.
		return rssFeed;
	}
}
