/*
 * Downloads an RSS document from the URL given to the constructor and turns it into an RSSFeed of
 * RSSItem objects with an XML pull parser. parse() opens the stream through downloadUrl, walks the
 * events in one loop, and fills the current item from the title, link, description, enclosure and
 * pubDate start tags. The item is added to the feed when its end tag is reached. Reading stops at
 * the end of the channel element or of the document, and the stream is closed in every case.
 */
package com.renvovik.enarnews.fifaarabia;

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

public class FifaArabiaFeedParser {
	
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String CHANNEL = "channel";
	public static final String LINK = "link";
	public static final String ITEM = "item";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	
	
	private String urlString;
	private XmlPullParserFactory factory;
	/**
	 * Each of these holds the last text read for its tag and is overwritten tag by tag; guid and
	 * feedburner are kept only here and never reach the item.
	 */
	private String tagName = null;
	private String title;
	private String link;
	private String description;
	private String pubDate;
	private String feedburner;
	private String image;
	private String guid;
	
	
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private InputStream urlStream;
	private XmlPullParser parser;
		
		
	
	public FifaArabiaFeedParser(String url){
		this.urlString = url;
	}
	
	// Download the xml from URL and store it in inputstream
			public static InputStream downloadUrl(String urlString)
					throws IOException {
				// Sends a plain GET and returns the response body stream without buffering it; the
				// caller owns the stream and must close it, as parse does in its finally block.
				URL url = new URL(urlString);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setRequestMethod("GET");
				conn.setDoInput(true);
				conn.connect();
				InputStream stream = conn.getInputStream();
				return stream;
			}
	
	/**
	 * Each call builds a new parser and a new feed. Any exception, whether network, XML or a null
	 * tag name, ends the loop, and the method returns whatever was collected so far. That is null
	 * if the failure came before the feed was created.
	 */
	public RSSFeed parse(){
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(this.urlString);//get input stream
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			boolean finishedParsingkey = false; 
			// This first item takes channel-level title, link and description tags seen before any
			// item; it is replaced at the first item start tag and never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			
			while (eventType != XmlPullParser.END_DOCUMENT && !finishedParsingkey) {
				tagName = parser.getName();
				
				// For text and document events getName() returns null, so logging it may throw;
				// the empty catch keeps such events from aborting the parse.
				try {
  				Log.d("NEWPARSER TAGNAME", tagName);
					} catch (Exception e){
					}
				
				
				
				switch (eventType) {
				
				
				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM))					
						rssItem = new RSSItem();					
					if (tagName.equals(TITLE)) {						
						{
							// nextText() reads the element's text and leaves the parser on its end
							// tag, so the END_TAG case never sees title, link, description,
							// pubDate or guid.
							title = parser.nextText().toString();
							rssItem.set_title(title);
							Log.d("NEWPARSER TITLE", title);
						}						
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
					if (tagName.equals(ENCLOSURE)){
						Log.d("image","image");
				           // The image comes from the enclosure's url attribute, not from text, so
				           // nextText() is not called and null is stored when the attribute is
				           // absent.
				           image = parser.getAttributeValue(null, "url");
						   rssItem.set_image(image);
				           Log.d("image", String.valueOf(image));
					    }
					
					if (tagName.equals(PUBLISHEDDATE)){
						String s =  parser.nextText().toString();
						// Only the literal suffix " GMT" is stripped before the string is handed
						// to DateFormat.dateFormat; any other zone text is passed on unchanged.
						pubDate = s.replace(" GMT", "");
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
					// Closing the channel sets the flag so that trailing content after the channel
					// is not read; closing an item commits the item built since its start tag.
					if (tagName.equals(CHANNEL))
						finishedParsingkey = true;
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
			Utils.closeQuietly(urlStream);
		}		
		return rssFeed;
		
	}	
		
}
