/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, turning each <item>
 * element into an RSSItem that is collected in an RSSFeed. The constructor only stores the
 * address, and parse() does all the work. parse() keeps its progress in instance fields, so calls
 * to parse() on one instance must not overlap. Tags that carry text are read with nextText() on
 * their start tag, and an item is added to the feed only when its end tag arrives. An exception
 * ends parsing, and parse() returns whatever feed it had built by then.
 */
package com.renvovik.enarnews.eurosportarbia;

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

public class EuroSportArabiaFeedParser {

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
	
	
	public EuroSportArabiaFeedParser(String urlString) {
		this.urlString = urlString;
		
	}
	
	  /**
	   * Opens a GET connection and returns its response body, which the caller must close. A
	   * malformed address throws MalformedURLException, and an HTTP error status makes
	   * getInputStream throw an IOException.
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

			// With a null encoding, the parser works out the charset from the XML declaration or
			// uses its default.
			parser.setInput(urlStream, null);
			
			int eventType = parser.getEventType();
	        boolean done = false;
	        // This placeholder item receives any channel-level title, link or description seen
	        // before the first <item>. It is replaced, not added, when that first item starts.
	        rssItem = new RSSItem();
	        rssFeed = new RSSFeed();
	        // The loop stops at the end of the document or at </channel>, whichever comes first,
	        // so anything after the channel element is ignored.
	        while (eventType != XmlPullParser.END_DOCUMENT && !done){
	 
	                // getName() returns null for text and document events, and the switch
	                // dereferences tagName only for START_TAG and END_TAG, where it is set. The
	                // log call has its own try, so a failure while logging a null name is ignored
	                // instead of aborting the parse.
	                tagName = parser.getName();
	                
	        try {
	                Log.d("NEWPARSER TAGNAME", tagName);
	        } catch (Exception ex) {
	 
	        }  
	 
	            switch (eventType){
	               case XmlPullParser.START_TAG:
	                    if(tagName.equals(ITEM)){
	                            rssItem = new RSSItem();
	                    }
	 
	                    if (tagName.equals(TITLE)) {
	                            // nextText() consumes the element's text and leaves the parser on
	                            // its end tag. The following next() therefore skips past </title>,
	                            // and the END_TAG branch never sees it.
	                            title = parser.nextText().toString();
	                            rssItem.set_title(title);
	                            Log.d("NEWPARSER TITLE",title);
	 
	                    }
	                    
	                    if (tagName.equals(LINK)) {
	                            link = parser.nextText().toString();
	                            rssItem.set_link(link);
	                            Log.d("NEWPARSER LINK",link);
	                    }
	                     
	                     if (tagName.equals(DESCRIPTION)) {
	                            description = parser.nextText().toString();
	                            rssItem.set_description(description);
	                            Log.d("NEWPARSER DESC",description);
	                    }
	                     
	 
	                     if (tagName.equals(ENCLOSURE)) {
	                    	 Log.d("image","image");
	                    	 	// The image address comes from the url attribute, not from element
	                    	 	// text. It is null when the attribute is missing, which is why the
	                    	 	// log below goes through String.valueOf.
	                    	 	image = parser.getAttributeValue(null, "url");
	                            
	                    	 rssItem.set_image(image);
	                            Log.d("image",String.valueOf(image));
	                    }
	 
	                    if (tagName.equals(PUBLISHEDDATE)) {
	                    	pubDate = parser.nextText().toString();
	                    	// Every occurrence of " GMT" is removed before the text is passed to
	                    	// DateFormat.dateFormat.
	                    	pubDate = pubDate.replace(" GMT", "");
	                            rssItem.set_date(DateFormat.dateFormat(pubDate));
	                            Log.d("NEWPARSER DATE",pubDate);
	 
	                    }
	                     
	                    if (tagName.equals(GUID)) {
	                            guid = parser.nextText().toString();
	                            Log.d("NEWPARSER GUID",guid);
	                    }
	                    
	                    if (tagName.equals(FEEDBURNERORIGLINK)) {
	                            feedburner = parser.nextText().toString();
	                          
	                    }
	                    break;
	                case XmlPullParser.END_TAG:
	                     if(tagName.equals(CHANNEL)){
	                            done = true;
	                     }else if(tagName.equals(ITEM)){
	                      // Items are added only on </item>, so an item interrupted by a parse
	                      // error is never added.
	                      rssFeed.addItem(rssItem);
	                     }
	                     break;
	 
	            }	 
	            eventType = parser.next();
	           
	        } 
	        
	} catch (Exception e) {
            // Errors are printed and swallowed. If one occurs before rssFeed is assigned in this
            // call, the method returns the feed from an earlier call, or null on the first call.
            e.printStackTrace();
    } finally {
        // Runs whether parsing finished or threw, so the response stream is always handed to
        // closeQuietly.
        Utils.closeQuietly(urlStream);
    }
         return rssFeed;
	}

	
	
}
