/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, building an RSSFeed of
 * RSSItem objects. In parse(), each start tag that matches one of the tag-name constants has its
 * text read with nextText() and stored on the current item. An item end tag appends that item to
 * the feed, and the channel end tag stops the loop. The parser, stream, current tag and item are
 * instance fields, so parse() calls on one instance share this state.
 */
package com.renvovik.enarnews.alanbaa;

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

public class AlAnbaaFeedParser {

	// names of the XML tags
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	/**
	 * Start tags with this name replace the item's image with their text, overriding the image
	 * taken from the description when they come after it.
	 */
	public static final String ENCLOSURE = "NImage";
	public static final String GUID= "guid";
	
	private String urlString = null;
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private InputStream urlStream;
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

	public AlAnbaaFeedParser(String feedUrl) {

		this.urlString = feedUrl;

	}

	/**
	 * Returns the GET response body. HttpURLConnection's getInputStream throws IOException for
	 * error statuses, so a returned stream is a successful response. The caller owns the stream
	 * and must close it, as parse() does in its finally block.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		URL url = new URL(urlString);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		InputStream stream = conn.getInputStream();
		return stream;
	}

	/**
	 * Parsing the feed results and get the list
	 * 
	 * @return the parsed feed
	 */
	public RSSFeed parse() {
		boolean done = false;
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream, null);
			int eventType = parser.getEventType();
			// Created before the loop so channel-level title, link and description tags, which
			// precede the first item, have somewhere to go. This placeholder is replaced at the
			// first item start and is never added to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {
				tagName = parser.getName(); // Get the current tagname
				try{
					Log.d("NEWPARSER TAGNAME", tagName);
				}catch(Exception e){
					
				}
				switch (eventType) {
				
				case XmlPullParser.START_DOCUMENT: {
					break;
				}
				case XmlPullParser.START_TAG: {

					// Starting of each element
					if (tagName.equals(ITEM)) {

						rssItem = new RSSItem(); // create an RSSItem object

					}

					if (tagName.equals(TITLE)) { // identify parsing tagname

						// nextText() leaves the parser on this element's end tag, and the
						// parser.next() at the loop's end steps past it. So END_TAG below only
						// sees elements whose text was not read, such as item and channel.
						title = parser.nextText().toString(); // parsing the
																// text content
																// of this tag
						rssItem.set_title(title); // set it as RSSItem's
													// property
						
						Log.d("NEWPARSER TITLE", title);

					}

					if (tagName.equals(LINK)) {

						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);

					}

					if (tagName.equals(DESCRIPTION)) {

						description = parser.nextText().toString();                                  
						rssItem.set_description(description);  
						
						String html      = description;
						Document doc     = Jsoup.parse(html);
						Elements myelements = doc.select("img");     
						
					
						// Elements.attr gives the src of the first img that has one, or an empty
						// string when the description has no image. In that case the item gets the
						// bare site prefix.
						rssItem.set_image( "http://www.alanba.com.kw" + myelements.attr("src")); 
						Log.d("NEWPARSER DESC", description);

						
					}
					if (tagName.equals(ENCLOSURE)) {
												
						Log.d("image", "image");
						image= parser.nextText().toString();
						rssItem.set_image(image);
						Log.d("image",  image);

						
					}
					if (tagName.equals(PUBLISHEDDATE)) {

						pubDate = parser.nextText().toString();
						
						// Only that exact midnight-GMT suffix is removed; any other time is passed
						// to DateFormat.dateFormat unchanged.
						String stripDate = pubDate.replace(" 00:00:00 GMT", "");
						String finalDate = DateFormat.dateFormat(stripDate);
						rssItem.set_date(finalDate);
						
						Log.d("NEWPARSER DATE", pubDate);

					}
					
					if (tagName.equals(GUID)) {

						guid = parser.nextText().toString();
					
						Log.d("NEWPARSER GUID", guid);

					}
					
					if (tagName.equals(FEEDBURNERORIGLINK)) {

						feedburner = parser.nextText().toString();
					}
					
					break;
				}

				case XmlPullParser.END_TAG: {

					if (tagName.equals(CHANNEL))
						done = true;

					else if (tagName.equals(ITEM))
						rssFeed.addItem(rssItem);

					break;
				}
				}
				eventType = parser.next();

			}

		} catch (Exception e) {
			// Any failure ends parsing, and items added before it stay in the feed. If download or
			// setup fails, rssFeed is not reassigned in this call, so the return is whatever the
			// field held before: null on a fresh instance.
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}

		return rssFeed;
	}
}
