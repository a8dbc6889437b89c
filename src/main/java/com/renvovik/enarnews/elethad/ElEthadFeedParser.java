/*
 * Downloads an RSS document over HTTP and builds an RSSFeed in one forward pass of an XML pull
 * parser. parse() gets the stream from downloadUrl and starts a fresh RSSItem at each item start
 * tag. It fills that item from the child elements it recognises and adds it to the feed at the
 * matching end tag. Parsing stops at the end of the channel element or of the document, and the
 * stream is closed in every case.
 */
package com.renvovik.enarnews.elethad;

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

public class ElEthadFeedParser {

	/**
	 * These names are compared exactly with parser.getName(). The factory's parser is not
	 * namespace-aware by default, so prefixed names such as media:thumbnail keep their prefix.
	 */
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String CHANNEL = "channel";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String ITEM = "item";
	public static final String ENCLOSURE = "media:thumbnail";
	public static final String LINK = "link";
	public static final String GUID = "guid";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	private String pubDate;
	private String title;
	private String description;
	private String image ;
	private String link;
	private String guid;
	private String feedburner;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private XmlPullParser parser;
	private XmlPullParserFactory factory;
	private InputStream urlStream;


	private String urlString,tagName = null;

	public ElEthadFeedParser(String ur) {
		urlString = ur;
	
	}

	/**
	 * Returns the open response body without closing it, so parse() must close it. For HTTP error
	 * statuses, getInputStream throws an IOException.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException 
	{
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	/**
	 * Every exception is printed and swallowed, so the caller gets whatever was built so far. That
	 * is a partly filled feed, or null if the download or parser setup fails before the feed is
	 * created on a first call.
	 */
	public RSSFeed parse() {

		try {

			factory = XmlPullParserFactory.newInstance();  
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream,null);
			int eventType = parser.getEventType();

			boolean sotpNow = false;
			// This first item only collects the channel-level title, link and description. It is
			// replaced at the first item start tag and is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed(); 
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if(sotpNow)
				{
					break;
				}  
				// Text events have no name, so tagName can be null here. The logging call is
				// wrapped so that this case does not abort the loop.
				tagName = parser.getName();
				try {
					Log.d("NEWPARSER TAGNAME", tagName);
				} catch (Exception e) {

				}
				switch (eventType)
				{
				case XmlPullParser.START_DOCUMENT: break;
				case XmlPullParser.START_TAG:
					if (tagName.equals(ITEM)) 
					{
						rssItem = new RSSItem();
					}
					if (tagName.equals(TITLE)) 
					{
						// nextText() consumes the element's text and leaves the parser on its end
						// tag, so the next() at the bottom of the loop moves past the element.
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE",title);
					}
					if (tagName.equals(LINK)) 
					{
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK",link);
					}
					if (tagName.equals(DESCRIPTION)) 
					{
						description = parser.nextText().toString();
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC",description);
					}

					if (tagName.equals(ENCLOSURE)) 
					{	
						Log.d("image", "image");
						// The thumbnail carries its address in the url attribute, not in text; a
						// missing attribute gives null.
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
						Log.d("image", String.valueOf(image));
					}
					if (tagName.equals(PUBLISHEDDATE)) 
					{
						pubDate = parser.nextText().toString();
						// Only this exact midnight suffix with a +0400 offset is stripped before
						// DateFormat converts the rest; any other time or offset passes through
						// unchanged.
						pubDate = pubDate.replace(" 00:00:00 +0400", "");
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE",pubDate);
					}
					if (tagName.equals(GUID)) 
					{
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID",guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) 
					{
						feedburner = parser.nextText().toString();
					}
					break;
				case XmlPullParser.END_TAG:
					if (tagName.equals(CHANNEL))
					{
						sotpNow = true;
					}
					if (tagName.equals(ITEM))
					{
						// An item is added only on its closing tag, so an item cut off by an error
						// is lost.
						rssFeed.addItem(rssItem);
					}
					break;
				}
				eventType = parser.next();
			}
		} 
		catch (Exception e) 
		{
			e.printStackTrace();

		}
		finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}

}
