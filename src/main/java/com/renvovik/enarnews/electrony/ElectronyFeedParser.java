/*
 * Downloads an RSS document from the URL given to the constructor and walks it with an
 * XmlPullParser, building one RSSItem per item element and adding it to an RSSFeed at the item's
 * end tag. The image URL is taken from an img tag that Jsoup finds in the content:encoded HTML. An
 * exception ends parsing early, and parse returns the items added so far, or null if the feed was
 * not yet created.
 */
package com.renvovik.enarnews.electrony;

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

public class ElectronyFeedParser {

	
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private InputStream urlStream;
	private String urlString;
	public static final String ITEM = "item", PUBLISHEDDATE = "pubDate", TITLE = "title",
			DESCRIPTION = "content:encoded", ENCLOSURE = "xxxx", LINK = "link", GUID="guid", CHANNEL="channel",FEEDBURNERORIGLINK="feedburner:origLink";
	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private String tagName = null, title, description, pubDate, link, guid, image, feedburner;
	public ElectronyFeedParser(String url)
	{
		this.urlString = url;
		
	}
	/**
	 * Returns the raw response stream, which the caller must close; getInputStream throws an
	 * IOException for statuses of 400 and above.
	 */
	public static InputStream downloadUrl(String strUrl) throws IOException{
         InputStream iStream = null;  
         URL url = new URL(strUrl);
         HttpURLConnection conn = (HttpURLConnection) url.openConnection();
         // For this use case, set HTTP method to GET.
         conn.setRequestMethod("GET");
         // Already true by default but setting just in case; needs to be true since this
         // request is carrying an input (response) body.
         conn.setDoInput(true);
         // Open communications link (network traffic occurs here).
         conn.connect();
         iStream = conn.getInputStream();
         return iStream;

     }
	public RSSFeed parse()
	{
		try {
		
		
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			parser.setInput(urlStream,null);

			
			int eventType = parser.getEventType();
			boolean done=false;
			// This placeholder collects the channel-level title and link that come before the
			// first item. It is dropped when the first item start tag replaces it, because only
			// item end tags add to the feed.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done)
				{
			
					
					// getName is null for text and other non-tag events, which is why the log call
					// sits in a try.
					tagName = parser.getName();
					
					try {
						Log.d("NEWPARSER TAGNAME", tagName);
					} catch (Exception e) {
					}
					
					switch (eventType) {
					case XmlPullParser.START_TAG:
					

						if (tagName.equals(ITEM))
							rssItem = new RSSItem();
						

						if (tagName.equals(TITLE)) {
							// nextText leaves the parser on the element's end tag, so the next
							// call to next moves past it.
							title = parser.nextText().toString();

								rssItem.set_title(title);
							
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
								String html = description;
								// Elements.attr gives the src of the first matching img that has
								// one, or an empty string when there is none.
								Elements imgEle = Jsoup.parse(html).select("img");
								rssItem.set_image(imgEle.attr("src"));
							
							Log.d("NEWPARSER DESC", description);
							Log.d("image", 	imgEle.attr("src")	);

						} 

						if (tagName.equals(ENCLOSURE)) {
							
							Log.d("image", "image");
							image = parser.nextText().toString();
							
							String html = image;
							Elements imgEle = Jsoup.parse(html).select("img");
							rssItem.set_image(imgEle.attr("src"));
							Log.d("image", image);
							
						}


						if (tagName.equals(PUBLISHEDDATE)) {

							// Only the literal " +0000" suffix is removed; other offsets reach
							// DateFormat.dateFormat unchanged.
							pubDate = parser.nextText().toString().replace(" +0000", "");
							rssItem.set_date(DateFormat.dateFormat(pubDate));
							
							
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
						
					case XmlPullParser.END_TAG:
						if (tagName.equals(CHANNEL))
						{	done = true;

											}
							else if (tagName.equals(ITEM))
							{
								rssFeed.addItem(rssItem);
								

							}
					default:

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
