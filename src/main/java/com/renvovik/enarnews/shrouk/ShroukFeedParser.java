/*
 * Downloads an RSS feed over HTTP and walks it with an XmlPullParser, turning each item element
 * into an RSSItem collected in an RSSFeed. parse() is the entry point: it opens the stream through
 * downloadUrl, fills the current item from its child elements by tag name, appends the item when
 * its end tag is seen and stops at the channel end tag. The parser, stream, current item and feed
 * are fields, so one instance should not run parse() on two threads at once.
 */
package com.renvovik.enarnews.shrouk;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class ShroukFeedParser {

	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "media:thumbnail";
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

	public ShroukFeedParser(String feedUrl) {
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
			// Placeholder item so that channel-level title, link and description, which come
			// before the first item, have somewhere to go; it is replaced at the first item start
			// tag and never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (event != XmlPullParser.END_DOCUMENT && !done){
			    // getName() is null for text and document events, so the logging call below is
			    // wrapped to swallow whatever it throws then; names are compared only for tag
			    // events, where a name exists.
			    tagName=parser.getName();
			    try {
			    	Log.d("NEWPARSER TAGNAME",tagName);
			    	
			    } catch(Exception e) {
			    	
			    }
			    
			    switch (event){
			        case XmlPullParser.START_TAG:
			        	
			        	// Each item start begins a fresh RSSItem; the previous one is already in
			        	// the feed, having been added at its end tag.
			        	if (tagName.equals(ShroukFeedParser.ITEM)) {
				        	rssItem = new RSSItem();
			        	}
				        if (tagName.equals(ShroukFeedParser.TITLE)) {
				        	// nextText() returns the element's text and leaves the parser on its
				        	// end tag, so the loop's next() moves past it and the END_TAG case
				        	// never sees the elements read this way.
				        	title = parser.nextText().toString();
				        	rssItem.set_title(title);
				        	
				        	Log.d("NEWPARSER TITLE",title);
				        }
				        if (tagName.equals(ShroukFeedParser.LINK)) {
							link = parser.nextText().toString();
							rssItem.set_link(link);
							Log.d("NEWPARSER LINK",link);
						}
				        if (tagName.equals(ShroukFeedParser.DESCRIPTION)) {
							description = parser.nextText().toString();
							rssItem.set_description(description);
							Log.d("NEWPARSER DESC",description);
						}
				        // The name keeps its "media:" prefix because the factory's parser does not
				        // process namespaces by default; the thumbnail URL comes from the url
				        // attribute, and getAttributeValue gives null when it is absent, hence
				        // String.valueOf in the log.
				        if (tagName.equals(ShroukFeedParser.ENCLOSURE)) {
				        	Log.d("image","image");
							image = parser.getAttributeValue(null,"url");
							rssItem.set_image(image);
							Log.d("image",String.valueOf(image));
						}
						if (tagName.equals(ShroukFeedParser.PUBLISHEDDATE)) {
							pubDate = parser.nextText().toString();
							
							// Only a literal " +0400" suffix is removed before
							// DateFormat.dateFormat converts the string; a date with any other
							// offset reaches it unchanged.
							pubDate=pubDate.replace(" +0400","");
							
							rssItem.set_date(DateFormat.dateFormat(pubDate));
							
							Log.d("NEWPARSER DATE",pubDate);
						}
						if (tagName.equals(ShroukFeedParser.GUID)) {
							guid = parser.nextText().toString();
							Log.d("NEWPARSER GUID",guid);
						}
						if (tagName.equals(ShroukFeedParser.FEEDBURNERORIGLINK)) {
							feedburner = parser.nextText().toString();
						}
						break;
			        case XmlPullParser.END_TAG:
			        	 
			            // Reaching the channel end stops the loop even if more events follow.
			            if (tagName.equals(ShroukFeedParser.CHANNEL)){
			                done = true;
			            } else if (tagName.equals(ShroukFeedParser.ITEM)){
			            	rssFeed.addItem(rssItem);
			            }
			            break;
			    }       

			
			        event = parser.next();
				}
		} catch (Exception e) {
			// Any failure, including a download error, is only printed; the method then returns
			// rssFeed as it stands, which is null if the failure came before it was created and
			// otherwise holds the items finished so far.
			e.printStackTrace();
		} finally {
			// Closes the response stream whether parsing succeeded or not.
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}
	
	/**
	 * Sends a GET and returns the open response body; the caller owns the stream and must close
	 * it. HttpURLConnection throws IOException from getInputStream for error statuses, so those
	 * surface as exceptions rather than as an empty stream.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {  
	    java.net.URL url = new java.net.URL(urlString);  
	    java.net.HttpURLConnection conn = (java.net.HttpURLConnection) url.openConnection();  
	    conn.setRequestMethod("GET");  
	    conn.setDoInput(true);  
	    conn.connect();
	    InputStream stream = conn.getInputStream();
	    return stream;  
	}
}
