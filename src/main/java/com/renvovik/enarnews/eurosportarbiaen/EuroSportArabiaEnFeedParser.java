/*
 * Fetches an RSS document by URL and builds an RSSFeed from its <item> elements with an
 * XmlPullParser. The constructor only stores the address. parse() opens the stream through
 * downloadUrl and walks events until </channel> or the end of the document. It fills the current
 * RSSItem from that item's child tags and adds the item to the feed on </item>. Parser state lives
 * in instance fields, so calls to parse() on one instance must not overlap.
 */
package com.renvovik.enarnews.eurosportarbiaen;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class EuroSportArabiaEnFeedParser {
	
	// names of the XML tags
	public static final String GUID="guid";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String CHANNEL = "channel";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String ITEM = "item";
	public static final String ENCLOSURE = "enclosure";
	
	private String title, description, link,image;
	private String pubDate, guid,feedburner;
	
	
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;

	private InputStream urlStream;
    private String tagName=null;
    
    private String urlString;
	
	
	public EuroSportArabiaEnFeedParser(String urlString) {
		this.urlString = urlString;
		
	}

	
	  /**
	   * Returns the body of a GET request, which the caller must close. Error statuses and bad
	   * addresses surface as IOException.
	   */
	  public static InputStream downloadUrl(String urlString) throws IOException
	  {
	        URL url = new URL(urlString);
	        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
	        conn.setRequestMethod("GET");
	        // the connection is only read from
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
			// Channel-level title, link and description land in this placeholder, which is dropped
			// when the first <item> begins.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// getName() is null for text events. The try below keeps a failed log of that null
				// from stopping the parse, and tagName is dereferenced only for start and end
				// tags.
				tagName = parser.getName();

				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception ex) {

				}

				switch (eventType) {
				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					}

					if (tagName.equals(TITLE)) {
						// nextText() moves the parser to the matching end tag, so the switch never
						// sees that end tag.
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
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);
					}

					if (tagName.equals(ENCLOSURE)) {
						Log.d("image", "image");
						// Taken from the url attribute, and null when the attribute is absent.
						image = parser.getAttributeValue(null, "url");

						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));

					}

					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only the " GMT" text is removed, and the remaining string is stored as
						// the date without further formatting.
						pubDate = pubDate.replace(" GMT", "");
						rssItem.set_date(pubDate);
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
			// On any error the partial feed is returned. If the failure comes before rssFeed is
			// assigned, the result is the previous call's feed, or null on the first call.
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

	
	
}
