/*
 * Downloads an RSS document over HTTP and walks it with an XmlPullParser, turning each item
 * element into an RSSItem collected in an RSSFeed. parse() opens the stream through downloadUrl.
 * It then loops over parse events: start tags fill fields of the current item, an item end tag
 * appends that item to the feed, and the channel end tag stops the loop. The loop also stops as
 * soon as Arabic_Fragment.feedTask reports cancelled, so the returned feed can hold only the items
 * read so far. An exception ends parsing, and rssFeed is returned as it stands; the stream is
 * closed in the finally block.
 */
package com.renvovik.enarnews.akhbarak;

import android.util.Log;

import com.renvovik.enarnews.Arabic_Fragment;
import com.renvovik.enarnews.DateFormat;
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

public class AkhbarkFeedParser {
    private String feedburner;
    private String urlString;
    public static final String TITLE = "title";
    public static final String PUBLISHEDDATE = "pubDate";
    public static final String DESCRIPTION = "description";
    public static final String LINK = "link";
    /**
     * Compared with the raw tag name, prefix included, because a parser from newPullParser() has
     * namespace processing off by default.
     */
    public static final String FEEDBURNERORIGLINK = "feedburner:origLink";
    public static final String GUID = "guid";
    public static final String ITEM = "item";
    public static final String CHANNEL = "channel";
    public static final String ENCLOSURE = "enclosure";
    /**
     * Parse state lives in these fields rather than in locals, so one instance must not run
     * parse() on two threads at once.
     */
    private String tagName = null;
    private XmlPullParserFactory factory;
    private XmlPullParser parser;
    private InputStream urlStream;
    private RSSFeed rssFeed;
    private RSSItem rssItem;
    private String guid;
    private String link, title, description, image, pubDate;

    public AkhbarkFeedParser(String feedUrl) {
        this.urlString = feedUrl;
    }


    /**
     * Sends a GET and returns the response body stream. The caller owns the stream and must close
     * it, as parse() does. getInputStream throws IOException for error responses.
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

            this.factory = XmlPullParserFactory.newInstance();
            this.parser = factory.newPullParser();


            urlStream = downloadUrl(this.urlString);

            // A null encoding lets the parser take the encoding from the XML declaration.
            this.parser.setInput(urlStream, null);

		/* Parsing */
            boolean done = false;
            int eventType = this.parser.getEventType();
            // Created before the loop so that channel-level title, link and description tags,
            // which come before the first item, write into a throwaway item that is never added.
            this.rssItem = new RSSItem();
            this.rssFeed = new RSSFeed();
            // Parsing ends at end of document, at </channel>, or as soon as Arabic_Fragment.feedTask
            // reports cancelled.
            while (eventType != XmlPullParser.END_DOCUMENT && !done && !Arabic_Fragment.feedTask.isCancelled()) {
                // getName is null for text events; the log call is wrapped so such a value cannot
                // stop the loop.
                this.tagName = this.parser.getName();

                try {
                    Log.d("NEWPARSER TAGNAME", this.tagName);
                } catch (Exception e) {
                }

                switch (eventType) {
                    case XmlPullParser.START_TAG:
				/*Creates the item once the tag is <item> */
                        if (this.tagName.equals(ITEM)) {
                            this.rssItem = new RSSItem();
                        }
				/*Fills the title of the item */
                        if (this.tagName.equals(TITLE)) {
                            // nextText leaves the parser on this element's end tag. The next() at
                            // the bottom of the loop then moves past it, so the switch never sees
                            // a title end tag; only channel and item end tags matter.
                            this.title = this.parser.nextText().toString();
                            this.rssItem.set_title(this.title);
                            Log.d("NEWPARSER TITLE", this.title);
                        }
				/*Fills the link of the item */
                        if (this.tagName.equals(LINK)) {
                            this.link = this.parser.nextText().toString();
                            this.rssItem.set_link(this.link);
                            Log.d("NEWPARSER LINK", this.link);
                        }
				/*Fills the description of the item */
                        if (this.tagName.equals(DESCRIPTION)) {
                            this.description = this.parser.nextText().toString();
                            // html2text drops the markup, and the replace then removes literal
                            // backslash-n pairs, not newline characters: text a\nb becomes ab.
                            this.rssItem.set_description(html2text(this.description).replace("\\n", "")); // strip the HTML from the description
                            Log.d("NEWPARSER DESC", this.description);
                        }

                        if (this.tagName.equals(ENCLOSURE)) {
                            Log.d("image", "image");
                            // Read from the url attribute rather than from element text; a missing
                            // attribute gives null.
                            this.image = this.parser.getAttributeValue(null, "url");
                            this.rssItem.set_image(this.image);
                            Log.d("image", String.valueOf(this.image));
                        }
                        if (this.tagName.equals(PUBLISHEDDATE)) {
                            // Only a trailing " +0200" offset is stripped before
                            // DateFormat.dateFormat; other offsets pass through unchanged.
                            String formatedDate = this.parser.nextText().toString().replace(" +0200", "");
                            this.rssItem.set_date(DateFormat.dateFormat(formatedDate));
                        }
                        if (this.tagName.equals(GUID)) {
                            // guid and origLink text are consumed here but never set on the item.
                            this.guid = this.parser.nextText().toString();
                            Log.d("NEWPARSER GUID", this.guid);
                        }
                        if (this.tagName.equals(FEEDBURNERORIGLINK)) {
                            this.feedburner = this.parser.nextText().toString();
                        }
                        break;


                    case XmlPullParser.END_TAG:
                        // An item end tag appends the current object. A fresh RSSItem is made at
                        // each item start tag, so the feed holds distinct items.
                        if (this.tagName.equals(CHANNEL)) {
                            done = true;
                        } else if (this.tagName.equals(ITEM)) {
					/*Adds the item at the end of the </item> tag */
                            this.rssFeed.addItem(this.rssItem);
                        }
                        break;

                    default:
                        break;
                }
                //Moves on to the next parsing event
                eventType = this.parser.next();

            }

        } catch (Exception e) {
            e.printStackTrace();

        } finally {
            Utils.closeQuietly(urlStream);
        }

        return this.rssFeed;
    }

    /**
     * Jsoup.parse builds a document and text() returns its visible text with whitespace
     * normalized: "<p>Hi <b>there</b></p>" gives "Hi there".
     */
    public static String html2text(String html) {
        return Jsoup.parse(html).text();
    }

}
