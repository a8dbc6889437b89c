/*
 * Downloads an RSS document from the given address, parses it into a DOM and turns each <item>
 * element into an RSSItem added to the feed this parser holds. For each item it walks the direct
 * children and uses each child's first-node value as text, mapping title, description, link,
 * pubDate, NImage and image onto the item. The feed is created once in the constructor and
 * returned by every call, so two parseXml calls on one parser put both documents' items into one
 * feed.
 */
package com.renvovik.enarnews.elwtn;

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

public class ElWatanDOMParser {
	
	private RSSFeed _feed;
	
	public ElWatanDOMParser() {
		_feed = new RSSFeed();
	}
	
	// Returns the feed
	public RSSFeed parseXml(String xml) {
		URL url = null;
		// A malformed address leaves url null. url.openStream below then throws, the outer catch
		// logs it, and the feed is returned with no new items.
		try {
			url = new URL(xml);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// never resolve external entities declared by the remote feed
			try {
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch ( ParserConfigurationException e ) {
				// parser does not support these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream is = url.openStream();
			Document doc;
			// Closing in finally releases the stream even when parse throws; the exception still
			// reaches the outer catch.
			try {
				doc = db.parse(new InputSource(is));
			} finally {
				is.close();
			}
			doc.getDocumentElement().normalize();

			// get list of <item/>
			NodeList nl = doc.getElementsByTagName("item");
			
			int length = nl.getLength();
			Log.d("nodeLenght", ""+length);
			
			//Loop through each <item/>
			for ( int i = 0; i < length; i++ ) {
				
				Node currentNode = nl.item(i);
				RSSItem _item = new RSSItem();
				
				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", ""+clength);
				
				//Loop through each <item/> /child
				for ( int j = 0; j < clength; j++ ) {
					
					Node thisNode = nchild.item(j);
					String theString = null;
					String nodeName = thisNode.getNodeName();
					Log.d("NODENAME", nodeName);
							
					try {

						// Whitespace text nodes between child elements have no first child, so
						// this call throws, theString stays null and that child is skipped.
						theString = nchild.item(j).getFirstChild().getNodeValue();
						Log.d("J", j+"");
						Log.d("THESTRING", theString);
						Log.d("NCHILDITEM", nchild.item(j).toString());
						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild().getNodeValue());

					} catch ( Exception e ) {
						// node without a text child, leave theString null
					}
					
					if ( theString != null ) {
						if ( "title".equals(nodeName) ) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
						} else if ( "description".equals(nodeName) ) {
							_item.set_description(html2text(theString));
						} else if ( "link".equals(nodeName) ) {
							_item.set_link(theString);
							Log.d("LINK", theString);
						} else if ( "pubDate".equals(nodeName) ) {
							// Only the literal " +0200" is stripped before DateFormat.dateFormat;
							// any other offset is passed through unchanged.
							String formatedDate = theString.replace(" +0200", "");
							_item.set_date(DateFormat.dateFormat(formatedDate));
							Log.d("PUBDATE",  formatedDate);
							Log.d("PUBDATE",  theString);
						} else if ( "NImage".equals(nodeName) ) {
							_item.set_nImage(theString);
						} else if ( "image".equals(nodeName) ) {
							Log.d("image", "" + "image".equals(nodeName));
							// The text is parsed as HTML and the src of the first <img> that has
							// one is kept; with no <img>, Jsoup's attr returns an empty string.
							org.jsoup.nodes.Document docHtml = Jsoup.parse(theString);
							Elements imgEle = docHtml.select("img");
							_item.set_image(imgEle.attr("src"));
						}
					}

				}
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
