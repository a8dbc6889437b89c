/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, building an RSSFeed of
 * RSSItem objects. parse() opens the stream through downloadUrl and fills the current item from
 * title, guid, description, media:content and pubDate start tags. It adds the item at its end tag
 * and stops at the channel end tag. Descriptions are reduced to plain text. Images come from
 * media:content attributes picked by position, and dates are kept as strings with " GMT" removed.
 */
package com.renvovik.enarnews.theguardian;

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

public class GuardianFeedParser {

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
     * Null on text events; the try around its log call keeps that null from stopping the loop.
     */
    private String tagName = null;

    //Tag's Names
    public final static String ITEM = "item";
    public final static String CHANNEL = "channel";
    public final static String TITLE = "title";
    /**
     * Both LINK and GUID are "guid", so an item's link is taken from its guid element and no
     * <link> element is read.
     */
    public final static String LINK = "guid";
    public final static String DESCRIPTION = "description";
    /**
     * The factory is not namespace-aware, so the prefixed name must match in full.
     */
    public final static String ENCLOSURE = "media:content";
    public final static String PUBLISHEDDATE = "pubDate";
    public final static String GUID = "guid";
    public final static String FEEDBURNERORIGLINK = "feedburner:origLink";


    public GuardianFeedParser(String urlString) {
        this.urlString = urlString;
    }


    /**
     * The caller must close the returned stream; HTTP error statuses make getInputStream throw
     * IOException, which parse() catches.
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
            parser.setInput(urlStream, null);

            int event = parser.getEventType();
            boolean done = false;
            // A placeholder that absorbs the channel's own title before the first item starts.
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
                            // nextText leaves the parser on the element's end tag, which the
                            // following next() steps past.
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
                            Log.d("NEWPARSER DESC", description);
                        }

                        if (tagName.equals(ENCLOSURE)) {

                            Log.d("image", "image");
                            try {
                                Log.d("EXC1", "" + parser.getAttributeCount());
                                // Attributes are read by index, so this relies on their order in
                                // the feed. With 4 attributes the value at index 3 is used. With
                                // 5, the value at index 4 is used, but only when attribute 2
                                // contains "image". For several media:content tags in one item,
                                // the last one that matches wins.
                                if(parser.getAttributeCount() == 4){
                                    rssItem.set_image(parser.getAttributeValue(3));
                                }
                                if(parser.getAttributeCount() == 5 && parser.getAttributeValue(2).contains("image")){
                                    rssItem.set_image(parser.getAttributeValue(4));
                                }
                            } catch (Exception e){
                                // If reading attributes throws, the handler logs attribute 2 and
                                // advances with nextTag before the loop's next().
                                Log.d("EXC3", parser.getAttributeValue(2));
                                Log.d("EXC2", ""+parser.nextTag());
                            }



                        }
                        if (tagName.equals(PUBLISHEDDATE)) {

                            pubDate = parser.nextText().toString();

                            // Only the " GMT" suffix is removed; the rest of the pubDate text is
                            // stored as is, with no reformatting.
                            rssItem.set_date(pubDate.replace(" GMT", ""));
                            Log.d("NEWPARSER DATE", pubDate);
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
                            // An item is added only at its end tag, so one cut off by an exception
                            // is left out.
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

    /**
     * Returns the visible text of an HTML fragment, with tags dropped and whitespace collapsed by
     * Jsoup.
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

}
