/*
 * Downloads an RSS document and builds an RSSFeed from it with an XML pull parser. parse opens the
 * stream through downloadUrl and walks the events until the channel element closes. It fills the
 * current RSSItem from the title, link, description and pubDate start tags, and adds that item to
 * the feed when its item tag ends. The parser, stream, feed and current item are held in fields,
 * so each call overwrites them.
 */
package com.renvovik.enarnews.google;

import android.util.Log;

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

public class GoogleFeedParser {
private InputStream urlStream;
	
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String title;
	private String description;
	private String link;
	private String pubDate;
	private String image;
	private String guid;
	private String feedburner;
	
	private XmlPullParserFactory factory;
	private XmlPullParser xpp;
	public static final String ITEM = "item";
	public static final String CHANNEL = "channel";
	public static final String TITLE = "title";
	public static final String DESCRIPTION = "description";
	public static final String LINK = "link";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String GUID = "guid";
	public static final String ENCLOSURE = "enclosure";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	
	private String tagName = null;
	private String urlString ;

	public GoogleFeedParser(String feedUrl) {
		urlString = feedUrl;
	}

	/**
	 * Opens a GET connection and returns its body stream. The caller owns the stream and must
	 * close it, which parse does in its finally block. An HTTP error status makes getInputStream
	 * throw IOException.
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
	
	public RSSFeed parse() {
		try {
			{
			factory = XmlPullParserFactory.newInstance();
			xpp = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser detect the charset from the XML declaration.
			xpp.setInput(urlStream, null);
			}
			int eventType = xpp.getEventType();
			boolean foundItem = false;
			// An item exists before the first item tag so that channel-level title, link and
			// description have somewhere to go. Those values land in this throwaway item, which is
			// replaced at the first item start and never added to the feed.
			rssItem=new RSSItem();
			rssFeed = new RSSFeed();
			 while (eventType != XmlPullParser.END_DOCUMENT && !foundItem) {
			       tagName = xpp.getName();
			       try { 
			    	   Log.d("NEWPARSER TAGNAME", tagName);
			       } catch (Exception e) { }
				switch (eventType) 
				{
					// dealing with the start tags
					case XmlPullParser.START_TAG: {
								if (tagName.equals(ITEM))
								{
									rssItem=new RSSItem();
								}
		
								if (tagName.equals(TITLE)) 
								{
									title = xpp.nextText().toString();
									
									// the source name follows the last "-" of the title
									String[] parts = title.split("-(?=[^-]*$)");
									// For "Markets rally - Example News" the split gives "Markets
									// rally " and " Example News", with the spaces kept. With no
									// hyphen, both fields get the whole title.
									rssItem.set_nImage(parts[parts.length-1]);
									rssItem.set_title(parts[0]);
										Log.d("NEWPARSER TITLE", title);
								}
								if (tagName.equals(LINK)) 
								{
									link = xpp.nextText().toString();
									rssItem.set_link(link);
										Log.d("NEWPARSER LINK", link);
								}
								if (tagName.equals(DESCRIPTION))
								{
									description = xpp.nextText().toString();
									String html = description;
									
									
									String lin = "http:";
									Document doc = Jsoup.parse(html);
									Elements img = doc.select("img");
									lin = lin+img.attr("src");
									rssItem.set_image(lin);
									rssItem.set_description(html2text(description));
	
										Log.d("NEWPARSER DESC", description);
										Log.d("NEWPARSER IMG", lin);
								}
								if (tagName.equals(PUBLISHEDDATE)) 
								{
									pubDate = xpp.nextText().toString();
									// Only the letters GMT are removed; the space before them
									// stays.
									rssItem.set_date(pubDate.replace("GMT", ""));
									Log.d("NEWPARSER DATE", pubDate);
								}
								break;
							}

					// dealing with the end tags
					case XmlPullParser.END_TAG: {
										if (tagName.equals(CHANNEL))
										{
											foundItem=true;
										}
										else if (tagName.equals(ITEM))
										{
											rssFeed.addItem(rssItem);
										}
										break;
								}
		
					default: {
						break;
					}
				}
				eventType = xpp.next();

			} // end while	
		} catch (Exception e) {
			e.printStackTrace();
		}//catch
		finally {
			Utils.closeQuietly(urlStream);
		}
		// rssFeed is set only after the stream opens, so a failure before that returns the field's
		// old value, which is null on a new parser. A later failure returns the items added so
		// far.
		return rssFeed;
		}//parse
	
	public static String html2text(String html) {
	    return Jsoup.parse(html).text();
	}		
	
	}
