/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, building an RSSFeed of
 * RSSItem objects. parse() opens the stream through downloadUrl and then reads events in order. A
 * start tag of item begins a fresh RSSItem, and the title, link, description, enclosure and
 * pubDate start tags fill it. The end tag of item appends that item to the feed. Reading stops at
 * the channel end tag or the end of the document. The parser, stream, current item and feed all
 * live in instance fields, so one instance should not run parse() on two threads at once.
 */
package com.renvovik.enarnews.fifaen;

import android.util.Log;

import com.renvovik.enarnews.Utils;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;
import com.renvovik.enarnews.xmlpullparser.RSSItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FifaENFeedParser {


    public static final String ITEM = "item";
    public static final String GUID = "guid";
    public static final String PUBLISHEDDATE = "pubDate";
    public static final String FEEDBURNERORIGLINK = "feedburner:origLink";

    // channel tag
    public static final String CHANNEL = "channel";
    public static final String DESCRIPTION = "description";
    public static final String LINK = "link";
    public static final String TITLE = "title";
    public static final String ENCLOSURE = "enclosure";
    private InputStream urlStream;
    private String urlString;
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    private String tagName = null;
    private RSSItem rssItem;
    private RSSFeed rssFeed;
    private String title, link, description, image, pubDate,guid,feedburner;


    /**
     * Only stores the URL; nothing is fetched until parse() is called.
     */
    public FifaENFeedParser(String xmlUrl) {

        this.urlString = xmlUrl;

    }
    /**
     * Opens a plain GET connection and returns its response body stream, which the caller owns and
     * must close; connection or HTTP failures surface as IOException from connect or
     * getInputStream.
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
     * Exceptions are only printed, so this returns whatever feed was built before a failure; if
     * the failure comes before the feed object is created, the result is null.
     */
    public RSSFeed parse() {

        try {
            factory = XmlPullParserFactory.newInstance();
            parser = factory.newPullParser();
            urlStream = downloadUrl(urlString);

            // A null encoding lets the parser take the encoding from the XML declaration or its
            // own default.
            parser.setInput(urlStream, null);

            int eventType = parser.getEventType();
            boolean done = false;
            // This first item is a placeholder: the channel's own title, link and description tags
            // are written into it, but it is never added, because only an item end tag adds to the
            // feed.
            rssItem = new RSSItem();
            rssFeed = new RSSFeed();
            while (eventType != XmlPullParser.END_DOCUMENT && !done) {

                // Text and document events have no name, so tagName is null there; the log call
                // sits in a try so a null name cannot stop the loop.
                tagName = parser.getName();

                try{
                    Log.d("NEWPARSER TAGNAME",tagName);}
                catch (Exception e ){}


                switch (eventType) {

                    case XmlPullParser.START_TAG:
                        if (tagName.equals(ITEM)) {
                            rssItem = new RSSItem();
                        }

                        if (tagName.equals(TITLE)) {
                            // nextText reads the element text and leaves the parser on its end
                            // tag, so the following next() moves past it and that end tag never
                            // reaches the switch.
                            title = parser.nextText().toString();
                            rssItem.set_title(title);
                            Log.d("NEWPARSER TITLE",title);
                        }

                        if (tagName.equals(LINK)) {
                            link = parser.nextText().toString();
                            rssItem.set_link(link);
                            Log.d("NEWPARSER LINK",link);
                        }
                        if (tagName.equals(DESCRIPTION)) {
                            description = parser.nextText().toString();
                            rssItem.set_description(description);
                            Log.d("NEWPARSER DESC",description);
                        }
                        if (tagName.equals(ENCLOSURE)){
                            Log.d("image","image");
                            // The image URL comes from the url attribute of the enclosure start
                            // tag, not from its text; it is null when the attribute is absent.
                            image = parser.getAttributeValue(null,"url");
                            rssItem.set_image(image);
                            Log.d("image",String.valueOf(image));
                        }
                        if (tagName.equals(PUBLISHEDDATE)){

                            String dateUn = parser.nextText().toString();
                            // Strips the zone suffix, so a value ending in "10:00:00 GMT" is
                            // stored ending in "10:00:00"; other zone suffixes are kept as they
                            // are.
                            String withoutgmt = dateUn.replace(" GMT", "");
                            pubDate = withoutgmt;


                            rssItem.set_date(pubDate);
                            Log.d("NEWPARSER DATE",pubDate);
                        }
                        if (tagName.equals(GUID)){
                            guid = parser.nextText().toString();
                            Log.d("NEWPARSER GUID",guid);

                        }
                        // Matched against the prefixed name as written, which works because the
                        // parser is used without namespace processing.
                        if (tagName.equals(FEEDBURNERORIGLINK)){
                            feedburner = parser.nextText().toString();
                        }


                        break;
                    case XmlPullParser.END_TAG:
                        // Ending at the channel close skips anything that follows it in the
                        // document.
                        if (tagName.equals(CHANNEL)) {
                            done = true;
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
            // Closes the download stream on every path, including failures after it was opened.
            Utils.closeQuietly(urlStream);
        }

        return rssFeed;


    }



}
