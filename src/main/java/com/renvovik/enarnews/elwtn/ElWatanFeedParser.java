/*
 * Downloads an RSS document over HTTP GET and builds an RSSFeed in one pass with an XmlPullParser.
 * A START_TAG of item starts a new RSSItem, and the known child tags fill it from their text
 * through nextText. The matching END_TAG adds it to the feed, and an END_TAG of channel stops the
 * loop early. The parser, the current item and the feed are instance fields, set again on each
 * parse call.
 */
package com.renvovik.enarnews.elwtn;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ElWatanFeedParser {
	
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String urlString;
	private InputStream urlStream = null;
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
	private String tagName = null;
    private String title, link, description, pubDate, guid, image, feedburner;

	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String DESCRIPTION = "description";
	public static final String ENCLOSURE = "image";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String CHANNEL = "channel";
	public static final String ITEM = "item";
	
	public ElWatanFeedParser(String urlString) {
		this.urlString = urlString;
	}
	
	/**
	 * Opens a GET connection and returns the response body stream, which the caller must close. An
	 * HTTP error status makes getInputStream throw IOException.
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
	
	public RSSFeed parse() {
		
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			
			// If this throws, rssFeed has not been reassigned yet, so parse returns null on the
			// first call or the previous call's feed on later calls.
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);
			
			int eventType = parser.getEventType();
			boolean done = false;
			boolean inItem = false;
			// This placeholder takes the channel-level title, link and description that come
			// before the first <item>. The first item START_TAG replaces it, and it is never added
			// to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				
				tagName = parser.getName();
				
				try {
					
					Log.d("NEWPARSER TAGNAME", tagName);
					
				} catch (Exception e) {
					
					// tagName is null for events without a name
					
				}
				
				switch(eventType) {
				
					case XmlPullParser.START_TAG:
						// START_TAG and END_TAG events always carry a name, so these equals calls
						// never see a null tagName.
						if (tagName.equals(ITEM)) {
							rssItem = new RSSItem();
							inItem = true;
						}
						if (tagName.equals(TITLE)) {
							// nextText leaves the parser on this element's END_TAG, and the
							// parser.next() at the end of the loop moves past it, so these
							// END_TAGs never reach the switch.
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
						}
						// Image tags outside any <item> are ignored. Inside one, the text is
						// parsed as HTML and the first <img> src is kept.
						if (tagName.equals(ENCLOSURE) && inItem) {
							
							Log.d("image", "" + "image");
							org.jsoup.nodes.Document docHtml = Jsoup.parse(parser.nextText().toString());
							Elements imgEle = docHtml.select("img");
							rssItem.set_image(imgEle.attr("src"));
							
						}
						if (tagName.equals(PUBLISHEDDATE)) {
							pubDate = parser.nextText().toString();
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
							inItem = false;
						}
						
					// END_TAG falls through into default, which only breaks.
					default:
						break;
					
				}
				
				eventType = parser.next();
				
			}
			
		} catch (Exception e) {
			
			e.printStackTrace();
			
		}
		
		finally {
			Utils.closeQuietly(urlStream);
		}
		
		return rssFeed;
	}
	
	public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}
}
