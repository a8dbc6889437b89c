/*
 * Downloads an RSS document over HTTP and walks it with a pull parser, turning each item element
 * into an RSSItem collected in an RSSFeed. parse() gets the stream from downloadUrl and loops over
 * events: a start tag of a known element copies its text into the current item, an item end tag
 * appends that item, and a channel end tag stops the loop.
 */
package com.renvovik.enarnews.korabia;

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

public class KorabiaFeedParser {
	private String urlString = null;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private InputStream urlStream;
	private String tagName = null;
	
	private String title;
	private String link;
	private String description;
	private String image;
	private String pubDate;
	private String guid;
	private String feedburner;
	
	 // XML node keys
	public static final String CHANNEL = "channel";
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String LINK = "link";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "Image";
	public static final String DESCRIPTION = "description";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	
    public KorabiaFeedParser (String url){
		this.urlString = url;
	}
	
	/**
	 * Opens a GET connection and returns its body stream unread; the caller owns the stream and
	 * must close it, as parse does in its finally block.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		// Starts the query
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}
	
	public RSSFeed parse(){
		boolean done = false;
		try{
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			// An item exists before the first item tag, so channel-level title, link and
			// description land in this object, which is never added because only an item end tag
			// adds the current item.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (eventType !=  XmlPullParser.END_DOCUMENT && !done){
		         // getName() is null for text and document events; the log call has its own try so
		         // a logging failure cannot stop the parse.
		         tagName = parser.getName();
		         try{
		        	 Log.d("NEWPARSER TAGNAME", tagName);
		         } catch (Exception e){
		         }
		        
		         switch (eventType){
		         case XmlPullParser.START_TAG:
		        	 if (tagName.equals(ITEM)){
		        		 rssItem = new RSSItem();
		        	 } 
		        	 if (tagName.equals(TITLE)){
		        		 //get title
		        		 title = parser.nextText().toString();
		        		 rssItem.set_title(title);
		        		 Log.d("NEWPARSER TITLE", title);
		        	 } 
		        	 if (tagName.equals(LINK)){
		        		 //get link
		        		 link = parser.nextText().toString();
		        		 rssItem.set_link(link);
		        		 Log.d("NEWPARSER LINK", link);
		        	 } 
		        	 if (tagName.equals(DESCRIPTION)){
		        		 //get description
		        		 description = parser.nextText().toString();
		        		 rssItem.set_description(html2text(description));
		        		 Log.d("NEWPARSER DESC", description);
		        	 } 
		        	 if (tagName.equals(ENCLOSURE)){
		        		 //get image
		        		 image = parser.nextText().toString();
		        		 rssItem.set_image(image);
		        	 }
		        	 if (tagName.equals(PUBLISHEDDATE)){
		        		 //get date
		        		 pubDate = parser.nextText().toString();
		        		 // The UTC suffix is removed, so "12:30:00 +00:00" becomes "12:30:00 "
		        		 // with its trailing space kept.
		        		 rssItem.set_date(pubDate.replace("+00:00", ""));
		        		 Log.d("NEWPARSER DATE", pubDate);
		        	 }
		        	 if (tagName.equals(GUID)){
		        		 //get guid
		        		 guid = parser.nextText().toString();
		        		 Log.d("NEWPARSER GUID", guid);
		        	 }
		        	 if (tagName.equals(FEEDBURNERORIGLINK)){
		        		 //get original link
		        		 feedburner = parser.nextText().toString();
		        	 }		        	 
		        	 break;
		         case XmlPullParser.END_TAG:
		           if (tagName.equals(CHANNEL)){
		             done = true;
		           } else if (tagName.equals(ITEM)){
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
	/**
	 * Jsoup parses the markup and returns its combined text without tags, so "<p>Hi
	 * <b>there</b></p>" gives "Hi there".
	 */
	public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}
}
