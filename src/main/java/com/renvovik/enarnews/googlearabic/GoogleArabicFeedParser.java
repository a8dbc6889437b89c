/*
 * Downloads an RSS feed over HTTP and walks it with an XML pull parser, filling one RSSItem per
 * item element and adding it to an RSSFeed when that item's end tag arrives. Title, link,
 * description and pubDate tags each write into the current item. The description's HTML yields
 * both an image URL and plain text. Parsing stops at the channel's end tag or the end of the
 * document. Any exception is printed, the stream is closed in finally, and whatever feed was built
 * so far is returned.
 */
package com.renvovik.enarnews.googlearabic;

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

/*
 * Pull parser for the Google Arabic news RSS feed.
 */
public class GoogleArabicFeedParser {

	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String LINK = "link";
	public static final String GUID = "guid";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String CHANNEL = "channel";
	public static final String ENCLOSURE = "enclosure";

	private XmlPullParser parser;
	private XmlPullParserFactory factory;
	private String tagName = null;
	private String image;
	private String title;
	private String description;
	private String link;
	private String guid;
	private String pubDate;
	private String urlString;
	private RSSFeed rssFeed;
	private InputStream urlStream;
	private String feedburner;
	private RSSItem rssItem;

	public GoogleArabicFeedParser(String url) {
		this.urlString = url;

	}

	/**
	 * Returns the raw response body of a GET request; closing the stream is left to the caller, as
	 * parse does in its finally block.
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

		String lin;
		String im;
		boolean endChannel = false;

		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding lets the pull parser work out the encoding from the XML declaration.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();

			// Channel-level title, link and description tags come before the first item, so they
			// write into this throwaway item, which is replaced at the first item start tag and
			// never added.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			// Stopping at the channel end tag means anything after it is not read.
			while (eventType != XmlPullParser.END_DOCUMENT && endChannel == false) {

				// The name is null for text and other non-tag events; the empty catch swallows any
				// exception from logging it, and the switch reads tagName only on tag events.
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
						// nextText leaves the parser on this element's end tag, so the parser.next
						// at the bottom of the loop steps past it.
						title = parser.nextText().toString();
						// The title is split at its last hyphen. "Headline - Source" gives "Headline
						// " as the title and " Source" as _nImage, with spaces kept. A title with
						// no hyphen fills both with the whole text.
						String[] parts = title.split("-(?=[^-]*$)"); 
						rssItem.set_nImage(parts[parts.length - 1]);
						rssItem.set_title(parts[0]);
						Log.d("NEWPARSER TITLE", title);
					}

					if (tagName.equals(LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}

					if (tagName.equals(DESCRIPTION)) {
						lin = "http:";
						description = parser.nextText().toString();
						Document htm = Jsoup.parse(description);
						Elements img = htm.select("img");
						im = lin + img.attr("src");
						rssItem.set_image(im);
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
						Log.d("NEWPARSER IMG", im);

					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only the literal "GMT" is removed, so a value ending in " GMT" reaches
						// DateFormat.dateFormat with a trailing space.
						rssItem.set_date(DateFormat.dateFormat(pubDate
								.replace("GMT", "")));
						Log.d("NEWPARSER DATE", pubDate);
					}
					break;

				case XmlPullParser.END_TAG:

					if (tagName.equals(CHANNEL)) {
						endChannel = true;
					} else if (tagName.equals(ITEM)) {
						// The item is added here and not touched again, because the next item
						// start tag creates a fresh one.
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
	 * Jsoup parses the fragment and returns its combined text with tags removed and whitespace
	 * normalised.
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
