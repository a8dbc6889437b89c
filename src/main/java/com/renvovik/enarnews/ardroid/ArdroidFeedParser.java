package com.renvovik.enarnews.ardroid;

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
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Streams an RSS feed from the URL given to the constructor into an RSSFeed. All parse state lives
 * in fields, so one instance must not run two parse() calls at once.
 */
public class ArdroidFeedParser {

	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "content:encoded";
	public static final String LINK = "link";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

	private String tagName = null;

	private String title, description, link, pubDate, guid, image, feedburner;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;

	private InputStream urlStream;

	private String urlString;

	private RSSFeed rssFeed;
	private RSSItem rssItem;

	// constructor
	public ArdroidFeedParser(String urlSt) {
		urlString = urlSt;

	}

	/**
	 * Given a string representation of a URL, sets up a connection and gets an
	 * input stream.
	 */
	public static InputStream downloadUrl(String urlString)
			throws IOException {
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
	 * the parse method handles the main tasks for this class, create factory,
	 * parser to parse document, while looping through the items in the document
	 * grabbing element attributes and putting into the RSSItem object. Returns
	 * populated RSSFeed
	 */
	public RSSFeed parse() {
		try {
			// create the XML Pull Paser Factory
			factory = XmlPullParserFactory.newInstance();
			// get a parser
			parser = factory.newPullParser();

			urlStream = downloadUrl(urlString);
			// set the parsers input to the urlStream and continue downloading
			// the document
			parser.setInput(urlStream, null);

			// get the first event type
			int eventType = parser.getEventType();

			// keep going until we reach the end of the document (denoted END_DOCUMENT)
			boolean done = false;

			// create a new item
			rssItem = new RSSItem();

			rssFeed = new RSSFeed();

			// Stops at END_DOCUMENT or at the closing channel tag, whichever comes first. Anything
			// after </channel> is never read.
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// get the current element name ie. start of feed, start of item etc.
				tagName = parser.getName();

				// getName() is null for text and document events, and Log.d rejects a null
				// message. The empty catch keeps those events from ending the parse.
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}
				// switch on event type
				switch (eventType) {

				// Only START_TAG and END_TAG reach tagName.equals, and for those events getName()
				// is never null.
				case XmlPullParser.START_TAG:
					// check if element are item, title, date etc.
					if (tagName.equals(ITEM)) {
						// create a new Item
						rssItem = new RSSItem();
					}
					// A channel-level title or link before the first item is written to the item
					// created before the loop. That item is replaced at the first <item> and is
					// never added.
					if (tagName.equals(TITLE)) {
						// set antryTitle to the text of the title element
						title = parser.nextText().toString();
						// set items name
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);
					}

					if (tagName.equals(LINK)) {
						// set entryLink to the text of the link element
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}

					// Matched by its prefixed name, which works only while the parser is not
					// namespace-aware (the XmlPullParserFactory default).
					if (tagName.equals(DESCRIPTION)) {
						description = parser.nextText().toString();
						rssItem.set_description(html2text(description));
						// use the first image found in the HTML content as the item image
						String html = description;
						Elements imgEle = Jsoup.parse(html).select("img");
						// attr() returns the src of the first img that has one, or "" when the
						// HTML holds no image.
						rssItem.set_image(imgEle.attr("src"));
						Log.d("NEWPARSER DESC", description);
					}

					// Whichever of content:encoded and enclosure comes later in the item decides
					// the item image.
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only the literal " +0400" suffix is removed, e.g. "…10:00:00 +0400" →
						// "…10:00:00". Other offsets reach DateFormat.dateFormat unchanged.
						pubDate = pubDate.replace(" +0400", "");
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					}
					// guid and origLink are read so the parser moves past their text, but they are
					// never stored on the item.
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
						// add the item to the RSSFeed object
						rssFeed.addItem(rssItem);
					}

					break;
				}
				// move to next element
				eventType = parser.next();
			}

			// if there is an error creating the parser or getting the input
			// stream from url, print stack trace
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		// return populated RssFeed object
		return rssFeed;
	}

	// Takes a string as input and converts the HTML to formatted plain text
	public static String html2text(String html) {
		// Drops all tags and collapses runs of whitespace into single spaces.
		return Jsoup.parse(html).text();
	}
}
