/*
 * Downloads XML from a URL, parses it into a DOM tree, and turns each item element into an RSSItem
 * that is added to the feed. Within an item, only the first child node of each child element is
 * read. That text is stored by element name: title, body, guid, date, NImage or Image. The feed is
 * created once in the constructor and kept, so repeated parseXml calls on one instance add to the
 * same feed. Any failure is printed, and the feed as built so far is returned.
 */
package com.renvovik.enarnews.rssd;

import android.util.Log;

import com.renvovik.enarnews.parser.RSSFeed;
import com.renvovik.enarnews.parser.RSSItem;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RSDDOMParser {
	private RSSFeed _feed;

	public RSDDOMParser() {
		_feed = new RSSFeed();
	}

	public RSSFeed parseXml(String url) {

		URL theUrl = null;
		try {
			theUrl = new URL(url);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// Keep external entities of the remote feed from being resolved
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
			}
			// If the factory rejects either feature, the empty catch keeps its defaults and
			// building goes on.
			DocumentBuilder db = dbf.newDocumentBuilder();

			Document doc;
			// A malformed URL leaves theUrl null, so this throws and the outer catch returns the
			// feed unchanged.
			InputStream in = theUrl.openStream();
			try {
				doc = db.parse(new InputSource(in));
			} finally {
				in.close();
			}

			// Normalizing merges adjacent text nodes, so getFirstChild below sees an element's
			// text as one node.
			doc.getDocumentElement().normalize();

			// Here we get the items in the XML
			NodeList nl = doc.getElementsByTagName("item");
			int length = nl.getLength();
			Log.d("nodeLenght", length + "");
			// Here we loop through the items
			for (int i = 0; i < length; i++) {
				Node currentNode = nl.item(i);
				RSSItem _item = new RSSItem();

				// Here we get the children of each item.
				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", clength + "");

				// This for loop is used to check for title etc
				for (int j = 0; j < clength; j++) {
					Node thisNode = nchild.item(j);
					String theString = null;

					String nodeName = thisNode.getNodeName();
					Log.d("NODENAME", nodeName);
					try {
						// Whitespace text nodes between elements have no first child, so this
						// throws. The empty catch then leaves theString null, and the node is
						// skipped.
						theString = nchild.item(j).getFirstChild()
								.getNodeValue();
						Log.d("J", "" + j);
						Log.d("THESTRING", theString);

						Log.d("NCHILDITEM", nchild.item(j).toString());

						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild()
								.toString());

						Log.d("NODE VALUE", nchild.item(j).getFirstChild()
								.getNodeValue());
					}

					catch (Exception e) {
					}
					if (theString != null) {
						if ("title".equals(nodeName)) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
						} 
						else if ("body".equals(nodeName)) {
							_item.set_description(theString);
						} else if ("guid".equals(nodeName)) {
							_item.set_link(theString);
							Log.d("LINK", theString);
						}

						else if ("date".equals(nodeName)) {
							// Only the exact text " +0000" is removed; any other offset stays in
							// the stored date.
							String formatedDate = theString.replace(" +0000",
									"");
							_item.set_date(formatedDate);
							Log.d("PUBDATE", formatedDate);
							Log.d("PUBDATE", theString);
						} else if ("NImage".equals(nodeName)) {
							_item.set_nImage(theString);
						}else if ("Image".equals(nodeName)) {
							_item.set_image(theString);
						}
					}
				}
				// An item is added even when none of its children matched a known name.
				_feed.addItem(_item);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _feed;
	}
}
