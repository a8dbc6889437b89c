package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.renvovik.enarnews.alhurra.AlHurraFeedParser;
import com.renvovik.enarnews.cnnarabia.CNNDOMParser;
import com.renvovik.enarnews.xmlpullparser.RSSFeed;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What the two parser families return when a feed cannot be had or is not well-formed
 * (feeds/broken.xml: one whole item, then a mismatched end tag).
 */
@RunWith(RobolectricTestRunner.class)
public class ParserErrorsTest {

	@Before
	public void startServer() throws Exception {
		NewsServer.start();
	}

	@Test
	public void pullParserGivesNullForAMissingFeedAndTheWholeItemsOfABrokenOne() {
		assertNull(new AlHurraFeedParser("http://www.alhurra.com/api/missing").parse());

		RSSFeed feed = new AlHurraFeedParser("http://www.alhurra.com/api/broken").parse();
		assertEquals(1, feed.getItemCount());
		assertEquals("Complete story", feed.getItem(0).get_title());
	}

	@Test
	public void domParserGivesAnEmptyFeedForAnUnreachableHostAndABrokenFeed() {
		assertEquals(0, new CNNDOMParser().parseXml("http://unknown.example/rss").getItemCount());
		assertEquals(0, new CNNDOMParser().parseXml("http://arabic.cnn.com/rss/broken.rss").getItemCount());
	}
}
