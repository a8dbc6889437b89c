/*
 * Downloads an RSS document over HTTP and walks it with an XML pull parser, filling one RSSItem
 * per item element and collecting them in an RSSFeed. Each item takes its values from the text of
 * its title, guid, description and pubDate child elements and from the url attribute of its
 * media:thumbnail element. Parsing stops at the channel end tag or the end of the document, and
 * the stream is closed in the finally block whatever happens.
 */
package com.renvovik.enarnews.espn;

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

public class ESPNFeedParser {
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	/**
	 * The item link is read from the guid element, not from a link element.
	 */
	public static final String LINK = "guid";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	public static final String GUID = "xxxx";
	public static final String ENCLOSURE = "media:thumbnail";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";


	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String tagName = null;
	private String pubDate, description, link, title, image, guid, feedburner;
	private String urlString;
	private InputStream urlStream;

	public ESPNFeedParser(String urlString) {
		super();
		this.urlString = urlString;
	}

	/**
	 * Issues a plain GET and returns the response body stream without reading it; the caller owns
	 * the stream and must close it.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		InputStream stream;
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		stream = conn.getInputStream();

		return stream;

	}

	public RSSFeed parse() {
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			// A failure here or in the parser setup jumps to the catch before rssFeed is reset, so
			// the method returns whatever rssFeed held before, which is null on a first call.
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();
			boolean done = false;
			// This first item only collects channel-level fields such as the channel title; it is
			// replaced when the first item element starts and is not added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				tagName = parser.getName();
				try{
				Log.d("NEWPARSER TAGNAME", tagName);}
				catch(Exception e){}
				
				switch (eventType) {

				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM))
						rssItem = new RSSItem();
					if (tagName.equals(TITLE)) {
						// nextText returns the element's text and leaves the parser on its end
						// tag, so the following next call moves past the element.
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
						// With namespace processing left off, the tag name keeps its "media:"
						// prefix, which is why the constant includes it.
						image = parser.getAttributeValue(null, "url");
						
						rssItem.set_image(image);
						
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only the " PDT" suffix is removed, so "10:00:00 PDT" is stored as
						// "10:00:00"; any other time-zone suffix stays.
						rssItem.set_date(pubDate.replace(" PDT", ""));
						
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
					if (tagName.equals("channel")) {
						done = true;
						break;
					} else if (tagName.equals(ITEM)) {

						// An item is added only at its end tag, after all of its children have
						// been copied into it.
						rssFeed.addItem(rssItem);

					}
					break;
				}
				eventType = parser.next();

			}
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	public static String html2text(String html) {

		return Jsoup.parse(html).text();
	}

}
