/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, building an RSSFeed of
 * RSSItems. parse() drives the flow: downloadUrl supplies the stream, the text of each known child
 * tag is copied into the current item, and an item end tag appends that item to the feed. Reading
 * stops at the channel end tag or at the end of the document, and the stream is closed either way.
 */
package com.renvovik.enarnews.elbilad;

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

public class ElBiladFeedParser {

	private String urlString, tagName = null, title, link, description, pubDate,
			guid, feedburner, image;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	public final static String CHANNEL = "channel";
	public final static String ITEM = "item";
	public final static String TITLE = "title";
	public final static String PUBLISHEDDATE = "pubDate";
	public final static String DESCRIPTION = "description";
	public final static String LINK = "link";
	public final static String ENCLOSURE = "enclosure";
	public final static String GUID = "guid";
	public final static String FEEDBURNERORIGLINK = "feedburner:origLink";
	private XmlPullParserFactory factory;
	private XmlPullParser parser;

	private InputStream urlStream;

	public ElBiladFeedParser(String urlString) {
		this.urlString = urlString;
	}

	/**
	 * Sends a plain GET and returns the response body stream; the caller must close it, and
	 * connection failures surface as IOException.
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

	/**
	 * Errors are printed, not thrown, so a partly filled feed can come back; if setup fails before
	 * the feed is created, the field's earlier value, null on a first call, is returned.
	 */
	public RSSFeed parse() {

		try {

			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);

			int event = parser.getEventType();
			boolean insideItem = false;

			// Tags before the first item, such as the channel's own title, fill this placeholder,
			// which the first item start tag replaces without adding it to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			// 1 is the END_DOCUMENT
			while (event != 1 && !insideItem) {

				/*
				 * pull the parser at the tag name I want to fetch (e.g. TITLE)
				 * then, when the event is equivalent to 2 which means the
				 * START_TAG then assign the value of parser.nextText() to the
				 * correspondent variables
				 */
				tagName = parser.getName();
				// getName() is null for text and document events; wrapping the log keeps those
				// events from aborting the parse.
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {
				}

				switch (event) {
				case XmlPullParser.START_TAG:

					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					if (tagName.equals(TITLE)) {
						title = parser.nextText()
								.toString();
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
						
						
						Log.d("NEWPARSER DESC", description);
					}
					if (tagName.equals(ENCLOSURE)) {
						String imgTmp = parser.nextText().toString();
						// The enclosure text is parsed as HTML and the src of its first img is
						// kept; with no img the image is an empty string.
						Document doc = Jsoup.parse(imgTmp);
						Elements imgEle = doc.select("img");
						rssItem.set_image(imgEle.attr("src"));
						Log.d("image", imgEle.attr("src"));
					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						String tmp=pubDate.replace("GMT", "");
						
						rssItem.set_date(DateFormat.dateFormat(tmp));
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
					if (parser.getName().equals(CHANNEL)) {
						// Closing the channel ends the loop, so anything after it is ignored.
						insideItem = true;
					} else if (parser.getName().equals(ITEM)) {
						rssFeed.addItem(rssItem);
					}
					break;
				}

				event = parser.next();

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;

	}
	/**
	 * Returns only the visible text of the HTML string, with tags dropped and entities decoded.
	 */
	public static String html2text(String html) {
			return Jsoup.parse(html).text();
		}
}
