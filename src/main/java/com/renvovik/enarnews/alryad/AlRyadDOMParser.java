/*
 * Downloads an RSS document from a URL, builds a DOM tree from it and turns each item element into
 * an RSSItem that is appended to a feed held in a field. For each child element of an item, the
 * text of its first child is matched by element name against title, description, link, pubDate and
 * image. The description also supplies the item's picture, taken from the src of an img tag in its
 * HTML. Any failure while opening or parsing is printed, and the feed is returned with whatever
 * items it already holds.
 */
package com.renvovik.enarnews.alryad;

import android.util.Log;

import com.renvovik.enarnews.parser.RSSFeed;
import com.renvovik.enarnews.parser.RSSItem;

import java.io.InputStream;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

public class AlRyadDOMParser {
	/**
	 * Created once per instance and never reset, so a second parseXml call on the same parser
	 * appends its items after the first call's.
	 */
	private RSSFeed _feed = new RSSFeed();

	public RSSFeed parseXml(String url) {

		// A malformed URL only prints a stack trace and leaves Feed null; openStream below then
		// throws, and the outer catch returns the feed unchanged.
		URL Feed = null;
		try {
			Feed = new URL(url);

		} catch (MalformedURLException e) {

			e.printStackTrace();
		}

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			// External entities are never fetched
			db.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			InputStream in = Feed.openStream();
			Document doc;
			try {
				doc = db.parse(new InputSource(in));
			} finally {
				in.close();
			}
			// Merges adjacent text nodes so that getFirstChild below returns an element's whole
			// text rather than a piece of it.
			doc.getDocumentElement().normalize();
			NodeList nl = doc.getElementsByTagName("item");
			int length = nl.getLength();
			Log.d("nodeLenght", length + "");
			for (int i = 0; i < length; i++) {
				Node currentNode = nl.item(i);
				RSSItem _item = new RSSItem();
				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", clength + "");
				// Reads every child node; text nodes between elements match no field name
				// and are ignored.
				for (int j = 0; j < clength; j++) {
					Node thisNode = nchild.item(j);
					String nodeName = thisNode.getNodeName();
					Log.d("NODENAME", nodeName);
					String theString = null;
					// An element with no children makes getFirstChild null; the exception is
					// swallowed, theString stays null and the field is skipped.
					try {
						theString = nchild.item(j).getFirstChild()
								.getNodeValue();
						Log.d("J", "" + j);
						Log.d("THESTRING", theString);
						Log.d("NCHILDITEM", nchild.item(j).toString());
						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild().getNodeValue());
					} catch (Exception e) {

					}
					if (theString != null) {
						if ("title".equals(nodeName)) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
	
						} else if ("description".equals(nodeName)) {
							_item.set_description(html2text(theString));
							String html = theString;
							org.jsoup.nodes.Document docHtml = Jsoup.parse(html);
							Elements imgEle = docHtml.select("img");
							// Elements.attr gives the src of the first matched img that has one,
							// or an empty string when the description holds no image.
							_item.set_image(imgEle.attr("src"));
						} else if ("link".equals(nodeName)) {
							_item.set_link(theString);
							Log.d("LINK", theString);
	
						} else if ("pubDate".equals(nodeName)) {
							// Strips the fixed offset, so a value ending in '10:00:00 +0300' is
							// stored ending in '10:00:00'.
							String formatedDate = theString.replace(" +0300", "");
							_item.set_date(formatedDate);
							Log.d("PUBDATE", formatedDate);
							Log.d("PUBDATE", theString);
						} else if ("image".equals(nodeName)) {
							// The element's text is appended to a fixed site prefix, so 'a/b.jpg'
							// becomes that prefix followed by 'a/b.jpg'.
							String imgurl = "http://www.almasryalyoum.com//";
							Log.d("IMGURL", imgurl + theString);
							_item.set_nImage(imgurl + theString);
						}

					}
					
				} 
					
					// Added even when no field matched, so every item element yields exactly one
					// entry, in document order.
					_feed.addItem(_item);
				 
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _feed;
	}

	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}
}
