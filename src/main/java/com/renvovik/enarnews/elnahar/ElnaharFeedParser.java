/*
 * Downloads an RSS document over HTTP and walks it with a pull parser, turning each item element
 * into an RSSItem that is added to an RSSFeed. parse opens the stream with downloadUrl, reads
 * title, link, description, enclosure url and publication date into the current item, and adds
 * that item when its end tag arrives. Parsing stops at the end of the channel or of the document.
 * Any exception ends the loop, and the method returns the feed field as it stands: partly filled,
 * or null if the first call failed before the feed was created.
 */
package com.renvovik.enarnews.elnahar;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ElnaharFeedParser {

	private String pubDate;
	private String title;
	private String link;
	private String image;
	private String description;
	private String guid;
	private String feedburner;
	
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;
	private String urlString;
	private String tagName = null;
	
	private RSSItem rssItem;
	private RSSFeed rssFeed;
	
	// names of the XML tags
	 public static final String CHANNEL = "channel";
	 public static final String PUBLISHEDDATE = "pubDate";
	 public static final String TITLE = "title";
	 public static final String DESCRIPTION = "description";
	 public static final String LINK = "link";
	 public static final String GUID = "guid";
	 public static final String ENCLOSURE = "enclosure";
	 public static final String ITEM = "item";
	 public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	 
	public ElnaharFeedParser(String url) {
		this.urlString = url;
	}
	 
	/**
	 * Opens a GET connection and returns its response stream; the caller must close that stream.
	 */
	public static InputStream downloadUrl(String url) throws IOException {
		URL myUrl = new URL(url);
		HttpURLConnection conn = (HttpURLConnection) myUrl.openConnection();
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

			
				urlStream = downloadUrl(this.urlString);
			
			// A null encoding lets the parser detect the encoding from the document itself.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();

			boolean done = false;
			

			// A title, link or description found before the first item goes into this placeholder,
			// which is replaced at the first item start tag and is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// getName returns null for text events; only the START_TAG and END_TAG cases use
				// the name.
				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}

				switch (eventType) {
				case XmlPullParser.START_TAG:

					if (tagName.equals(ITEM))
						rssItem = new RSSItem();
					if (tagName.equals(TITLE)) {
						// nextText reads up to the matching end tag, so the switch never sees that
						// end tag.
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
						Log.d("image","image");

						
						 // The image comes from the enclosure's url attribute; the element's text
						 // is not read.
						 image =
						 parser.getAttributeValue(null,"url");
						
						rssItem.set_image(image);
						Log.d("image", image);
						
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						// Only the literal " +0400" suffix is removed before formatting; any other
						// offset passes through unchanged.
						pubDate = parser.nextText().toString().replace(" +0400", "");
						
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					}
					// The guid and origLink values are kept only in fields and are not set on the
					// item.
					if (tagName.equals(GUID)) {
						guid = parser.nextText().toString();
						
						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}
					break;

				case XmlPullParser.END_TAG:
					// Stopping at the end of the channel skips anything that comes after it.
					if (tagName.equals(CHANNEL))
						done = true;
					if(tagName.equals(ITEM)){						
						rssFeed.addItem(rssItem);					
					}
					break;
				}
				eventType = parser.next();
			}		

				
	
		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			// Runs after both success and failure, so the download stream is always closed.
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;

    }

}
