/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, building an RSSFeed of
 * RSSItem objects. parse opens the stream through downloadUrl and fills the current item from the
 * title, link, description and pubDate tags. The item is added to the feed when its item element
 * closes. The loop stops when the channel or the document ends, and any exception ends parsing
 * early.
 */
package com.renvovik.enarnews.filfan;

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
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FilfanFeedParser {
	private String urlString = null;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSItem rssItem;
	private String title;
	private String link;
	private String description;
	private String pubDate;
	private String guid;
	private String image;
	private String feedburner;
	private RSSFeed rssFeed;
	private String tagName = null;
	private InputStream urlStream;
	
	
	// RSS <item>
    public static final String ITEM = "item";

    // RSS <channel>
    public static final String CHANNEL = "channel";
    
    // RSS <title>
    public static final String TITLE = "title";

    // RSS <link>
    public static final String LINK = "link";
    
    // RSS <description>
    public static final String DESCRIPTION = "description";

    // RSS <pubDate>
    public static final String PUBLISHEDDATE = "pubDate";

    // RSS <guid>
    public static final String GUID = "guid";

    // RSS <media:thumbnail
    public static final String ENCLOSURE = "media:thumbnail";

    // RSS <feedburner:origLink> 
    public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
 
    public FilfanFeedParser (String aUrlString) {
    	this.urlString = aUrlString;
    }
    
    /**
     * Sends a GET request and returns the response body stream. The caller must close it, as parse
     * does in its finally block.
     */
    public static InputStream downloadUrl(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        // Start the query
        conn.connect();
        InputStream stream = conn.getInputStream();
        return stream;
    }
    
    public RSSFeed parse () {
    	try {
    		factory  = XmlPullParserFactory.newInstance();
	    	parser = factory.newPullParser();
	    	urlStream = downloadUrl(urlString);
	    	// A null encoding lets the parser detect the encoding itself.
	    	parser.setInput(urlStream,null);
	    	
	    	int eventType = parser.getEventType();
	    	boolean done = false;
	    	
	    	// This first item only soaks up channel-level title or link text seen before the first
	    	// item element. It is replaced when an item starts and is never added to the feed.
	    	rssItem = new RSSItem();
	    	rssFeed = new RSSFeed();
	    	
	    	// start main while
	    	while (eventType != XmlPullParser.END_DOCUMENT && !done){
	    		tagName = parser.getName();
    	        // getName is null for text events, so the debug log is guarded to keep such events
    	        // from breaking the loop.
    	        try {
    	        	Log.d("NEWPARSER TAGNAME",tagName);
    	        } catch (Exception e){
    	        	
    	        }
	    		switch(eventType) {
	    		case XmlPullParser.START_TAG:
	    			if(tagName.equals(ITEM)){
	    				rssItem = new RSSItem();
	    			} 
	    			if (tagName.equals(TITLE)){
	    				
	    				// nextText reads the element's text and leaves the parser on that
	    				// element's end tag, so the END_TAG case never sees these four elements.
	    				title =parser.nextText().toString();
	    				rssItem.set_title(title);
	    				Log.d("NEWPARSER TITLE",title);
	    			}
	    			if (tagName.equals(LINK)){
	    				link =parser.nextText().toString();
	    				rssItem.set_link(link);
	    				Log.d("NEWPARSER LINK",link);
	    			}
	    			if (tagName.equals(DESCRIPTION)){
	    				description =parser.nextText().toString();
	    				rssItem.set_description(html2text(description));
	    				// The stored description is plain text. The image is the src of the first
	    				// img in the raw HTML, or an empty string when no img has one.
	    				Elements imgEle = Jsoup.parse(description).select("img");
	 	    			String image = imgEle.attr("src");
	 	    			rssItem.set_image(image);
	    				Log.d("NEWPARSER DESC",description);
	    			}
	    			if (tagName.equals(PUBLISHEDDATE)){
	    				pubDate =parser.nextText().toString();
	    				// The literal +0200 offset is removed before DateFormat.dateFormat runs,
	    				// and other offsets pass through unchanged.
	    				rssItem.set_date(DateFormat.dateFormat(pubDate.replace("+0200", "")));
	    				Log.d("NEWPARSER DATE",pubDate);
	    			}
	    		break;
	    		
	    		case XmlPullParser.END_TAG:
	    			if(tagName.equals(CHANNEL)){
	    				done = true;
	    			} else if (tagName.equals(ITEM)){
	    				rssFeed.addItem(rssItem);
	    			}
	    		break;
	    		}
	    		eventType = parser.next();
	    	} // end main while
	    	
    	} catch (Exception e){
    		// Errors are only printed, and the caller still gets rssFeed. On a fresh parser it is
    		// null if the failure comes before the feed object is created; otherwise it holds the
    		// items added so far.
    		e.printStackTrace();
    	} finally {
    		Utils.closeQuietly(urlStream);
    	}
    	// now return of populated rss object
    	return rssFeed;
    } 
	
    public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}
	
}
