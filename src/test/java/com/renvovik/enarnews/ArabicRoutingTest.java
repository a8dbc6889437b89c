package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.renvovik.enarnews.elbyan.ElByanListFragment;
import com.renvovik.enarnews.fifaarabia.FifaArabiaListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The Arabic sections' labels: each section, chosen as a user does, lists the feed it names
 * (the Al-Anbaa and cinema routing: ListRulesTest).
 */
@RunWith(RobolectricTestRunner.class)
public class ArabicRoutingTest {

	private ArabicScreen screen;

	/** The section's feed was asked for and its list on screen shows the served items. */
	private void assertListed(String url, Class<? extends Fragment> list, ListView lv, int titleId) {
		assertEquals(url, Arabic_Fragment.rssForBundle);
		assertTrue(list.isInstance(screen.activity.getSupportFragmentManager().findFragmentById(R.id.content)));
		assertEquals(View.VISIBLE, lv.getVisibility());
		assertEquals("الخبر الأول", NewsScreen.rows(lv, titleId)[0]);
	}

	@Test
	public void eachSectionListsTheFeedItNames() throws Exception {
		screen = new ArabicScreen("فيفا", "البيان");

		// FIFA: eight labels, each loading its own section
		screen.choose("فيفا");
		Spinner fifa = screen.sections();
		assertEquals(8, fifa.getCount());
		screen.section("مصر");
		assertListed("http://ar.fifa.com/associations/association=egy/news/rss.xml", FifaArabiaListFragment.class,
				FifaArabiaListFragment.lv, R.id.elwatan_title);
		screen.section((String) fifa.getItemAtPosition(7));
		assertListed("http://ar.fifa.com/associations/association=ksa/news/rss.xml", FifaArabiaListFragment.class,
				FifaArabiaListFragment.lv, R.id.elwatan_title);

		// El-Bayan: its own eight labels
		screen.choose("البيان");
		assertEquals(8, screen.sections().getCount());
		screen.section("الإقتصاد");
		assertListed("http://www.albayan.ae/1.452?ot=ot.AjaxPageLayout", ElByanListFragment.class,
				ElByanListFragment.lv, R.id.title);
	}
}
