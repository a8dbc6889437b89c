/*
 * Downloads an RSS document and builds an RSSFeed of RSSItems with an XmlPullParser, following the
 * same event loop as the Akhbarak parser. Start tags fill the current item, an item end tag
 * appends it, and the channel end tag ends parsing. This loop has no cancellation check. It runs
 * until the channel closes, the document ends or an exception is thrown. Descriptions are kept
 * with their HTML. Each item's image is taken from the first img inside its content:encoded HTML
 * rather than from an enclosure attribute. Dates lose a " +0000" suffix before formatting.
 */
package com.renvovik.enarnews.alamtech;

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

/* A very simplified parser that looks for RSS feed elements and returns a 
 * RSSFeed object which holds a list of RSSItems
 * 
 *  */

public class AlamFeedParser {
	
	private String feedburner;
	private String urlString;
	public static final String TITLE = "title";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String GUID = "guid";
	public static final String ITEM = "item";
	public static final String CHANNEL = "channel";
	/**
	 * Despite the constant's name, this matches the content:encoded element, compared with its
	 * prefix because namespace processing is off.
	 */
	public static final String ENCLOSURE = "content:encoded";
	
	private String tagName = null;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream; 
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String guid;
	private String link, title, description, image, pubDate;

	public AlamFeedParser(String feedUrl) {
		urlString = feedUrl;
	}


	/**
	 * Returns the GET response body; parse() closes the stream it gets.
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

	public RSSFeed parse() {

		try {

			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();


			urlStream = downloadUrl(urlString);

			parser.setInput(urlStream, null);

			/* Parsing */
			boolean done = false;
			int eventType = parser.getEventType();
			// Tags before the first item, such as the channel title, fill this throwaway item,
			// which is never added.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			// There is no cancellation test here, so a parse that has started runs until one of
			// these conditions ends it.
			while(eventType != XmlPullParser.END_DOCUMENT && !done){
				tagName = parser.getName();
				
				try{
					Log.d("NEWPARSER TAGNAME", tagName);
				}catch(Exception e){}
				
				switch (eventType) {

				case XmlPullParser.START_TAG:
					/*Creates the item once the tag is <item> */
					if (tagName.equals(ITEM)) {
						rssItem = new RSSItem();
					} 
					/*Fills the title of the item */
					if (tagName.equals(TITLE)) {
						title = parser.nextText().toString();
						rssItem.set_title(title);
						Log.d("NEWPARSER TITLE", title);
					} 
					/*Fills the link of the item */
					if (tagName.equals(LINK)) {
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					} 
					/*Fills the description of the item */
					if (tagName.equals(DESCRIPTION)) {
						description = parser.nextText().toString();
						// Stored with its markup; unlike the Akhbarak parser, no text extraction
						// is done.
						rssItem.set_description(description);
						Log.d("NEWPARSER DESC", description);
					} 

					if(tagName.equals(ENCLOSURE))
					{
						Log.d("image", "image");
						// nextText returns the element's content as text, including CDATA.
						image = parser.nextText().toString();
						String html = image;
						org.jsoup.nodes.Document doc = Jsoup.parse(html);
						Elements imgEle = doc.select("img");

						// use the src of the first image in the encoded content
						rssItem.set_image(imgEle.attr("src"));
						Log.d("image", image);
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						// Strips only a " +0000" offset; other offsets reach DateFormat.dateFormat
						// unchanged.
						String formatedDate = parser.nextText().toString().replace(" +0000", "");
						pubDate = formatedDate;
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					} 
					if (tagName.equals(GUID)) {
						// guid and origLink text are consumed but never set on the item.
						guid = parser.nextText().toString();
						Log.d("NEWPARSER GUID", guid);
					}
					if (tagName.equals(FEEDBURNERORIGLINK)) {
						feedburner = parser.nextText().toString();
					}
					break;



				case XmlPullParser.END_TAG:
					if (tagName.equals(CHANNEL)) {
						// Ends the loop at the channel end tag, even if more content follows.
						done = true;
					} else if (tagName.equals(ITEM)) {
						/*Adds the item at the end of the </item> tag */
						rssFeed.addItem(rssItem);
					}
					break;

				default:
					break;
				}
				//Moves on to the next parsing event
				eventType = parser.next();

			}

		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			// urlStream is a field so that this finally block can reach it whatever step failed.
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;
	}
}
