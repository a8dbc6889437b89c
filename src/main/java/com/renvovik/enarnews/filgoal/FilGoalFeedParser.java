/*
 * Downloads an RSS document from the URL given at construction and turns it into an RSSFeed with a
 * pull parser, fetching it again on each parse call. parse walks the parser events in order, fills
 * a current RSSItem from its child tags, and adds that item to the feed on each item end tag,
 * stopping at the channel end tag. Description HTML goes through Jsoup to get an image source and
 * plain text. Publication dates are rewritten with Egyptian Arabic names. The stream opened by
 * downloadUrl is closed in parse's finally block.
 */
package com.renvovik.enarnews.filgoal;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FilGoalFeedParser {
		// names of the XML tags
		public static final String PUBLISHEDDATE = "pubDate";
		public static final String CHANNEL = "channel";
		public static final String TITLE = "title";
		public static final String DESCRIPTION = "description";
		public static final String LINK = "link";
		public static final String ITEM = "item";
		public static final String GUID = "guid";
		public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
		public static final String ENCLOSURE = "enclosure";




		private XmlPullParserFactory factory;
		private XmlPullParser parser;
		private String tagName = null;
		private InputStream urlStream;
		private String urlString;

		private String title, link, description, pubDate, image, guid, feedburner;

		private RSSItem rssItem;
		private RSSFeed rssFeed;

		public FilGoalFeedParser(String urlString) {
			this.urlString = urlString;
		}


		/**
		 * Opens a GET connection and returns the response body stream, which the caller must
		 * close. getInputStream throws IOException for error statuses such as 404, and parse
		 * catches it.
		 */
		public static InputStream downloadUrl(String urlString) throws IOException {
			/** This method downloads the XML from the URL */
			URL url = new URL(urlString); // Making URL class
			HttpURLConnection conn = (HttpURLConnection) url.openConnection(); // Create Http URL Connection
			conn.setRequestMethod("GET"); // This is Get Type Method
			conn.setDoInput(true);
			conn.connect();
			InputStream urlStream = conn.getInputStream();
			return urlStream;
		}


		public RSSFeed parse() {
			/** PARSE THE XML INTO A FEED */
			try {
				factory = XmlPullParserFactory.newInstance(); // Making XmlPullParserFactory
				parser = factory.newPullParser(); // Making XmlPullParser
				// A failed download throws before rssFeed is created, so parse then returns null,
				// or the feed left from an earlier call.
				urlStream = downloadUrl(urlString); // Taking the URL file coming value in urlstream variable
				parser.setInput(urlStream, null); // This is the Starting point to read the XML
				int eventType = parser.getEventType();
				boolean done = false;
				rssItem = new RSSItem();
				rssFeed = new RSSFeed();

				while (eventType != XmlPullParser.END_DOCUMENT && !done) {

					// getName is null for text and document events; the empty catch below keeps
					// the failing log call from stopping the loop.
					tagName = parser.getName();
					try {
						Log.d("NEWPARSER TAGNAME", tagName);
					} catch (Exception ex) {
					}

					switch (eventType) {

					case XmlPullParser.START_TAG:
						// Each item start replaces the current object, so a channel-level title
						// and link read before the first item never reach the feed's items.
						if (tagName.equals(ITEM))
							rssItem = new RSSItem();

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

						// Jsoup's attr returns the src of the first matching img, or an empty
						// string when the description has none; the stored description has all
						// tags stripped.
						if (tagName.equals(DESCRIPTION)) {
							description = parser.nextText().toString();
							String html = description;
							Document doc = Jsoup.parse(html);
							Elements imgEle = doc.select("img");
							rssItem.set_image(imgEle.attr("src"));
							rssItem.set_description(html2text(description));							
							Log.d("NEWPARSER DESC", description);

						}

						// Whichever of description and enclosure comes later in the item decides
						// its image.
						if (tagName.equals(ENCLOSURE)) {
							Log.d("image", "image");
							image = parser.getAttributeValue(null, "url");
							rssItem.set_image(image);
							Log.d("image", String.valueOf(image));
						}

						if (tagName.equals(PUBLISHEDDATE)) {
							// The trailing EST zone is cut off because the pattern has no zone
							// field. Text that does not fit the pattern throws ParseException,
							// which ends the whole parse at the outer catch and keeps only items
							// already added.
							pubDate = parser.nextText().toString().replace(" EST", "").trim();
							// Arabic Date
							Locale ar = new Locale("ar", "EG");
							SimpleDateFormat sdf = new SimpleDateFormat("EEE , dd MMM  yyyy - HH:mm", Locale.ENGLISH);
							Date dt = sdf.parse(pubDate);
							SimpleDateFormat formatEnAr = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm", ar);
							String arDate = formatEnAr.format(dt);
							rssItem.set_date(arDate);
							Log.d("NEWPARSER DATE", pubDate.trim());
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
						// The channel end ends the loop even if more events follow.
						if (tagName.equals(CHANNEL))
							done = true;
						else if (tagName.equals("item"))
							rssFeed.addItem(rssItem);
						break;
					}
					eventType = parser.next();
				}
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (Exception e1) {
				e1.printStackTrace();
			} finally {
				// Runs on success and after every caught failure.
				Utils.closeQuietly(urlStream);
			}
			return rssFeed;
		}

		/**
		 * Returns only the visible text of an HTML fragment; Jsoup removes the tags and collapses
		 * whitespace.
		 */
		public static String html2text(String html) {
			return Jsoup.parse(html).text();
		}

}
