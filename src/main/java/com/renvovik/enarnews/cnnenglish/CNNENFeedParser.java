/*
 * Downloads an RSS document with an HTTP GET and builds an xmlpullparser RSSFeed from it with a
 * streaming pull parser. parse handles events in order. A start tag named item begins a new
 * RSSItem, and start tags for title, guid, description, pubDate and media:thumbnail copy their
 * text or url attribute into the current item. An item end tag appends the item, and a channel end
 * tag stops the loop. The parser, stream and current item are instance fields that each parse call
 * reassigns; errors are printed and the stream is closed in finally.
 */
package com.renvovik.enarnews.cnnenglish;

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

public class CNNENFeedParser {
	// names of the XML tags
	public static final String GUID = "xxxx";
	public static final String CHANNEL = "channel";
	public static final String PUBLISHEDDATE = "pubDate";
	public static final String DESCRIPTION = "description";
	/**
	 * An item's link is taken from its guid element.
	 */
	public static final String LINK = "guid";
	public static final String TITLE = "title";
	public static final String ITEM = "item";
	public static final String ENCLOSURE = "media:thumbnail";
	public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

	private XmlPullParserFactory factory;
	private XmlPullParser parser;
	private RSSFeed rssFeed;
	private RSSItem rssItem;
	private String tagName = null;
	private String title,link,description,pubDate,guid,image,feedburner;
	private InputStream urlStream;
	private String urlString;

	/**
	 * Returns the raw response stream; the caller owns it and must close it, as parse does in its
	 * finally block.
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

	public CNNENFeedParser(String url) {

		urlString = url;
	}

	public RSSFeed parse() {

		try {

			factory = XmlPullParserFactory.newInstance();
			parser = factory.newPullParser();
			urlStream = downloadUrl(this.urlString);
			// A null encoding lets the parser take the encoding from the document itself.
			parser.setInput(urlStream, null);

			int eventType = parser.getEventType();
			boolean done = false;
			// This first item gives tags before the first item element, such as the channel title,
			// somewhere to go; the first item start tag replaces it, and it is never added.
			rssItem = new RSSItem();
			rssFeed = new RSSFeed();

			while (eventType != XmlPullParser.END_DOCUMENT && !done) {

				// getName is null for text events, so Log.d throws there and the empty catch
				// absorbs it; the equals checks below run only for tag events.
				tagName = parser.getName();
				try
				{
					Log.d("NEWPARSER TAGNAME", tagName);

				}
				catch(Exception e)
				{

				}


				switch (eventType) {
				case XmlPullParser.START_TAG:

					if (tagName.equals(ITEM))
						rssItem = new RSSItem();
					if (tagName.equals(TITLE)) {
						// nextText reads the element's text and leaves the parser on its end tag,
						// so the next call moves past the element and that end tag never reaches
						// the END_TAG case.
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

						Log.d("NEWPARSER DESC", description);	
					}
					// The factory is not namespace-aware by default, so getName returns the
					// prefixed name "media:thumbnail"; the image comes from its url attribute, or
					// null when that is absent.
					if(tagName.equals(ENCLOSURE))
					{
						image = parser.getAttributeValue(null, "url");
						rssItem.set_image(image);
					}
					if (tagName.equals(PUBLISHEDDATE)) {
						pubDate = parser.nextText().toString();
						// Only the " EDT" and " GMT" suffixes are removed; e.g. a value ending
						// "12:00:00 GMT" is stored ending "12:00:00".
						rssItem.set_date(pubDate.replace(" EDT", "").replace(" GMT", ""));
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
					// Stopping at the channel end tag ends the loop before END_DOCUMENT, and an
					// item not closed by then is not added.
					if (tagName.equals(CHANNEL))
						done = true;
					else if (tagName.equals(ITEM))
						rssFeed.addItem(rssItem);
					break;
				case XmlPullParser.TEXT:
					break;
				case XmlPullParser.COMMENT:

					break;
				}

				eventType = parser.next();
			}

		} catch (Exception e) {

			e.printStackTrace();
		} finally {
			Utils.closeQuietly(urlStream);
		}
		// If creating the parser or downloading throws first, rssFeed has not been assigned in
		// this call, so this returns its previous value, which is null on a new instance.
		return rssFeed;
	}

	public static String html2text(String html) {return Jsoup.parse(html).text();}

}
