package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import com.renvovik.enarnews.cnnenglish.CNNENDetailActivity;
import com.renvovik.enarnews.cnnenglish.CNNENListFragment;
import com.renvovik.enarnews.elbalad.ElBaladListFragment;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;

/**
 * A size chosen on the settings screen is the size the list's titles (and, in English, the
 * detail's description) take once the user is back on the news screen.
 */
@RunWith(RobolectricTestRunner.class)
public class FontSizeTest {

	private PausedExecutorService executor;

	@Before
	public void setUp() throws Exception {
		executor = NewsScreen.queueFeeds();
	}

	@Test
	public void arabicTitleSizeFollowsPreferences() throws Exception {
		ActivityController<Arabic_Fragment> screen = NewsScreen.open(Arabic_Fragment.class, "صدى البلد", executor);
		// "extrasmall" holds "small": the lists must still tell them apart.
		choose(screen, Preferences.class, "fontSize", "صغير جدا");

		assertEquals(sp(11), rowTitle(ElBaladListFragment.lv).getTextSize(), 0.01);
	}

	@Test
	public void englishTitleAndDescriptionSizesFollowEnPreferences() throws Exception {
		ActivityController<English_Fragment> screen = NewsScreen.open(English_Fragment.class, "CNN News", executor);
		choose(screen, EnPreferences.class, "enfontSize", "Large");
		choose(screen, EnPreferences.class, "endescFontSize", "Small");

		assertEquals(sp(22), rowTitle(CNNENListFragment.lv).getTextSize(), 0.01);
		Activity detail = NewsScreen.tap(CNNENListFragment.lv, CNNENDetailActivity.class, 0);
		assertEquals(sp(13), ((TextView) detail.findViewById(R.id.masrawy_det_desc)).getTextSize(), 0.01);
	}

	/**
	 * Opens the settings screen from the news screen's settings button, picks entry in the list
	 * preference key as its dialog does, and goes back to the news screen.
	 */
	private static void choose(ActivityController<? extends Activity> screen, Class<? extends PreferenceActivity> settings,
			String key, String entry) {
		screen.get().findViewById(R.id.setting).performClick();
		Intent started = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals(settings.getName(), started.getComponent().getClassName());
		screen.pause().stop();
		ActivityController<? extends PreferenceActivity> prefs = Robolectric.buildActivity(settings, started).setup();
		@SuppressWarnings("deprecation")
		ListPreference size = (ListPreference) prefs.get().findPreference(key);
		size.setValueIndex(Arrays.asList(size.getEntries()).indexOf(entry));
		prefs.pause().stop().destroy();
		screen.restart().resume();
		NewsScreen.idle();
	}

	/** The title view of the list's first row as the list shows it. */
	private static TextView rowTitle(ListView list) {
		return (TextView) list.getChildAt(0).findViewById(R.id.elwatan_title);
	}

	private static float sp(float size) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
				RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
	}
}
