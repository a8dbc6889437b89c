/*
 * Downloads an RSS document from the URL given to the constructor and turns it into an RSSFeed
 * when parse is called. parse walks the pull-parser events in order: a new RSSItem begins at each
 * item start tag, and each tag of interest fills the current item. The item is appended at its end
 * tag, and the end of channel stops the loop. Descriptions are reduced to plain text. The
 * thumbnail comes from an enclosure url or from the first img in the description.
 */
package com.renvovik.enarnews.burnews;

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

public class BurnewsFeedParser {

	private InputStream urlStream;
	private XmlPullParser parser;
	private XmlPullParserFactory factory;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String GUID = "guid";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String CHANNEL = "channel";
	public static final String ENCLOSURE = "enclosure";
	public static final String FEEDBURNERORIGLINK ="feedburner:origLink";
	private String title, link, pubDate, description, guid,image,feedburner;
	private String tagName = null;
	private String urlString;
	public BurnewsFeedParser(final String feedUrl) {
		urlString = feedUrl;
	}

	/**
	 * Opens a GET connection and returns its body stream; the caller owns the stream and must
	 * close it, as parse does in its finally block.
	 */
	public static  InputStream downloadUrl(final String urlString)
			throws IOException {
		final URL url = new URL(urlString);
		final HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		final InputStream stream = conn.getInputStream();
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
			// This first item only collects channel-level tags such as the channel's own title; it
			// is replaced at the first item tag and is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				// getName is null for text events, which neither switch case handles; the logging
				// below is wrapped so that a failure there cannot stop parsing.
				tagName = parser.getName();
				
				try {
					Log.d("NEWPARSER TAGNAME", tagName);}
				catch (Exception e) {
				}
					switch (eventType) {
					case XmlPullParser.START_TAG:
						if (tagName.equals(ITEM)) {
							rssItem = new RSSItem();
						}
						if (tagName.equals(TITLE)) {
							// nextText returns the element's text and leaves the parser on that
							// element's end tag, so the next() at the bottom moves past it without
							// the END_TAG case seeing it.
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
							Log.d("NEWPARSER DESC", description);
							
							// the item image is the first img tag's src in the description html
							String img = description;
							Document doc = Jsoup.parse(img);
							Elements imgEle = doc.select("img");
							image=imgEle.attr("src");
							rssItem.set_image(image);
							
						}
						if (tagName.equals(ENCLOSURE)) {
							Log.d("image", "image");
							image=(parser.getAttributeValue(null, "url")); 
							rssItem.set_image(image);
							Log.d("image", String.valueOf(image));
						}
						if (tagName.equals(PUBLISHEDDATE)) {
							// Only the exact " +0400" suffix is removed; any other offset reaches
							// DateFormat unchanged.
							pubDate = parser.nextText().toString().replace(" +0400", "");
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
		return rssFeed;
	}

	/**
	 * Parses the HTML with jsoup and keeps only its text content, dropping every tag.
	 */
	public static String html2text(final String html) {
		return Jsoup.parse(html).text();
	}
}
