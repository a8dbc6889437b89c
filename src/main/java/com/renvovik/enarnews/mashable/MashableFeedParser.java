/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, filling one RSSItem per
 * item element and adding it to an RSSFeed when that element closes. downloadUrl supplies the
 * stream, parse drives the event loop, and html2text turns description HTML into plain text. The
 * parser, stream, current item and feed are instance fields reset at the start of each parse call.
 * Parsing stops at the closing channel tag or at the end of the document, and any exception ends
 * the loop while keeping the items added so far.
 */
package com.renvovik.enarnews.mashable;

import android.util.Log;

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

public class MashableFeedParser {

	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	public static final String ENCLOSURE = "enclosure";
	
	public static final String GUID = "guid"; // unique id in the RSS
	
	/**
	 * Parser state is held in fields, so one instance cannot run two parses at the same time.
	 */
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;
	private String tagName = null;
	private String urlString;
	private String pubDate;
	private String description;
	private String title;
	/**
	 * Filled from feedburner:origLink, but parse never passes it to an item.
	 */
	private String feedburner;
	private String guid;
	private String link;
	private String image;
	private RSSItem rssItem;
	private RSSFeed rssFeed;

	public MashableFeedParser(String feedUrl){
		urlString = feedUrl;
	}
 
	/**
	 * Returns null if the download or parser setup throws before the feed is created. Otherwise it
	 * returns the feed with every item completed before the error.
	 */
	public RSSFeed parse(){
		try{
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();	
			urlStream = downloadUrl(urlString);
			parser.setInput(this.urlStream, null);
			int eventType=parser.getEventType();
			boolean done = false;
			// Tags seen before the first item, such as the channel's own title and link, are
			// written into this placeholder item, which is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			// perform parsing of the received RSS XML
			while (eventType != XmlPullParser.END_DOCUMENT && !done){
				tagName = parser.getName();
				
                try{
                	// getName is null for text and document events; the catch keeps a failed log
                	// call from ending the loop.
                	Log.d("NEWPARSER TAGNAME",tagName);
                }
                catch(Exception c){}
                
				switch(eventType){
				case XmlPullParser.START_TAG:
					// Each opening item tag starts a fresh object, so fields from one item cannot
					// leak into the next.
					if(tagName.equals(ITEM)){
						rssItem = new RSSItem();
					}
					if (tagName.equals(TITLE)){
						// nextText consumes up to the element's end tag, so the END_TAG case below
						// only sees tags that were not read this way.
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
					String html = parser.nextText().toString();
					description = html;
					// The image comes from the first img src in the description HTML, or an empty
					// string if there is none. A later enclosure tag in the same item overwrites
					// it.
					Elements imgEle = Jsoup.parse(description).select("img");
					rssItem.set_image(imgEle.attr("src"));
					rssItem.set_description((html2text(description)));
					Log.d("NEWPARSER DESC",description);
					}
					if(tagName.equals(ENCLOSURE)){
						Log.d("image","image");
						image =  parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image",String.valueOf(image));
					}

					if(tagName.equals(PUBLISHEDDATE)){
						pubDate = parser.nextText().toString();
						// Only a trailing " +0000" offset is removed; other offsets stay in the
						// stored date.
						rssItem.set_date(pubDate.replace(" +0000",""));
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
					if (tagName.equals(CHANNEL)){
						done = true;
					} else if (tagName.equals(ITEM)){
						rssFeed.addItem(rssItem);
					}				
					break;

				default:break;
				}
				eventType = parser.next();
			}

		}catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

		 /**
		  * The caller owns the returned stream and must close it. parse does this in its finally
		  * block.
		  */
		 public static InputStream downloadUrl(String urlString) throws IOException {
		        URL url = new URL(urlString);
		        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		        conn.setRequestMethod("GET");
		        // Start the query
		        conn.setDoInput(true);
		        conn.connect();
		        InputStream stream = conn.getInputStream();
		        return stream;
		    }

		public static String html2text(String html) {
			// Jsoup strips the tags and returns the document's text with whitespace normalised.
			return Jsoup.parse(html).text();
		}

	}
