package com.renvovik.enarnews.bbcarabia;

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

/**
 * Atom variant of the pull parser: the root "feed" plays the channel and each "entry" an item.
 */
public class BBCArabicFeedParser {

	// names of the XML tags
	public static final String	CHANNEL				= "feed";
	public static final String	ITEM				= "entry";
	public static final String	TITLE				= "title";
	public static final String	DESCRIPTION			= "summary";
	public static final String	LINK				= "link";
	public static final String	PUBLISHEDDATE		= "published";
	public static final String	GUID				= "guid";
	public static final String	ENCLOSURE			= "media:thumbnail";
	public static final String	FEEDBURNERORIGLINK	= "feedburner:origLink";

	private String				tagName				= null;

	private String				title, description, link, pubDate, guid, image,
			feedburner;
	private XmlPullParserFactory factory;
	private XmlPullParser		parser;

	private InputStream			urlStream;

	private String				urlString;

	private RSSFeed				rssFeed;
	private RSSItem				rssItem;

	// constructor
	public BBCArabicFeedParser(String urlSt) {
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

			// keep going until we reach the end of the document (denoted
			// END_DOCUMENT)
			boolean done = false;

			// create a new item
			rssItem = new RSSItem();

			rssFeed = new RSSFeed();

			// Ends at END_DOCUMENT or at </feed>.
			while (eventType != org.xmlpull.v1.XmlPullParser.END_DOCUMENT
					&& !done) {

				// get the current element name ie. start of feed, start of
				// item etc.
				tagName = parser.getName();

				// getName() is null for text and document events, and Log.d rejects a null
				// message, so the empty catch keeps those events from ending the parse.
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}
				// switch on event type
				switch (eventType) {

				case org.xmlpull.v1.XmlPullParser.START_TAG:
					// check if element are item, title, date etc.
					if (tagName.equals(ITEM)) {
						// create a new Item
						rssItem = new RSSItem();
					}
					// The feed-level title before the first entry lands on the initial item, which
					// is replaced at the first <entry> and never added.
					if (tagName.equals(TITLE)) {
						// set antryTitle to the text of the title element
						title = parser.nextText().toString();
						// set items name
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);
					}

					// Atom links carry the URL in href, not in text. With several link elements in
					// one entry, the last one wins.
					if (tagName.equals(LINK)) {
						// set entryLink to the href attribute of the link element
						link = parser.getAttributeValue(null, "href");
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}

					if (tagName.equals(DESCRIPTION)) {
						description = parser.nextText().toString();
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}

					// Matched by its prefixed name, which needs a parser that is not
					// namespace-aware (the factory default).
					if (tagName.equals(ENCLOSURE)) {
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only "+00:00" is stripped, e.g. "…T10:00:00+00:00" → "…T10:00:00". The
						// logged pubDate keeps the offset.
						rssItem.set_date(pubDate.replace("+00:00", ""));
						
						Log.d("NEWPARSER DATE", pubDate);
					}
					// guid and origLink are read to move past their text and are never stored.
					if (tagName.equals(GUID)) {
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);
					}

					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}
					break;
				case org.xmlpull.v1.XmlPullParser.END_TAG:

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
		return Jsoup.parse(html).text();
	}
}
