/*
 * Streams an RSS feed from the URL given at construction through an XmlPullParser and builds an
 * RSSFeed of RSSItems. parse handles START_TAG and END_TAG events. An item start begins a fresh
 * RSSItem, and matching child tags fill its title, link, plain-text description, first image
 * source and date. An item end appends that RSSItem to the feed. Parsing stops at the channel's
 * end tag or at the end of the document, and the download stream is passed to Utils.closeQuietly
 * however parse finishes.
 */
package com.renvovik.enarnews.saudishift;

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

public class SaudiShiftFeedParser {
	public static final String DESCRIPTION = "content:encoded";
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String ITEM = "item";
	public static final String CHANNEL = "channel";
	public static final String ENCLOSURE = "enclosure";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	// Item information
	private String title;
	private String link;

	private String description;
	private String pubDate;
	private String image;
	private String guid;
	private String feedburner;

	private String tagName = null;

	private RSSFeed rssFeed;

	private String urlString;

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;
	private RSSItem rssItem;

	/** Constructor */
	public SaudiShiftFeedParser(String url) {
		urlString = url;
	}

	/**
	 * Opens a GET connection and returns its response stream; the caller is responsible for
	 * closing the stream.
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

	public RSSFeed parse() {
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser take the encoding from the XML declaration or detect
			// it itself.
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			boolean done = false;

			// This first RSSItem collects the channel-level title and link that come before any
			// item. It is replaced at the first item start, so those values never reach the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				// getName returns null for text and document events, and Log.d rejects a null
				// message, hence the try around it. The switch reads tagName only on tag events,
				// where it is set.
				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {}
				switch (eventType) {

				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					if (tagName.equals(TITLE)) {
						// nextText reads the element's text and leaves the parser on its END_TAG,
						// so the next() at the bottom of the loop moves past the whole element.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);
					}
					if (tagName.equals(LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}
					// The pull parser is not namespace-aware by default, so the prefixed name
					// content:encoded matches exactly as written.
					if (tagName.equals(DESCRIPTION)) {
						description = parser.nextText().toString();
						rssItem.set_description(html2text(description));
						
						String html = description;
						Elements imgEle = Jsoup.parse(html).select("img");
						// Elements.attr gives the src of the first img that carries one, or an
						// empty string if the description has none.
						rssItem.set_image(imgEle.attr("src"));

						Log.d("NEWPARSER DESC", description);
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						// Only the literal " +0400" offset is removed before
						// DateFormat.dateFormat; any other offset passes through unchanged.
						pubDate = parser.nextText().toString().replace(" +0400","");
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					}
					
					if(tagName.equals(GUID)){
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);

					}
					
					if(tagName.equals(FEEDBURNERORIGLINK)){
						feedburner = parser.nextText().toString();

					}

			

					break;

				case XmlPullParser.END_TAG:

					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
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
		// If the failure comes before rssFeed is first assigned, for example while downloading,
		// this returns null; otherwise it returns the items gathered up to that point.
		return rssFeed;
	}

	public static String html2text(String html) { 
		return Jsoup.parse(html).text(); 
	}

}
