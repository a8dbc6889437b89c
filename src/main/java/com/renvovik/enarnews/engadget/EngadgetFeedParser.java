/*
 * Downloads an RSS feed and builds an RSSFeed of RSSItem objects with an XML pull parser, the same
 * walk as the other feed parser. Each item's description is HTML: Jsoup takes the first image
 * source from it as the item image and keeps its plain text as the description. parse() opens the
 * stream with downloadUrl and closes it in finally. Each item is added at its </item> tag, and the
 * loop ends at </channel>. Dates keep their original text, with only a fixed offset suffix
 * removed.
 */
package com.renvovik.enarnews.engadget;

import android.util.Log;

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

public class EngadgetFeedParser {

	private String tagName = null;
	private String urlString;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private InputStream urlStream;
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

	public EngadgetFeedParser(String url) {
		this.urlString = url;
	}

	/**
	 * Returns the response stream of a GET connection. The caller must close it.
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
			// This first item only collects channel-level tags that appear before any <item>, and
			// it is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			boolean done = false;
			while (parserEvent != XmlPullParser.END_DOCUMENT && !done) {
				tagName = parser.getName();
				// text events have no tag name
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {
				}
				switch (parserEvent) {
				case XmlPullParser.START_TAG:
					// if current TAG is item than create the new one
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}
					// check each tag and set the value
					if (tagName.equals(TITLE)) {
						// nextText() moves the parser to this element's END_TAG, so the switch
						// never handles that closing tag.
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
						// the description is HTML: take the image from it and keep the plain text
						description = parser.nextText().toString();
						String html = description;
						Document doc;

						// Here image is a local Elements list that hides the String field of the
						// same name until the end of this block.
						doc = Jsoup.parse(html);
						Elements image = doc.select("img");
						// Elements.attr returns the src of the first matched <img> that has one,
						// or an empty string when the description holds no image.
						String imgName = image.attr("src");
						rssItem.set_image(imgName);

						// html2text keeps only the text nodes, so "<p>Hi <b>there</b></p>" becomes
						// "Hi there".
						html = html2text(html);

						rssItem.set_description(html);
						Log.d("NEWPARSER DESC", description);

					}
					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// When an item has both an HTML description and an enclosure, the tag that
						// comes later sets the final image.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);

						Log.d("image", String.valueOf(image));
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();

						// Only the exact " -0400" suffix is removed, with no reformatting:
						// "…12:30:00 -0400" becomes "…12:30:00". Other offsets stay in the text.
						rssItem.set_date(pubDate.replace(" -0400", ""));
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
				parserEvent = parser.next();
			}

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;

	}

	/**
	 * Parses the string as an HTML document and returns its combined text without tags.
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}
}
