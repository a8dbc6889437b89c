/*
 * Downloads the RSS document at the given URL, parses it into a DOM and turns each item element
 * into an RSSItem added to the instance's feed. Children are matched by element name: title, link
 * and pubDate are stored as text, description is reduced to plain text through html2text, NImage
 * is stored as is, and enclosure is parsed as HTML for an img src. Any exception is printed and
 * the feed built so far is returned.
 */
package com.renvovik.enarnews.elbalad;

import android.util.Log;

import com.renvovik.enarnews.parser.RSSFeed;
import com.renvovik.enarnews.parser.RSSItem;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.jsoup.Jsoup;
import org.jsoup.select.Elements;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class ElBaladDOMParser {
	/**
	 * Created once per parser instance, so every parseXml call appends its items to this same feed
	 * and returns the same object.
	 */
	private RSSFeed _feed = new RSSFeed();


	public RSSFeed parseXml(String xml) {
		URL url = null;
		try {
			url = new URL(xml);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory
					.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream is = url.openStream();
			Document doc;
			try {
				doc = db.parse(new InputSource(is));
			} finally {
				is.close();
			}
			// Merges adjacent text nodes so that getFirstChild below returns an element's whole
			// text in one node.
			doc.getDocumentElement().normalize();

			NodeList nl = doc.getElementsByTagName("item");

			// looping through all item nodes <item>
			int length = nl.getLength();
			Log.d("nodeLenght", length + "");

			for (int i = 0; i < length; i++) {

				Node currentNode = nl.item(i);

				RSSItem _item = new RSSItem();

				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", clength + "");

				for (int j = 0; j < clength; j++) {
					Node thisNode = nchild.item(j);
					String theString = null;
					String nodeName = thisNode.getNodeName(); // getting specific
					// node name
					Log.d("NODENAME", nodeName);
					try{
						// Throws when the child has no first child, as with an empty element or a
						// whitespace text node; the empty catch then leaves theString null and the
						// child is ignored.
						theString = nchild.item(j).getFirstChild().getNodeValue(); // getting
						// node's value
						Log.d("J", j+"");

						Log.d("THESTRING", theString);

						Log.d("NCHILDITEM", nchild.item(j).toString());

						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());

						Log.d("NODE VALUE", nchild.item(j).getFirstChild().getNodeValue());
					}
					catch(Exception e){
					}
					// depending on what the node is named, insert the values accordingly
					if (theString != null) {
						if ("title".equals(nodeName)) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
						} else if ("description"
								.equals(nodeName)) {
							_item.set_description(html2text(theString));
						} else if ("link".equals(nodeName)) {
							_item.set_link(theString);
							Log.d("LINK", theString);
						}
						else if("pubDate".equals(nodeName)){
							// Only the exact suffix " +0200" is removed; any other offset stays in
							// the stored date.
							String formatedDate=theString.replace(" +0200", "");
							_item.set_date(formatedDate);
							Log.d("PUBDATE", formatedDate);
							Log.d("PUBDATE", theString);
						}
						else if("NImage".equals(nodeName)){
							_item.set_nImage(theString);
						}
						 else if ("enclosure"
									.equals(nodeName)) {
								
								Log.d("image", "" + ("image").equals(nodeName));
								String html = (theString);

								org.jsoup.nodes.Document docHtml = Jsoup.parse(html);
								// The enclosure text is treated as HTML; attr takes src from the
								// first matching img, giving an empty string when none has one.
								Elements imgEle = docHtml.select("img");
								_item.set_image(imgEle.attr("src"));
							
							}

					}
					
				}
				// Added even when no child matched, so the feed keeps one entry per item element
				// in document order.
				_feed.addItem(_item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// loop ended, return the parsed feed
		return _feed;
	}

	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
