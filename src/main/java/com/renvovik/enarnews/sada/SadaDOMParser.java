/*
 * Downloads an RSS document from a URL, builds a DOM tree from it and turns each item element into
 * an RSSItem appended to one RSSFeed. parseXml reads the text of each item's direct children by
 * element name. It converts HTML content to plain text through html2text and takes the first image
 * source out of an embedded HTML fragment. The feed is created once in the constructor and reused,
 * so each call adds to the items already gathered. Any exception thrown after the URL step is
 * printed, and the feed is returned with whatever items were added before it.
 */
package com.renvovik.enarnews.sada;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
import com.renvovik.enarnews.parser.RSSFeed;
import com.renvovik.enarnews.parser.RSSItem;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class SadaDOMParser {
	/**
	 * Created once per parser; parseXml appends to it and returns this same instance, so a second
	 * call on one parser returns the old and new items together.
	 */
	private RSSFeed _feed;

	/** Constructor */
	public SadaDOMParser() {
		_feed = new RSSFeed();
	}
	public RSSFeed parseXml(String linkk) {
		URL url = null;
		try {
			// If the link is malformed, url stays null and url.openStream throws below; the outer
			// catch then returns the feed unchanged.
			url = new URL(linkk);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		
		
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder db = null;
		Document doc = null;

		try {
			// Do not resolve external entities from the downloaded feed
			try {
				// setFeature throws ParserConfigurationException when the parser lacks a feature;
				// that exception is swallowed, so parsing still goes ahead with the factory's
				// defaults.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
				// feature not supported by this parser
			}
			db = dbf.newDocumentBuilder();
			InputStream in = url.openStream();
			try {
				doc = db.parse(new InputSource(in));
			} finally {
				// Closing in finally releases the network stream even when parse throws.
				in.close();
			}
			// normalize merges adjacent text nodes, so getFirstChild below sees an element's text
			// as one node rather than a fragment of it.
			doc.getDocumentElement().normalize();

			// Retrieve all the <item> nodes.
			NodeList nl = doc.getElementsByTagName("item");
			int length = nl.getLength();
			// Loop through the different items.
			String nodeLenght = "" + length;
			Log.d("nodeLenght", nodeLenght);
			for (int i = 0; i < length; i++) {
				// Get the current item
				Node currentNode = nl.item(i);
				RSSItem _item = new RSSItem();
				// Only direct children of the item are read. The factory is not namespace-aware by
				// default, so prefixed names such as content:encoded arrive exactly as written.
				NodeList nchild = currentNode.getChildNodes();

				// Get the number of child nodes. Meaning the number of nodes
				// in the current item.
				int clength = nchild.getLength();
				String childLenght = "" + clength;
				Log.d("childLenght", childLenght);
				// Loop through the child nodes of the current item.
				for (int j = 0; j < clength; j++) {
					String theString = null;
					// Get the current child node
					Node thisNode = nchild.item(j);
					String nodeName = thisNode.getNodeName();

					Log.d("NODENAME", nodeName);

					try {
						// An empty child element has no first child, so getFirstChild() returns
						// null. The NullPointerException is swallowed and theString stays null, so
						// that child is skipped. Whitespace text nodes between elements do yield a
						// value, but their #text name matches no branch below.
						theString = nchild.item(j).getFirstChild().getNodeValue();

						
						String theJSTRING = j + "";

						Log.d("J", theJSTRING);
						Log.d("THESTRING", theString);
						Log.d("NCHILDITEM", nchild.item(j).toString());
						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild()
								.getNodeValue());
					} catch (Exception e) {

					}

					if (theString != null) {
						if ("title".equals(nodeName)) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
						}

						else if ("content:encoded".equals(nodeName)) {
							_item.set_description(html2text(theString));
							Log.d("DESCRIPTION", theString);
						}

						else if ("link".equals(nodeName)) {
							_item.set_link(theString);
							Log.d("LINK", theString);
						}

						else if ("pubDate".equals(nodeName)) {
							// Only the literal " +0000" suffix is stripped before
							// DateFormat.dateFormat; any other offset reaches it unchanged.
							String formatedDate = theString.replace(" +0000","");
							_item.set_date(DateFormat.dateFormat(formatedDate));
							Log.d("PUBDATE", formatedDate);
							Log.d("PUBDATE", theString);
						} else if ("NImage".equals(nodeName)) {
							_item.set_nImage(theString);
						} else if ("image".equals(nodeName)) {

							Log.d("image", "" + "image".equals(nodeName));

							String html = theString;
							// HTML desc parse
							
							org.jsoup.nodes.Document docHtml = Jsoup
									.parse(html);
							// Elements.attr returns the src of the first img that has one, or an
							// empty string when the fragment contains no img.
							Elements imgEle = docHtml.select("img");
							_item.set_image(imgEle.attr("src"));

						}
					}

				}

				// Every item is appended, even one where no child name matched, which gives an
				// RSSItem with no fields set.
				_feed.addItem(_item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return _feed;
	}

	public static String html2text(String html) {
		// Parses the markup and returns only its text content, with tags removed and whitespace
		// collapsed.
		return Jsoup.parse(html).text();
	}
}
