/*
 * Downloads an RSS document over HTTP and builds an RSSFeed from it with an XmlPullParser. Start
 * tags for title, link, description and pubDate fill the current RSSItem. A closing item tag adds
 * that item to the feed, and a closing channel tag ends the walk early. The description's HTML
 * gives both the item's image URL and its plain text.
 */
package com.renvovik.enarnews.dostor;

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

public class DostorFeedParser {

	public static final String ENCLOSURE = "NImage";
	public static final String GUID = "guid";
	public static final String TITLE = "title";
	public static final String LINK = "link";
	public static final String DESCRIPTION = "description";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String ITEM = "item";
	public static final String CHANNEL = "channel";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
	private String tagName = null;
	private XmlPullParser parser;
	private XmlPullParserFactory factory;
	private String urlString,title,description,link,guid,pubDate,image,feedburner;
	private RSSFeed rssFeed;
	private RSSItem rssItem;


	public DostorFeedParser(String urlString) {

		this.urlString = urlString;
	}

	/**
	 * Returns the GET response stream without closing it, so the caller owns the stream and must
	 * close it. A failure to connect comes out as an IOException.
	 */
	public static InputStream downloadUrl(String urlString) throws IOException {
		InputStream urlStream = null;
		URL url = new URL(urlString);
		HttpURLConnection  conn = (HttpURLConnection ) url
				.openConnection();
		conn.setRequestMethod("GET");
		conn.setDoInput(true);
		conn.connect();
		urlStream = conn.getInputStream();
		return urlStream;
	}

	private InputStream urlStream;

	public RSSFeed parse() {
		boolean parseend = false;
		try {
			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(urlString);
			// A null encoding lets the parser detect it from the document.
			parser.setInput(urlStream, null);
			int event = parser.getEventType();
			// This first item takes the channel's own title, link and description, which come
			// before any item. It is never added, because the first item start tag replaces it.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();
			while (event != XmlPullParser.END_DOCUMENT&&!parseend) {
				// getName is null for text and document events; the log call has its own try so
				// that a failure there skips only the log.
				tagName = parser.getName();
				try{

					Log.d("NEWPARSER TAGNAME", tagName);

				}
				catch (Exception e){

				}

				switch (event) {
				case XmlPullParser.START_TAG:
					if(tagName.equals(ITEM)){
						rssItem = new RSSItem();
					}

					if(tagName.equals(TITLE)){
						title = parser.nextText().toString();
						rssItem.set_title(title);

						Log.d("NEWPARSER TITLE", title);
					}

					if(tagName.equals(LINK)){
						link = parser.nextText().toString();
						rssItem.set_link(link);
						Log.d("NEWPARSER LINK", link);
					}

					if(tagName.equals(DESCRIPTION)){
						description= parser.nextText().toString();
						String html = description;
						Document doc = Jsoup.parse(html);
						Elements ele = doc.select("img");
						// Jsoup's attr on the selection gives the src of the first img that has
						// one, or an empty string when the description has no image.
						rssItem.set_image(ele.attr("src"));
						rssItem.set_description(html2text(description));
						Log.d("NEWPARSER DESC", description);
					}

					if(tagName.equals(PUBLISHEDDATE)){
						pubDate = parser.nextText().toString();
						rssItem.set_date(DateFormat.dateFormat(pubDate));
						Log.d("NEWPARSER DATE", pubDate);
					}

					break;
				case XmlPullParser.END_TAG:
					if(tagName.equals(CHANNEL)){
						parseend=true;
					}else if(tagName.equals(ITEM)){
						// Items are added only at their closing tag, so an item cut short by a
						// parse error is dropped.
						rssFeed.addItem(rssItem);
					}
					break;
				default:
					break;
				}
				event = parser.next();

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		return rssFeed;
	}
	/**
	 * Uses Jsoup to strip the tags from an HTML fragment, leaving only its text.
	 */
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}


}
