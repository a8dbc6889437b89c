/*
 * Downloads an RSS document from a URL string, parses it with a DOM builder, and turns each item
 * element into an RSSItem appended to the one RSSFeed the instance holds. parseXml walks each
 * item's child elements and matches their names to title, description, link, pubDate, NImage or
 * image, storing the child's first text value through the RSSItem setters. Description and image
 * text are run through Jsoup, to get plain text or an img src. The feed is created once in the
 * constructor, so repeated calls on the same instance append to the same feed. Any failure is
 * printed and the feed is returned as far as it got.
 */
package com.renvovik.enarnews.cnnarabia;

import android.util.Log;

import com.renvovik.enarnews.DateFormat;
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

public class CNNDOMParser {
	private RSSFeed _feed;

	public CNNDOMParser()
	{
		_feed = new RSSFeed();
	}

	public RSSFeed parseXml(String xml)
	{
		URL url = null;

		try
		{
			// If the string is not a well-formed URL, url stays null and the later openStream call
			// throws; the outer catch absorbs that, so the feed comes back unchanged.
			url = new URL(xml);
		}

		catch (MalformedURLException e)
		{
			e.printStackTrace();
		}


		try
		{
			DocumentBuilder db = 
					DocumentBuilderFactory.newInstance().newDocumentBuilder();        
			// External entities in the feed resolve to nothing
			db.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			InputStream is = url.openStream();
			Document doc;
			// The stream is closed in finally, so it is released even when parse throws.
			try {
				doc = db.parse(new InputSource(is));
			} finally {
				is.close();
			}
			// normalize merges adjacent text nodes, so getFirstChild below returns an element's
			// whole text rather than a fragment of it.
			doc.getDocumentElement().normalize();


			// getElementsByTagName searches the whole document in document order, so only item
			// elements are visited, wherever they are nested.
			NodeList nl = doc.getElementsByTagName("item");

			int length = nl.getLength();
			Log.d("nodeLenght", length+"");
			for (int i = 0; i < length; i++) 
			{
				Node currentNode = nl.item(i);
				RSSItem _item = new RSSItem();
				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", clength+"");
				// Children of the item start at index 0, so every child node is read.
				for (int j = 0; j < clength; j++) {

					Node thisNode = nchild.item(j);
					String nodeName = thisNode.getNodeName();
					Log.d("NODENAME", nodeName);
					String theString = null;
					// Whitespace text nodes between elements, and empty elements, have no first
					// child, so this throws a NullPointerException that is swallowed; theString
					// stays null and that child is ignored.
					try{
						theString = nchild.item(j).getFirstChild().getNodeValue();
						Log.d("J", j+"");
						Log.d("THESTRING", theString);
						Log.d("NCHILDITEM", nchild.item(j).toString());
						Log.d("GETFIRSTCHILD", nchild.item(j).getFirstChild().toString());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild().getNodeValue());

					}
					catch(Exception e){
					}

					if(theString!=null)
					{
						if ("title".equals(nodeName)){

							_item.set_title(theString);
							Log.d("TITLE", theString);
							
						}
						else if ("description".equals(nodeName))
						{
							_item.set_description(html2text(theString));
						}
						else if ("link".equals(nodeName))
						{
							_item.set_link(theString);
							Log.d("LINK", theString);


						}
						else if ("pubDate".equals(nodeName))
						{
							// Only the literal " +0400" suffix is stripped before the value goes
							// to DateFormat.dateFormat; other offsets pass through unchanged.
							String formatedDate =theString.replace(" +0400","");

							_item.set_date(DateFormat.dateFormat(formatedDate));
							Log.d("PUBDATE",formatedDate);
							Log.d("PUBDATE",theString);

						}
						else if ("NImage".equals(nodeName))
						{

							_item.set_nImage(theString);

						}
						else if ("image".equals(nodeName))
						{
							Log.d("image", "" + ("image".equals(nodeName)));
							String html = theString;
							// The image element holds HTML markup; Jsoup parses it, and attr
							// returns the src of the first img that has one, or an empty string
							// when none does.
							org.jsoup.nodes.Document docHtml = Jsoup.parse(html);
							Elements imgEle = docHtml.select("img");
							_item.set_image(imgEle.attr("src"));

						}
					}

				}
				// Each item is added, even one whose children yielded no values.
				_feed.addItem(_item);

			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}

		return _feed;

	}
	/**
	 * Parses the HTML fragment and returns only its text content, so tags in descriptions are
	 * dropped.
	 */
	public static String html2text(String html) {return Jsoup.parse(html).text();}

}
