/*
 * Loads a whole RSS document into a DOM and turns each item element into an RSSItem for the parser
 * package's RSSFeed, keeping the title, the guid as link, and pubDate with a " +0000" suffix
 * removed. Each direct child of an item is read through its first child's node value; children
 * with no first child are skipped after the NullPointerException is caught. Any other failure ends
 * parsing and returns the items gathered so far. _feed is a field, so repeated parseXml calls on
 * one instance keep appending to the same feed. runRequest is separate: it sends a POST and reads
 * the response line by line.
 */
package com.renvovik.enarnews.youm7;

import android.util.Log;

import com.renvovik.enarnews.parser.RSSFeed;
import com.renvovik.enarnews.parser.RSSItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class Youm7DOMParser {

	/**
	 * Created once per parser instance and never cleared, so it accumulates items across calls.
	 */
	private RSSFeed _feed = new RSSFeed();

	public RSSFeed parseXml(String link) {
		// A malformed link leaves url null, so url.openStream() later throws a
		// NullPointerException that the outer catch handles, and the feed is returned without new
		// items.
		URL url = null;
		try {
			url = new URL(link);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
		}
		InputStream stream = null;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities out of the remote feed where supported
			try {
				// setFeature throws ParserConfigurationException when the factory does not support
				// a feature; that is caught so parsing continues with the factory's defaults.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException pce) {
				pce.printStackTrace();
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Log.d("try", "try");
			stream = url.openStream();
			Document doc = db.parse(new InputSource(stream));
			doc.getDocumentElement();

			// getElementsByTagName searches the whole tree in document order, so item elements at
			// any depth are included.
			NodeList nl = doc.getElementsByTagName("item");
			int nodeLenght = nl.getLength();

			Log.d("nodeLenght", nodeLenght + "");
			for (int i = 0; i < nodeLenght; i++) {
				Node currentNode = nl.item(i);

				RSSItem _item = new RSSItem();

				// The children include the whitespace text nodes between elements; these are named
				// "#text" and have no first child.
				NodeList nchild = currentNode.getChildNodes();
				int clength = nchild.getLength();
				Log.d("childLenght", clength + "");

				// Starts at 0, so every child node of the item is read.
				for (int j = 0; j < clength; j++) {
					Node thisNode = nchild.item(j);
					String theString = null;
					String getName = thisNode.getNodeName();

					boolean isEnclosure = getName.equalsIgnoreCase("enclosure");
					Log.d("NODENAME", "name : " + getName + " length : "
							+ getName.length() + " " + isEnclosure);
					try {
						// Only the first child's value is read; for a whitespace node or an empty
						// element getFirstChild() is null, and the caught NullPointerException
						// leaves theString null.
						theString = nchild.item(j).getFirstChild()
								.getNodeValue();
						Log.d("J", "" + j);
						Log.d("THESTRING", "" + theString.length());
						Log.d("NODE VALUE", nchild.item(j).getFirstChild()
								.getNodeValue());

					} catch (Exception e) {
						e.printStackTrace();
					}

					// A null value skips the child, so an empty element sets no field.
					if (theString != null) {

						if ("title".equals(getName)) {
							_item.set_title(theString);
							Log.d("TITLE", theString);
						} else if ("description".equals(getName)) {
							// description is ignored
						} else if ((getName.equalsIgnoreCase("ENCLOSURE"))) {
							Log.d("enclosure", "INENCLOSURE");
						} else if ("guid".equals(getName)) {
							_item.set_link(theString);
							Log.d("LINK", theString);
						} else if ("pubDate".equals(getName)) {
							// Only the literal " +0000" suffix is removed, so "10:15:00 +0000"
							// becomes "10:15:00" while any other offset stays in place.
							String formatedDate = theString.replace(" +0000", "");
							_item.set_date(formatedDate);
							Log.d("PUBDATE", formatedDate);
							Log.d("PUBDATE", theString);
						}
					}

				}

				// Every item element is added, even one where no field was set.
				_feed.addItem(_item);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return _feed;
	}

	// posts to the url and reads the whole response into a buffer
	public void runRequest(String url_base) {

		BufferedReader in = null;
		HttpClient client = new DefaultHttpClient();
		HttpPost request = new HttpPost(url_base);
		try {
			HttpResponse response = client.execute(request);
			in = new BufferedReader(new InputStreamReader(response
					.getEntity().getContent()));
			StringBuffer sb = new StringBuffer("");
			String line = "";
			// Each line read gets the platform line separator, so the response's own line endings
			// are replaced.
			String NL = System.getProperty("line.separator");
			while ((line = in.readLine()) != null) {
				sb.append(line + NL);
			}
			// The finally block closes the reader again; closing an already-closed BufferedReader
			// has no further effect.
			in.close();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			// Shutting down the connection manager releases the client's connections on every
			// path.
			client.getConnectionManager().shutdown();
		}
	}

}
