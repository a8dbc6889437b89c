/*
 * Downloads an RSS feed with HTTP GET and walks it with an XmlPullParser, building an RSSFeed of
 * RSSItem objects. Each start tag with a recognised name fills a field of the current item. An
 * item start tag begins a new item, an item end tag appends it to the feed, and the channel end
 * tag stops the walk. Construct the parser with the feed URL, then call parse.
 */
package com.renvovik.enarnews.wp;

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

public class WPFeedParser {
    private String urlString, title, link, description, image, pubDate,
            feedburner, guid;
    private String tagName = null;

    private XmlPullParserFactory factory = null;
    private XmlPullParser parser = null;

    private InputStream urlStream = null;
    private RSSFeed rssFeed;
    private RSSItem rssItem;

    /**
     * Thumbnail URLs come from the url attribute of this element, not from its text.
     */
    public static final String ENCLOSURE = "media:thumbnail";

    public static final String CHANNEL = "channel";
    public static final String ITEM = "item";
    /**
     * The item link is read from guid elements, not from link elements.
     */
    public static final String LINK = "guid";
    public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
    public static final String PUBLISHEDDATE = "pubDate";
    public static final String GUID = "xxxx";
    public static final String DESCRIPTION = "description";
    public static final String TITLE = "title";

    public WPFeedParser(String url) {
        this.urlString = url;
    }

    public static InputStream downloadUrl(String urlString) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestMethod("GET");
        conn.setDoInput(true);
        conn.connect();
        // The caller owns the returned stream and must close it; parse does this in its finally
        // block.
        InputStream stream = conn.getInputStream();
        return stream;
    }


    public RSSFeed parse() {
        boolean done = false;
        try {
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();

            urlStream = downloadUrl(urlString);
            // A null encoding lets the parser detect the encoding from the document itself.
            parser.setInput(urlStream, null);
            int eventType = parser.getEventType();
            // Tags met before the first item, such as the channel's own title, are written into
            // this placeholder item. It is replaced when the first item starts and is never added
            // to the feed.
            rssItem = new RSSItem();
            rssFeed = new RSSFeed();
            while (eventType != XmlPullParser.END_DOCUMENT && !done) {

                // getName returns null for text and other non-tag events. The switch below only
                // calls equals on it for start and end tags.
                tagName = parser.getName();
                try {
                    Log.d("NEWPARSER TAGNAME", tagName);
                } catch (Exception e) {

                }

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagName.equals(ITEM)) {
                            rssItem = new RSSItem();
                        }
                        if (tagName.equals(TITLE)) {
                            // nextText consumes the element's text and moves to its end tag. The
                            // following parser.next therefore continues past that element, and its
                            // end tag never reaches the switch.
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
                            // Each occurrence of "Read full article" in the description is
                            // replaced by a single space.
                            description = parser.nextText().toString().replace("Read full article"," ");
                            rssItem.set_description(description);
                            Log.d("NEWPARSER DESC", description);
                        }
                        if (tagName.equals(ENCLOSURE)) {
                            image = parser.getAttributeValue(null, "url");
                            rssItem.set_image(image);
                        }
                        if (tagName.equals(PUBLISHEDDATE)) {
                            pubDate = parser.nextText().toString();
                            // Only the literal " GMT" is removed, so "10:00:00 GMT" becomes
                            // "10:00:00"; other zones stay as sent.
                            rssItem.set_date(pubDate.replace(" GMT", ""));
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
                        if (tagName.equals(CHANNEL)) {
                            // Closing the channel ends the loop even if the stream has more
                            // content after it.
                            done = true;
                        } else if (tagName.equals(ITEM)) {
                            rssFeed.addItem(rssItem);
                        }
                        break;
                }
                eventType = parser.next();

            }

        } catch (Exception e) {
            // On a failure partway through, the items parsed so far are returned. If the failure
            // happens before rssFeed is created, the field keeps its earlier value, which is null
            // on a first call.
            e.printStackTrace();
        } finally {
            Utils.closeQuietly(urlStream);
        }
        return rssFeed;
    }
    /**
     * Strips tags with Jsoup in the same way as WPDetailFragment.html2text.
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }
}
