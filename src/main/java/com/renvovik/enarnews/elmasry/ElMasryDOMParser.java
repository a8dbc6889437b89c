/*
 * Loads an RSS document from a URL with a DOM parser and turns each <item> element into an RSSItem
 * on one RSSFeed. For each child of an item, the first child's node value is taken as text. Known
 * names set the title, link and formatted date. The description sets both a trimmed text and the
 * first image src. An image element sets a path with a fixed prefix. The feed is created in the
 * constructor and kept, so a second parseXml call on one instance appends to the same feed. Errors
 * are printed and the feed is returned partly filled.
 */
package com.renvovik.enarnews.elmasry;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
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

public class ElMasryDOMParser {

	private RSSFeed _feed;
	
	public ElMasryDOMParser() {
		_feed = new RSSFeed();
	}

	/**
	 * The argument is a URL string, not XML text. A malformed URL leaves url null, openStream then
	 * throws inside the try, and the feed comes back without new items.
	 */
	public RSSFeed parseXml(String xml) {
		URL url = null;
		try {
			url = new URL(xml);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		try {

			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream is = url.openStream();
			Document doc;
			try {
				doc = db.parse(new InputSource(is));
			} finally {
				// The stream is closed whether or not parsing succeeds.
				is.close();
			}

			// normalize merges adjacent text nodes, so getFirstChild below returns each element's
			// whole text rather than a fragment.
			doc.getDocumentElement().normalize();
			
			// Matches <item> elements at any depth, in document order.
			NodeList nl = doc.getElementsByTagName("item");
			
			int length = nl.getLength();
			
			Log.d("nodeLenght", length+"");
			
			
			//itirate trough all the <items> [nodes]
			for (int i = 0; i < length; i++) {
				Node currentNode = nl.item(i);

				RSSItem _item = new RSSItem();
				NodeList nchild = currentNode.getChildNodes();
				
				int clength = nchild.getLength();
				
				Log.d("childLenght", clength+"");
				
				
				// itirate through the children of each node
				for (int j = 0; j < clength; j++) {
					
					Node thisNode = nchild.item(j);
					
					String nodeName = thisNode.getNodeName();
					Log.d("NODENAME", nodeName);
					
					// theString stays null for whitespace text nodes and empty elements
					// (getFirstChild is null and the call throws), and for children whose first
					// child is an element. Such children are skipped below.
					String theString = (String) null;

					try {
						 theString = nchild.item(j).getFirstChild().getNodeValue();
						Log.d("J", j+"");
						 Log.d("THESTRING", theString);		
						Log.d("NCHILDITEM", nchild.item(j).toString());
						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild().getNodeValue());
					} catch (Exception e) {
						
					}
					if (theString == null) {continue;}
					
					if ("title".equals(nodeName)) {
						_item.set_title(theString);
						Log.d("TITLE", theString);
					} else if ("description".equals(nodeName)) {
						
						// Two fixed phrases are removed, then the last 16 characters are dropped.
						// A 40-character result keeps 24 characters, and one with fewer than 16
						// characters becomes empty.
						String formateddes = theString.replace("هذا المحتوى من «المصري اليوم».. اضغط", "");
						String formateddes2 = formateddes.replace("لقراءة الموضوع الأصلي والتعليق عليه", " ");
						for(int k = 0; k < 16 && formateddes2.length() > 0; k++) {
							formateddes2 = removeLastChar(formateddes2);
						}
						
						_item.set_description(formateddes2);
						
						
						String html = theString;
						org.jsoup.nodes.Document docHtml = Jsoup.parse(html);
						Elements imgEle = docHtml.select("img");
						// Elements.attr returns the src of the first matched img that has one, or
						// an empty string when there is none.
						_item.set_image(imgEle.attr("src"));
						
					} else if ("link".equals(nodeName)) {
						_item.set_link(theString);
						Log.d("LINK", theString);
					} else if ("pubDate".equals(nodeName)) {
						
						// Strips a " +0000" offset so DateFormat receives the date without it.
						String formatedDate = theString.replace(" +0000", "");
						
						_item.set_date(DateFormat.dateFormat(formatedDate));
						Log.d("PUBDATE", formatedDate);
						
						Log.d("PUBDATE", theString);
					} else if ("image".equals(nodeName)) {
						// The element text is a relative path, prefixed with a fixed base address
						// and stored through set_nImage, separate from the description's image.
						String imgurl = "http://www.almasryalyoum.com//";
						Log.d("IMGURL", imgurl+theString);
						_item.set_nImage(imgurl+theString);
						
						
					}

					

				}
				// Each <item> is added, even one whose children set no fields.
				_feed.addItem(_item);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return _feed;
	}
	
	
	/**
	 * Needs a non-empty string, since an empty one makes substring throw; the caller's loop checks
	 * the length first.
	 */
	private static String removeLastChar(String str) {
		   return str.substring(0, str.length()-1);
		}

}
