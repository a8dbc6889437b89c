package com.renvovik.enarnews.elbalad;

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

public class ElBaladFeedParser {
	private RSSFeed rssFeed;
	private String image;
	private RSSItem rssItem;

	private String title;
	private String description;
	private String link;
	private String pubDate;
	private String guid;
	private String feedburner;

	// constants - defining different tags used in XML
	public static final String ITEM = "item";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String CHANNEL = "channel";
	public static final String LINK = "link";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	private InputStream urlStream;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private String urlString = null;
	private String tagName = null;

	// constructor for class
	public ElBaladFeedParser(String urlDest) {
		
		this.urlString = urlDest;
	}

	// downloading url and returning input stream
	public static InputStream downloadUrl(String urlString)
			throws IOException {

		URL url = new URL(urlString); // opens url string
		HttpURLConnection conn = (HttpURLConnection) url.openConnection(); // open
																			// connection

		conn.setRequestMethod("GET"); // setting get method

		conn.setDoInput(true); // reading data

		conn.connect(); // connecting to url

		InputStream stream = conn.getInputStream(); // getting input stream

		return stream;
	}

	// creating method to parse feed
	public RSSFeed parse() {

		try {

			// creating instance of parser factory
			factory = XmlPullParserFactory.newInstance(); 
			// instance is used to extract data from xml
			parser = factory.newPullParser();

			// initializing url stream
			urlStream =downloadUrl(urlString);

			// setting url stream in parser
			parser.setInput(urlStream, null); 

			int eventType = parser.getEventType();
			boolean insideFeed = false;

			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT
					&& !insideFeed) {

				tagName = parser.getName();
				
				try{
					Log.d("NEWPARSER TAGNAME", tagName);
				}
				catch (Exception e)
				{}

				switch (eventType) {
				/*
				 * The parser has just encountered the start of xml (open tag),
				 * and now we can initialize object based on the type of tag we
				 * have encountered.
				 */

				case XmlPullParser.START_TAG:

					if (tagName.equals(ITEM)) // if source tag is 'item'
					{
						rssItem = new RSSItem();
					}

					if (tagName.equals(TITLE)) // if tag is 'title'
					{
						// call next text method to read content stored inside
						// title tag
						title = parser.nextText().toString();
						
						rssItem.set_title(title);
						
						Log.d("NEWPARSER TITLE", title);
					}

					if (tagName.equals(LINK)) // if tag is 'link'
					{
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}				

					if (tagName.equals(DESCRIPTION)) // if tag is 'description'
					{
						description = parser.nextText().toString(); // extracting
																	// description
																	// tag
																	// contents

						
						rssItem.set_description(html2text(description));
						
						Log.d("NEWPARSER DESC", description);
					}
					
					if (tagName.equals(ENCLOSURE)) // if tag is 'enclosure'
					{
						String html = parser.nextText().toString();

						org.jsoup.nodes.Document docHtml = Jsoup.parse(html);
						Elements imgEle = docHtml.select("img");
						rssItem.set_image(imgEle.attr("src"));
						
						Log.d("image", imgEle.attr("src"));
					}
					
					if (tagName.equals(PUBLISHEDDATE)) // if tag is 'pubDate'
					{
						pubDate = parser.nextText().toString(); 						
						String date = pubDate.replace("GMT", "");
						rssItem.set_date(DateFormat.dateFormat(date));
					
						Log.d("NEWPARSER DATE", pubDate);
					}
					
					if (tagName.equals(GUID)) // if tag is 'guid'
					{
						guid = parser.nextText().toString();
						
						Log.d("NEWPARSER GUID", guid);
					}
					
					if (tagName.equals(FEEDBURNERORIGLINK)) 
					{
						feedburner = parser.nextText().toString();	
					}
	
					break;

				/*
				 * We have encountered end of a tag as 'item' then add object of
				 * type 'feed' to 'rssFeed' object
				 */

				case XmlPullParser.END_TAG:

					if (tagName.equals(CHANNEL)) {
						insideFeed = true;
						
					} else if (tagName.equals(ITEM)) {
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

	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}
	
}
