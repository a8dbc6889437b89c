/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser to build an RSSFeed of
 * RSSItem objects. parse() opens the stream through downloadUrl and fills the current item from
 * title, link, content:encoded, enclosure and pubDate start tags. It adds that item to the feed
 * when the item's end tag arrives, and stops at the channel end tag. The parser, stream, current
 * item and feed are fields shared by the loop. Any exception is printed, and the feed as built so
 * far is returned.
 */
package com.renvovik.enarnews.teqnya;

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

public class TeqnyaFeedParser {

    //Initialize Objects
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    private InputStream urlStream;
    private RSSFeed rssFeed;
    private RSSItem rssItem;
    private String urlString;

    //Variables
    private String title, link, description, pubDate, guid, feedburner, image;
    /**
     * getName returns null for text and document events, and the try around the log call keeps
     * that null from ending the loop.
     */
    private String tagName = null;

    //Tag's Names
    public final static String ITEM = "item";
    public final static String CHANNEL = "channel";
    public final static String TITLE = "title";
    public final static String LINK = "link";
    /**
     * The factory is not made namespace-aware, so getName reports prefixed names such as
     * content:encoded in full, and the constants must include the prefix.
     */
    public final static String DESCRIPTION = "content:encoded";
    public final static String ENCLOSURE = "enclosure";
    public final static String PUBLISHEDDATE = "pubDate";
    public final static String GUID = "guid";
    public final static String FEEDBURNERORIGLINK = "feedburner:origLink";


    public TeqnyaFeedParser(String urlString) {
        this.urlString = urlString;
    }


    /**
     * The caller owns the returned stream and must close it; getInputStream throws IOException for
     * HTTP error statuses, which parse() catches.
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
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();

            urlStream = downloadUrl(urlString);
            // A null encoding lets the parser take it from the XML declaration.
            parser.setInput(urlStream, null);

            int event = parser.getEventType();
            boolean done = false;
            // Created before the loop so the channel's own title and link, which come before any
            // item, go into a placeholder that is never added to the feed.
            rssItem = new RSSItem();
            rssFeed = new RSSFeed();

            while (event != XmlPullParser.END_DOCUMENT && !done) {

                tagName = parser.getName();
                try {
                    Log.d("NEWPARSER TAGNAME", tagName);
                } catch (Exception e) {

                }

                switch (event) {

                    case XmlPullParser.START_TAG:


                        if (tagName.equals(ITEM)) {
                            rssItem = new RSSItem();
                        }

                        if (tagName.equals(TITLE)) {
                            // nextText returns the element's text and leaves the parser on its end
                            // tag, which the following next() steps past.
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
                            rssItem.set_description(html2text(description));
                            String html = description;
                            Document doc = Jsoup.parse(html);
                            Elements imgEle = doc.select("img");
                            // attr gives the src of the first img that has one, or an empty string
                            // when the HTML has no image.
                            String src = imgEle.attr("src");
                            rssItem.set_image(src);
                            Log.d("NEWPARSER DESC", description);
                        }

                        // Whichever of content:encoded and enclosure comes later in an item
                        // decides its image; getAttributeValue returns null when url is absent.
                        if (tagName.equals(ENCLOSURE)) {
                            Log.d("image", "image");
                            image = parser.getAttributeValue(null, "url");
                            rssItem.set_image(image);


                            Log.d("image", String.valueOf(image));
                        }
                        if (tagName.equals(PUBLISHEDDATE)) {

                            // Only the exact " +0400" offset is stripped before
                            // DateFormat.dateFormat; any other offset is passed on unchanged.
                            pubDate = parser.nextText().toString().replace(" +0400", "");

                            rssItem.set_date(DateFormat.dateFormat(pubDate));
                            Log.d("NEWPARSER DATE", pubDate);
                        }
                        // guid and feedburner:origLink are read into fields but never stored on
                        // the item.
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
                            done = true;
                        }

                        else if (tagName.equals(ITEM)) {
                            // An item joins the feed only at its end tag, so one cut off by a
                            // parse error is left out.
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

        // Null if a first call fails before rssFeed is created.
        return rssFeed;

    }

    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

}
