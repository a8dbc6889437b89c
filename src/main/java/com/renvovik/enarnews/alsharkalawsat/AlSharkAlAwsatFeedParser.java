/*
 * Downloads one RSS document over HTTP and turns it into an RSSFeed of RSSItem objects. parse()
 * opens the stream with downloadUrl and walks the pull-parser events in a single loop. The text of
 * title, link, description and pubDate start tags goes into the item held in rssItem. That item is
 * added to rssFeed when its closing item tag arrives, and the closing channel tag ends the loop.
 * The item image is taken from the HTML inside the description. Parser, stream, feed and current
 * item are instance fields, so each parse() call overwrites the state left by the previous one.
 */
package com.renvovik.enarnews.alsharkalawsat;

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

public class AlSharkAlAwsatFeedParser {
    
    private String urlString =null;
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    private RSSFeed rssFeed;
    private RSSItem rssItem;
    private InputStream urlStream;
         
    public static final String ENCLOSURE = "xxxx";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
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
        
    public AlSharkAlAwsatFeedParser(String feedUrl){
        urlString = feedUrl;
    }
         
    /**
     * Opens a GET connection and returns its body stream unread. The caller owns the stream and
     * must close it, as parse() does in its finally block. Connection failures and HTTP error
     * statuses surface as an IOException from connect() or getInputStream().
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
            // Passing null as the encoding leaves encoding detection to the parser.
            parser.setInput(urlStream, null);      
            int eventType = parser.getEventType();      
            boolean done = false;       
            // This first item is a placeholder. A title, link or description read at channel
            // level, before any item tag, is written into it and then dropped when the first item
            // start tag replaces it.
            rssItem = new RSSItem();       
            rssFeed = new RSSFeed();      
          
            while (eventType != XmlPullParser.END_DOCUMENT && !done){   
            	
                // getName() is null for text and other non-tag events, so the log call is guarded.
                // The switch only calls equals on START_TAG and END_TAG events, where a name is
                // present.
                tagName = parser.getName();
                try{
                Log.d("NEWPARSER TAGNAME", tagName); 
                }
                catch(Exception e){}
                switch (eventType){                   
                    case XmlPullParser.START_TAG:
                        // These are independent ifs rather than else-if, but tagName holds a
                        // single name, so at most one of them matches per event.
                        if (tagName.equals(ITEM)){
                            rssItem = new RSSItem();
                        }
                        
                        if (tagName.equals(TITLE)){
                          	// nextText() reads the element's text and leaves the parser on that
                          	// element's END_TAG. The following next() then skips past it, so
                          	// closing tags of elements read this way never reach the END_TAG case;
                          	// only item and channel ends do.
                          	title = parser.nextText().toString();
                            rssItem.set_title(title);
                            Log.d("NEWPARSER TITLE", title); 
                        }

                        if (tagName.equals(LINK)){
                          	link = parser.nextText().toString();
                            rssItem.set_link(link);
                             Log.d("NEWPARSER LINK", link); 
                        }
                        if (tagName.equals(DESCRIPTION)){
                          	description = parser.nextText().toString();
                            rssItem.set_description(description);
                          
                          
                            // the item image is taken from the img tag in the description
                            String html = description;
                            Document doc = Jsoup.parse(html);
                            Elements imgEle = doc.select("img");
                            rssItem.set_image("http://www.aawsat.com"+imgEle.attr("src"));
                       
                       

                           Log.d("NEWPARSER DESC", description); 
                           Log.d("image", imgEle.attr("src")); 
                        }
                       
                       if (tagName.equals(ENCLOSURE)){
                        }
                       
                       if (tagName.equals(PUBLISHEDDATE)){
                           String afterTime ="";
                          	afterTime = parser.nextText().toString();
                            // The AM/PM marker is removed before DateFormat.dateFormat sees the
                            // value, so a time written as "10:30 PM" reaches it as "10:30".
                            afterTime =afterTime.replace(" AM", "");
                            afterTime =afterTime.replace(" PM", "");                 
                            pubDate = afterTime;
                            rssItem.set_date(DateFormat.dateFormat(pubDate));
                             Log.d("NEWPARSER DATE", pubDate); 
                        }
                       if (tagName.equals(GUID)){
                          	guid = parser.nextText().toString(); 
                            Log.d("NEWPARSER GUID", guid); 
                        }
                       if (tagName.equals(FEEDBURNERORIGLINK)){
                          	feedburner = parser.nextText().toString(); 
                        }
                       
                       
                    break;
 
                    case XmlPullParser.END_TAG:                   
                        // The end of channel stops the loop even if more of the document follows.
                        // An item end appends the current item object, which was freshly created
                        // by that item's start tag.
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
            	e.printStackTrace();
        } finally {
            // Closes the downloaded stream whether parsing finished or failed.
            Utils.closeQuietly(urlStream);
        }
        return rssFeed;     
    }  
}
