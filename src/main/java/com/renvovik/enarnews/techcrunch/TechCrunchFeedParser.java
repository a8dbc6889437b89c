/*
 * Downloads a feed over HTTP and turns each item element into an RSSItem inside an RSSFeed.
 * parse() opens the stream via downloadUrl, fills the current item from its child elements by tag
 * name and appends it at the item end tag, stopping at the channel end tag. Item descriptions are
 * HTML: Jsoup pulls the first image source out of them and html2text reduces them to plain text.
 * Parser, stream and current item are fields, so one instance supports one parse at a time.
 */
package com.renvovik.enarnews.techcrunch;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class TechCrunchFeedParser {

	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "enclosure";
	public static final String ITEM = "item";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String GUID = "guid";
	private String description;
	private String link;
	private String title;
	private String image;
	private String pubDate;
	private String feedburner;
	private String guid;

	private RSSFeed rssFeed;
	private RSSItem rssItem;

	private XmlPullParser parser;
	private XmlPullParserFactory factory;
	private InputStream urlStream;
	private String urlString;

	public TechCrunchFeedParser(String feedUrl) {
		this.urlString = feedUrl;
	}

	private String tagName = null;

	public RSSFeed parse() {
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);
			int event = parser.getEventType();
			boolean done = false;
			// Placeholder that absorbs channel-level title, link and description before the first
			// item; it is replaced at the first item start and never added.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (event != XmlPullParser.END_DOCUMENT && !done) {
				// Null for non-tag events, which is why the log call is wrapped; the comparisons
				// below run only for tag events.
				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);

				} catch (Exception e) {

				}

				switch (event) {
				case XmlPullParser.START_TAG:

					if (tagName.equals(TechCrunchFeedParser.ITEM)) {
						rssItem = new RSSItem();
					}
					if (tagName.equals(TechCrunchFeedParser.TITLE)) {
						// nextText() leaves the parser on the element's end tag, so next() moves
						// beyond it and the END_TAG case does not see elements read this way.
						title = parser.nextText().toString();
						rssItem.set_title(title);

						Log.d("NEWPARSER TITLE", title);
					}
					if (tagName.equals(TechCrunchFeedParser.LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}
					if (tagName.equals(TechCrunchFeedParser.DESCRIPTION)) {
						description = parser.nextText().toString();
						String html = description;
						// select("img") gathers every image in the description, and attr("src")
						// returns the src of the first one that has it, or an empty string when
						// there is none; the item image is set either way.
						org.jsoup.nodes.Document doc = Jsoup.parse(html);
						Elements imgEle = doc.select("img");
						rssItem.set_image(imgEle.attr("src"));
						// Example: "<p>Hi &amp; <b>bye</b></p>" is stored as "Hi & bye".
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}
					// Both this branch and the description branch call set_image, so whichever
					// element comes later in the item decides the image; a missing url attribute
					// stores null.
					if (tagName.equals(TechCrunchFeedParser.ENCLOSURE)) {
						Log.d("image", "image");
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}
					if (tagName.equals(TechCrunchFeedParser.PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only a literal " +0000" is removed and the rest is stored as received,
						// with no date conversion; the log shows the value before the cut.
						rssItem.set_date(pubDate.replace(" +0000", ""));
						Log.d("NEWPARSER DATE", pubDate);
					}
					if (tagName.equals(TechCrunchFeedParser.GUID)) {
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName
							.equals(TechCrunchFeedParser.FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}
					break;
				case XmlPullParser.END_TAG:

					if (tagName.equals(TechCrunchFeedParser.CHANNEL)) {
						done = true;
					} else if (tagName.equals(TechCrunchFeedParser.ITEM)) {
						rssFeed.addItem(rssItem);
					}
					break;
				}

				event = parser.next();
			}
		} catch (Exception e) {
			// Failures are only printed; rssFeed is returned as it stands: null if its creation
			// was never reached, otherwise the items finished so far.
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	/**
	 * GET request whose response body is returned open; the caller must close it, and error
	 * statuses raise IOException from getInputStream.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		java.net.URL url = new java.net.URL(urlString);
		java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url
				.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	/**
	 * Parses the fragment as an HTML document and returns its combined text, with tags dropped,
	 * entities decoded and whitespace collapsed.
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}
}
