/*
 * Downloads an RSS document and builds an RSSFeed from it in one pass over pull-parser events.
 * parse() fetches the stream through downloadUrl, then copies element text into the current
 * RSSItem on each start tag. Title and link are copied directly, the content:encoded body becomes
 * the description, the thumb element's text becomes the image URL, and pubDate is stored after
 * trimming its zone suffix. An item end tag appends the current item to the feed, and the channel
 * end tag stops the loop. Parser, stream, feed and current item live in instance fields that each
 * call replaces.
 */
package com.renvovik.enarnews.alweeam;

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

public class AlweeamFeedParser {
    
        
    private String urlString =null;
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    private RSSFeed rssFeed;
    private RSSItem rssItem;
    private InputStream urlStream;
         
    /**
     * These names are compared with getName(). Without namespace processing, which is the factory
     * default, getName() returns the name including its prefix, so "content:encoded" matches only
     * that exact prefixed form.
     */
    public static final String ENCLOSURE ="thumb";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "content:encoded";
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String ITEM = "item";
	public static final String LINK = "link";
    
    
        private String title;
	private String link;
	private String description;
	private String pubDate;
	private String guid;
	private String feedburner;
        private String tagName=null;
        private String image; 
        
    public AlweeamFeedParser(String feedUrl){
        urlString = feedUrl;
    }
         
    /**
     * Opens a GET connection and returns the body stream unread; parse() closes it in its finally
     * block. Connection failures and HTTP error statuses surface as an IOException.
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
    
    public RSSFeed parse() {       
     
        try {     
            factory = XmlPullParserFactory.newInstance();
	    parser = factory.newPullParser();     
            

            urlStream = downloadUrl(urlString);     		 
            parser.setInput(urlStream, null);      
            int eventType = parser.getEventType();      
            boolean done = false;       
            // Placeholder item: channel-level title, link or description read before the first
            // item tag land here and are discarded when an item start tag replaces it.
            rssItem = new RSSItem();       
            rssFeed = new RSSFeed();      
          
            while (eventType != XmlPullParser.END_DOCUMENT && !done){   
            	
                // getName() is null for text events; the guarded log tolerates that, and the
                // switch only reads tagName on start and end tags.
                tagName = parser.getName();
                try{
                Log.d("NEWPARSER TAGNAME", tagName); 
                }
                catch(Exception e){}
                switch (eventType){                   
                    case XmlPullParser.START_TAG:
                        // The else-if chain stops at the first match; order does not matter, since
                        // tagName can equal only one constant.
                        if (tagName.equals(ITEM)){
                            rssItem = new RSSItem();
                        }
                        else if (tagName.equals(TITLE)){
                          	// nextText() leaves the parser on this element's END_TAG, which the
                          	// following next() steps over. As a result, only item and channel end
                          	// tags reach the END_TAG case.
                          	title = parser.nextText().toString();
                            rssItem.set_title(title);
                            Log.d("NEWPARSER TITLE", title); 
                        }
                        else if (tagName.equals(LINK)){
                          	link = parser.nextText().toString();
                            rssItem.set_link(link);
                             Log.d("NEWPARSER LINK", link); 
                        }
                        else if (tagName.equals(DESCRIPTION)){
                          	description = parser.nextText().toString();
                            rssItem.set_description(description);
                             Log.d("NEWPARSER DESC", description); 
                        }
                        else if (tagName.equals(ENCLOSURE)){
                            Log.d("image", "image");
                          	// The image URL is the thumb element's text, stored as is.
                          	image = parser.nextText().toString();
                            rssItem.set_image(image);
                             Log.d("image", image); 
                        }
                        else if (tagName.equals(PUBLISHEDDATE)){
                            String afterTime ="";
                          	pubDate = parser.nextText().toString();
                            // Only the literal " +0000" suffix is removed, so a timestamp with any
                            // other offset reaches DateFormat.dateFormat unchanged. The log shows
                            // the raw value, not the trimmed one.
                            afterTime =pubDate.replace(" +0000", "");
                            rssItem.set_date(DateFormat.dateFormat(afterTime));
                             Log.d("NEWPARSER DATE", pubDate); 
                        }
                        else if (tagName.equals(GUID)){
                          	guid = parser.nextText().toString(); 
                            Log.d("NEWPARSER GUID", guid); 
                        }
                        else if (tagName.equals(FEEDBURNERORIGLINK)){
                          	feedburner = parser.nextText().toString(); 
                        }
                       
                       
                    break;
 
                    case XmlPullParser.END_TAG:                   
                        // The channel end stops the loop even if the document continues; each item
                        // end appends the item created by its matching start tag.
                        if (tagName.equals(CHANNEL)){
                            done = true;
                        }
                        else if (tagName.equals(ITEM)){
                            rssFeed.addItem(rssItem);
                        }
                    break;
                }              
                eventType = parser.next();        
            }      
        } catch (Exception e) {
            	// Any failure ends parsing and returns the items added so far, or null if the
            	// download fails on this parser's first call.
            	e.printStackTrace();
        } finally {
            // Closes the stream on both success and failure.
            Utils.closeQuietly(urlStream);
        }
        return rssFeed;     
    }  
}
