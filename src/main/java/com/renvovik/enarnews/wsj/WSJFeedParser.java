/*
 * Downloads an RSS document over HTTP and turns it into an RSSFeed of RSSItems with a pull parser.
 * parse opens the stream through downloadUrl and walks the events one at a time. Each item start
 * tag begins a new RSSItem, child tags fill its fields, and the item's end tag appends it to the
 * feed. Parsing stops at the end of the channel or the end of the document. Errors are logged, and
 * whatever feed was built so far is returned.
 */
package com.renvovik.enarnews.wsj;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.jsoup.Jsoup;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class WSJFeedParser {
	//Channel
	public static final String CHANNEL = "channel"; //Channel Name
	//Item
	public static final String ITEM = "item"; //RSS Item
	//Feed Properties
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String DESCRIPTION  = "description"; 
	public static final String PUBLISHEDDATE= "pubDate";
	public static final String GUID = "xxxx";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String ENCLOSURE = "media:thumbnail";


	/**
	 * The per-tag strings are kept as fields and overwritten by every matching tag, so they only
	 * ever hold the last value read.
	 */
	private String urlString = null;
	private XmlPullParserFactory factory;
	private InputStream urlStream;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;

	private String title;
	private String link;
	private String description;
	private String pubDate;
	private String guid;
	private String feedburner;
	private String tagName = null;
	private String image;

	public WSJFeedParser(String url){
		this.urlString = url;
	}
	/**
	 * Sends a plain GET and returns the raw response stream, which the caller must close; a
	 * failure to connect or a bad URL throws IOException.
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

	public RSSFeed parse(){
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser take the encoding from the XML declaration or the
			// stream itself.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();
			boolean done = false;
			// This first item takes any title, link or description that sits at channel level
			// before the first item; it is never added to the feed, since only an item end tag
			// adds one.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType != XmlPullParser.END_DOCUMENT && !done){            
				// getName gives null for text events; tagName is only dereferenced in the
				// START_TAG and END_TAG branches.
				tagName = parser.getName();

				try {
					Log.d("NEWPARSER TAGNAME",tagName);
				} catch (Exception e) {

				}
				switch (eventType){
				case XmlPullParser.START_TAG: 
					if(tagName.equals(ITEM)){
						// A fresh item per item tag keeps values from the previous item from
						// carrying over.
						rssItem = new RSSItem();
					}
					if(tagName.equals(TITLE)){
						// nextText returns the element's text and leaves the parser on that
						// element's end tag; the next() at the bottom of the loop then moves past
						// it.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE",title);
					}
					if(tagName.equals(LINK)){
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK",link);
					}
					if(tagName.equals(DESCRIPTION)){
						description = parser.nextText().toString();
						// The phrase is replaced with a space, not an empty string, so the words
						// on either side stay apart.
						description=description.replace("Read full article", " ");
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC",description);
					}
					if (tagName.equals(ENCLOSURE)) {
						// The thumbnail URL is an attribute, not text, so the parser is not
						// advanced here.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
					}

					if(tagName.equals(PUBLISHEDDATE)){
						pubDate = parser.nextText().toString();
						// The zone suffix is removed before storing, e.g. "10:00:00 EDT" becomes
						// "10:00:00"; the unchanged string is logged.
						rssItem.set_date(pubDate.replace(" EDT", ""));
						Log.d("NEWPARSER DATE",pubDate);
					}
					if(tagName.equals(GUID)){
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID",guid);
					}
					if(tagName.equals(FEEDBURNERORIGLINK)){
						feedburner = parser.nextText().toString();
					}
					break;
				case XmlPullParser.END_TAG:
					if(tagName.equals(CHANNEL)){
						// Ends the loop at the channel's close even if more events follow.
						done = true;
					} 
					else if(tagName.equals(ITEM)){
						rssFeed.addItem(rssItem);
					}
					break;
				}
				eventType = parser.next(); 
			}

		} catch (Exception e) {
			// On any error the feed built so far is returned; if the download or parser setup
			// fails on a first call, rssFeed is still null and null is returned.
			e.printStackTrace();
		} finally {
			// The stream is released after success and after failure.
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;        
	}
	/**
	 * Plain text of an HTML fragment via Jsoup, with tags stripped and entities decoded.
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
		} 

}
