/*
 * Streams an RSS document from a URL through an XmlPullParser and collects its items into an
 * RSSFeed. parse handles the events in order: a start tag of item begins a new RSSItem, start tags
 * of title, link, description and pubDate fill it through nextText, and the end tag of item adds
 * it to the feed. Parsing stops at the end of the document or at the closing channel tag. The
 * downloaded stream is closed whether parsing finishes or fails.
 */
package com.renvovik.enarnews.alryad;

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

public class AlRyadFeedParser {
	public static final String PUBLISHEDDATE = "pubDate";

	public static final String CHANNEL = "channel";

	public static final String LINK = "link";

	public static final String GUID = "guid";

	public static final String TITLE = "title";

	public static final String DESCRIPTION = "description";

	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

	public static final String ENCLOSURE = "enclosure";

	public static final String ITEM = "item";

	private XmlPullParserFactory factory;

	private XmlPullParser parser;

	private RSSItem rssItem;

	private RSSFeed rssFeed;

	private String tagName = null;

	private String title;

	private String link;

	private String description;

	private String pubDate;

	private String guid;

	private String feedburner;

	private String image;

	private String urlString;

	private InputStream urlStream;

	public AlRyadFeedParser(String url) {
		urlString = url;
	}

	/**
	 * Opens a GET connection and returns its body stream, which the caller must close; an HTTP
	 * status of 400 or above makes getInputStream throw IOException.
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
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();

			urlStream = downloadUrl(urlString);

			// A null encoding lets the parser take the encoding from the document itself.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();
			boolean done = false;
			// Any title or link seen before the first item tag, such as the channel's own, goes
			// into this placeholder, which the first item tag replaces without adding it.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				// getName is null for events without a name, such as text; the switch reads
				// tagName only for tag events, where it is set.
				tagName = parser.getName();
				try{
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {}
				switch (eventType) {
				case XmlPullParser.START_TAG:

					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}

					if (tagName.equals(TITLE)) {
						// nextText leaves the parser on this element's end tag, so the next call
						// to next moves past it and the switch never sees that end tag.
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
						Document docHtml = Jsoup.parse(html);
						Elements imgEle = docHtml.select("img");
						rssItem.set_image(imgEle.attr("src"));
						Log.d("IMAGEEEEEEE", imgEle.attr("src"));
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}
					
					if (tagName.equals(ENCLOSURE)) {
						
					}

					if (tagName.equals(PUBLISHEDDATE)) {
						// A value ending in ' 00:00:00' loses that time part before
						// DateFormat.dateFormat formats it.
						String formatedDate = parser.nextText().toString().replace(" 00:00:00", "");
						pubDate = formatedDate;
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
		// If the download or parser setup throws, rssFeed was not reset in this call, so the
		// result is null on a first call or else the previous call's feed.
		return rssFeed;
	}

	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}
}
