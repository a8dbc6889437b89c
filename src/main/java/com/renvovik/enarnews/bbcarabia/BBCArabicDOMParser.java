package com.renvovik.enarnews.bbcarabia;

import android.util.Log;

import com.renvovik.enarnews.parser.RSSFeed;
import com.renvovik.enarnews.parser.RSSItem;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.jsoup.Jsoup;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * DOM parser for an Atom feed. _feed is created once in the constructor, so every parseXml call on
 * the same instance appends to it.
 */
public class BBCArabicDOMParser {
	private RSSFeed _feed;

	public BBCArabicDOMParser() {
		_feed = new RSSFeed();
	}

	public RSSFeed parseXml(String urlSt) {
		URL url = null;
		// A malformed URL leaves url null. openStream then throws, and the catch below returns
		// _feed unchanged.
		try {
			url = new URL(urlSt);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();

			// keep external entities out of the parsed feed where the parser supports it
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			} catch (ParserConfigurationException e) {
			}
			try {
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException e) {
			}

			DocumentBuilder db = dbf.newDocumentBuilder();

			InputStream in = url.openStream();
			Document doc;
			try {
				doc = db.parse(new InputSource(in));
			} finally {
				in.close();
			}

			// Merges adjacent text nodes, so getFirstChild() holds the element's whole text.
			doc.getDocumentElement().normalize();

			NodeList nl = doc.getElementsByTagName("entry");


			int length = nl.getLength();
			Log.d("nodeLenght", "" + length);// number of nodes
			
			for (int i = 0; i < length; i++) {
				Node currentNode = nl.item(i);
				RSSItem _item = new RSSItem();// so creates a new instance or class for every node (item) with its value
				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", "" + clength);// number of child nodes 
				// Starts at 0, so every child is read. In indented XML child 0 is a
				// whitespace text node.
				for (int j = 0; j < clength; j++) {
						Node thisNode = nchild.item(j);

					String theString = null;
					String nodeName = thisNode.getNodeName();
					Log.d("NODENAME",nodeName);

					// Elements with no child node, such as an attribute-only link, throw here.
					// theString then stays null; a link takes its href attribute below.
					try {
						theString =nchild.item(j).getFirstChild().getNodeValue();
						Log.d("J", "" + j);
						Log.d("THESTRING", theString);
						Log.d("NCHILDITEM", nchild.item(j).toString());
						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild().getNodeValue());
					} catch (Exception e) {
						
					}

					if (theString == null && "link".equals(nodeName)) {
						Node href = thisNode.getAttributes().getNamedItem("href");
						if (href != null) {
							theString = href.getNodeValue();
						}
					}
					
					if (theString!=null) {

						if ("title".equals(nodeName)) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
						}  else if ("summary".equals(nodeName)) {
							_item.set_description(html2text(theString));
						} else if ("link".equals(nodeName)) {
							_item.set_link(theString);
							Log.d("LINK", theString);
						} else if ("published".equals(nodeName)) {
							// Only a literal " +0000" suffix is removed; any other text passes
							// through unchanged.
							String formatedDate = theString.replace(" +0000", "");
							_item.set_date(formatedDate);
							Log.d("PUBDATE", formatedDate);
							Log.d("PUBDATE", theString);
							
						} else if ("NImage".equals(nodeName)) {
							_item.set_nImage(theString);
						} else if ("media:thumbnail".equals(nodeName)) {
							Log.d("image", "" + "image".equals(nodeName));
							_item.set_image(theString);
						}
					}
				}
				// Every entry is added, even one where no field matched.
				_feed.addItem(_item);
					}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _feed;
	}

	// Takes a string as input and converts the HTML to formatted plain text
	public static String html2text(String html) {
		return Jsoup.parse(html).text();
	}

}
