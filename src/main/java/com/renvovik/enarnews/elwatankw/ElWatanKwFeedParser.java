package com.renvovik.enarnews.elwatankw;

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
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Pulls RSS <item> elements into RSSItem objects; each parse() call downloads the feed once and
 * builds a fresh RSSFeed.
 */
public class ElWatanKwFeedParser {

	/*
	 * 
	 * It's a PULL parser, not a PUSH  - that means it's not going to go 
	 * read the text until you ask it to: events.getText, events.next ... etc
	 *
	 */
	
	// NAMES OF THE XML TAGS THAT THE PARSER LOOKS FOR
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String TITLE = "title";
	public static final String ENCLOSURE = "enclosure";
	public static final String LINK = "link";
	public static final String GUID = "guid";
	public static final String ITEM = "item";
	
	
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	
	private InputStream urlStream;
	
	private String title,link,description,pubDate,image,feedburner,guid;

	// CONSTRUCTOR
	public ElWatanKwFeedParser(String feedUrl){
		this.urlString = feedUrl;	
	}
	
	
	private String tagName = null;
	
	//URLS
	private String urlString;
	
	//RSS FEED AND ITEMS	
	private RSSFeed rssFeed; 
	private RSSItem rssItem;
	
	//FACTORY AND PARSER
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	
	
	/*
	 * DOWNLOADING THE INPUTSTREAM WE WANT TO PARSE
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
	
	
	/*
	 * PARSE METHOD
	 */
	public RSSFeed parse(){
		try{	
			
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			
			// Creating an InputStream with only the specified url string
			urlStream = downloadUrl(urlString);
			
			// Specifying the stream with the parser
			parser.setInput(urlStream, null);
	
			int event = parser.getEventType(); // start with the first event eg <feed, <title, <entry
					
			
			boolean done=false;
			// This first item takes the channel-level title, link and description. It is replaced
			// at the first <item> and never added to the feed.
			rssItem=new RSSItem();
			rssFeed=new RSSFeed();
			
			
			// CYCLE THROUGH THE TAGS FOUND
			// STOPS at the END of the document or when it reaches the end of the channel
			while ((event != XmlPullParser.END_DOCUMENT) && !done){
				
				// getName() is null for text events, so the log call sits in its own try to keep a
				// null message from ending the loop.
				tagName=parser.getName(); // tagName starts with whatever tag was found
				
				//FOR CHECKING PURPOSES ONLY
				try{ 
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e){}
 
				
				switch (event){
					
					case XmlPullParser.START_TAG:
												
						// MAKE A NEW ITEM FOR EVERY NEW "ITEM" TAG FOUND
						if (tagName.equals(ITEM)){
							rssItem=new RSSItem();
						}
												
						if (tagName.equals(TITLE)){
							// Jsoup strips markup and decodes entities before the literal
							// "(WEB-TEAM)" is removed.
							title=(html2text(parser.nextText().toString())).replace("(WEB-TEAM)", "");
							rssItem.set_title(title);
							Log.d("NEWPARSER TITLE", title);
						}
						
						if (tagName.equals(LINK)){
							link=parser.nextText().toString();
							rssItem.set_link(link);
							Log.d("NEWPARSER LINK", link);
						}

						
						if (tagName.equals(DESCRIPTION)){
							description=parser.nextText().toString();
							rssItem.set_description(description);
							Log.d("NEWPARSER DESC", description);
						}
						
						if (tagName.equals(ENCLOSURE)){
						}
						
						if (tagName.equals(PUBLISHEDDATE)){
							// A trailing " +0400" is cut here and " GMT" below, so DateFormat gets
							// only the date-time part. The logged value still keeps " GMT".
							pubDate=parser.nextText().toString().replace(" +0400", "");
							rssItem.set_date(DateFormat.dateFormat( pubDate.replace(" GMT", "")));
							Log.d("NEWPARSER DATE", pubDate);
						}
						
						if (tagName.equals(GUID)){
							guid=parser.nextText().toString();
							Log.d("NEWPARSER GUID", guid);
						}
						if (tagName.equals(FEEDBURNERORIGLINK)){
							feedburner=parser.nextText().toString();
						}
						
					break;
					
					case XmlPullParser.END_TAG:
						
						// Parsing stops at </channel>; nothing after it is read.
						if (tagName.equals(CHANNEL)){
							done=true;
						}
						
						else if (tagName.equals(ITEM)){
							// An item joins the feed only at its end tag, so an item cut off by
							// the end of the stream is dropped.
							rssFeed.addItem(rssItem);
						}						
					break;
				}
			// nextText() leaves the parser on that element's END_TAG, and next() steps past it, so
			// those end tags never reach the switch.
			event=parser.next();

			}// END OF WHILE LOOP
		}// END OF TRY STATEMENT
		catch (Exception e){
			// Any failure returns the items gathered so far. It returns null if the failure comes
			// before the feed is created on the first call.
			e.printStackTrace();
		}
		finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}// END OF PARSE METHOD	
	
	public static String html2text(String html) {
		   return Jsoup.parse(html).text();
	}
}
