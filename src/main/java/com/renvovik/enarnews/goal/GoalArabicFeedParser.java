/*
 * Downloads an RSS document over HTTP GET and walks it with an XmlPullParser, building an RSSFeed
 * of RSSItem entries. Title, link, image, description and date are copied onto the current item as
 * their start tags are met. The item is added to the feed at its closing item tag, and parsing
 * stops at the closing channel tag. parse() keeps its working values in instance fields, so two
 * calls running at once on one instance would share them.
 */
package com.renvovik.enarnews.goal;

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

public class GoalArabicFeedParser {

	/**
	 * Url to fetch stream from.
	 */

	private String urlString;

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;

	public GoalArabicFeedParser(String url) {
		this.urlString = url;

	}

	/**
	 * Downloads the stream from the URL specified by String url.
	 * 
	 * @return the InputStream retrieved from the server
	 * @throws IOException
	 */
	public static InputStream downloadUrl(String url) throws IOException {

		URL url1 = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) url1.openConnection();

		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Starts the query
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	private String image;
	private String tagName = null;

	public RSSFeed parse() {

		// Reset first, so a failure before the feed is created returns null rather than an earlier
		// result.
		rssFeed = null;
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();

			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser take it from the XML declaration.
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			boolean done = false;
			// Placeholder item, so channel-level title and link tags before the first item have a
			// target; it is never added because only a closing item tag adds.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {
				}

				switch (eventType) {

				case XmlPullParser.START_TAG:

					// ARTICLE NODE
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					// TITLE
					if (tagName.equals(TITLE)) {
						// nextText leaves the parser on this element's END_TAG, so the next() call
						// at the loop end moves past it and the END_TAG branch never sees title,
						// link and the other read elements.
						title = parser.nextText().toString();
						rssItem.set_title((title));
						Log.d("NEWPARSER TITLE", title);
					}
					// LINK
					if (tagName.equals(LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}

					// DESCRIPTION
					if (tagName.equals(DESCRIPTION)) {

						description = parser.nextText().toString();
						String html = description;
						Document doc = Jsoup.parse(html);
						// Elements.attr takes the src of the first img that has one; an enclosure
						// tag later in the item overwrites it.
						Elements imgEle = doc.select("img");
						rssItem.set_image(imgEle.attr("src"));
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);

					}

					// IMAGE
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}

					// PUBDATE
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only a literal " +0000" suffix is stripped before formatting; other
						// offsets pass through unchanged.
						rssItem.set_date(DateFormat.dateFormat(pubDate
								.replace(" +0000", "")));
						Log.d("NEWPARSER DATE", pubDate);

					}
					// guid
					else if (tagName.equals(GUID)) {
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);

					}
					// FEEDBURNER
					else if (tagName.equals(FEEDBURNERORIGLINK)) {

						feedburner = parser.nextText().toString();
					}
					break;
				case XmlPullParser.END_TAG:
					if (tagName.equals(CHANNEL)) {
						done = true;
					} else if (tagName.equals(ITEM)) {
						// An item whose closing tag never arrives is not added.
						rssFeed.addItem(rssItem);
					}
					break;
				case XmlPullParser.TEXT:
				default:
					break;
				}

				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		// On any exception this returns the items parsed so far. If the download fails, it
		// returns null.
		return rssFeed;
	}

	/**
	 * Drops markup and collapses whitespace, e.g. "<p>Hi <b>there</b></p>" becomes "Hi there".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

	private String link;
	private String title;
	private String description;
	private String pubDate;
	private String guid;
	private String feedburner;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	// RSS XML tags
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String ITEM = "item";
	public static final String LINK = "link";
	public static final String TITLE = "title";

	/**
	 * Matched against the full prefixed name, which getName returns while the parser is not
	 * namespace-aware, the factory default.
	 */
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String ENCLOSURE = "enclosure";
	public static final String DESCRIPTION = "description";
	public static final String CHANNEL = "channel";
	public static final String GUID = "guid";

}
