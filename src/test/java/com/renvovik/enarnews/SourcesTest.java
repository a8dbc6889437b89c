/*
 * Robolectric tests drive a news screen on first run through its source picker and reorder screen,
 * then read the side menu's titles. pickAndSwap follows the chain of intents: the news screen's
 * next started activity is the picker, and the picker starts the reorder screen for a result. That
 * result is then handed back to the picker by hand. menu reads the titles back from the list
 * adapter. NewsServer.start runs before each test.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mobeta.android.dslv.DragSortListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * On first run a news screen opens its source picker; two sources picked, swapped on the
 * reorder screen and confirmed are what the side menu lists, in that order.
 */
@RunWith(RobolectricTestRunner.class)
public class SourcesTest {

	@Before
	public void startServer() throws Exception {
		NewsServer.start();
	}

	/**
	 * On the picker the first run opened: ticks the two boxes, confirms, drops the second name
	 * onto the first place on the reorder screen and saves there.
	 */
	private static void pickAndSwap(Activity screen, Class<?> picker, int first, int second) throws Exception {
		// getNextStartedActivity takes the intent off the shadow's queue, so each started activity
		// can be read only once.
		Intent opened = shadowOf(screen).getNextStartedActivity();
		assertEquals(picker.getName(), opened.getComponent().getClassName());
		// The picker is built from the intent the news screen sent, so it gets the same extras.
		Activity pick = Robolectric.buildActivity(picker.asSubclass(Activity.class), opened).setup().get();
		pick.findViewById(first).performClick();
		pick.findViewById(second).performClick();
		pick.findViewById(R.id.saveRSS).performClick();

		// The reorder intent is kept so that the same intent can be passed back to receiveResult
		// below.
		Intent reorder = shadowOf(pick).getNextStartedActivityForResult().intent;
		Activity dslv = Robolectric.buildActivity(
				Class.forName(reorder.getComponent().getClassName()).asSubclass(Activity.class), reorder).setup().get();
		((DragSortListView) dslv.findViewById(R.id.reorderList)).moveItem(1, 0);
		dslv.findViewById(R.id.saveOrder).performClick();
		assertTrue(dslv.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(dslv).getResultCode());

		// Activities built separately do not pass results to each other, so RESULT_OK is delivered
		// to the picker here, after which the picker must be finishing.
		shadowOf(pick).receiveResult(reorder, Activity.RESULT_OK, null);
		assertTrue(pick.isFinishing());
	}

	private static List<String> menu(Activity screen) {
		ListAdapter adapter = ((ListView) screen.findViewById(R.id.actions)).getAdapter();
		List<String> titles = new ArrayList<String>();
		// An empty adapter gives an empty list, which the Arabic test checks before anything is
		// picked.
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add(((MenuItems) adapter.getItem(i)).getTitle());
		}
		return titles;
	}

	@Test
	public void arabicFirstRunPickReorderConfirm() throws Exception {
		ActivityController<Arabic_Fragment> c = Robolectric.buildActivity(Arabic_Fragment.class).setup();
		assertEquals(0, menu(c.get()).size());
		pickAndSwap(c.get(), SelectArabicSources.class, R.id.youmChk, R.id.masrawyChk);
		// The titles are checked only after the screen has passed through pause and resume.
		c.pause().resume();
		assertEquals(Arrays.asList("موقع مصراوي", "اليوم السابع"), menu(c.get()));
	}

	@Test
	public void englishFirstRunPickReorderConfirm() throws Exception {
		ActivityController<English_Fragment> c = Robolectric.buildActivity(English_Fragment.class).setup();
		pickAndSwap(c.get(), SelectEnglishSources.class, R.id.bbcChk, R.id.goalChk);
		c.pause().resume();
		assertEquals(Arrays.asList("Goal", "BBC News"), menu(c.get()));
	}

	@Test
	public void englishPickerOpensWithTheStoredChoiceChecked() {
		// The choice is stored before the picker exists, and only create() is run, so the box must
		// be ticked while the picker is being created.
		NewsScreen.saveOrder(false, "JSC Sport");
		Activity pick = Robolectric.buildActivity(SelectEnglishSources.class).create().get();
		assertTrue(((CheckBox) pick.findViewById(R.id.jscsportsChk)).isChecked());
	}
}
