/*
 * Downloads an RSS document over HTTP and pulls each item into an RSSItem in an RSSFeed. The item
 * body comes from content:encoded, which is flattened to text and searched for an image. An
 * enclosure's url attribute also sets the item image, and each date is trimmed and then passed
 * through DateFormat.dateFormat. parse() drives the loop, with downloadUrl opening the stream. The
 * parser, the current item and the last values read are instance fields, so an instance runs one
 * parse at a time.
 */
package com.renvovik.enarnews.nilemotors;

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

public class NileMotorsFeedParser {

	public static final String ITEM = "item";
	public static final String PUBLISHEDDATE = "pubDate";
	/**
	 * Pull parsers from the factory are not namespace-aware by default, so getName returns the
	 * prefixed name; that is why these constants include "content:" and "feedburner:".
	 */
	public static final String DESCRIPTION = "content:encoded";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "enclosure";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String CHANNEL = "channel";

	private String title, link, description,image, pubDate, guid, feedburner;

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String urlString;
	private InputStream urlStream;
	private String tagName = null;

	public NileMotorsFeedParser(String url) {

		this.urlString = url;

	}

	/**
	 * Returns the body of a GET request, which parse() closes. An error status surfaces as an
	 * IOException from getInputStream.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn;
		conn = (HttpURLConnection) url.openConnection();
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
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();

			boolean done = false;
			// Takes the channel-level title and link read before the first item. It is replaced
			// when the first item starts, so it is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// getName is null for text events, and the catch keeps a failed log of a null name
				// from leaving the loop. Names are compared only for tag events.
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
						rssItem.set_description(html2text(description));
						// Elements.attr gives the src of the first img that has one, or an empty
						// string if there is none. Content without an image therefore sets the
						// image to "".
						Document doc = Jsoup.parse(description);
						Elements imgEle = doc.select("img");
						rssItem.set_image(imgEle.attr("src"));
						
						Log.d("NEWPARSER DESC", description);
					}

					// An enclosure carries no text, so its url attribute is read and the parser is
					// not advanced. Whichever of enclosure and content:encoded comes later in an
					// item sets the final image.
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}

					if (tagName.equals(PUBLISHEDDATE)) {
						// An offset of " +0400" is removed before formatting; dates with other
						// offsets reach DateFormat.dateFormat unchanged.
						pubDate = parser.nextText().toString().replace(" +0400","");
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
					// The closing channel tag ends the loop, but next() still runs once more.
					if (tagName.equals(CHANNEL)) {
						done = true;
						break;
					}
					if (tagName.equals(ITEM)) {
						// Items are added only on their end tag, so an item cut short by an error
						// is dropped.
						rssFeed.addItem(rssItem);
					}
					break;
				}
				eventType = parser.next();
			}

		} catch (Exception e) {
			// After a failure the result is null if the download failed before the feed was
			// created; otherwise it holds the completed items.
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	/**
	 * Strips tags and collapses whitespace, so "<p>Car <b>news</b></p>" becomes "Car news".
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
