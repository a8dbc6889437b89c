/*
 * Robolectric tests start MainActivity and check its splash wait, the buttons and menu item that
 * open other screens, and how a push broadcast is shown. The opens helper builds a fresh activity,
 * runs one action and returns the class name of the activity that action started.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

/** The host starts the launcher activity; the splash gives way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenMainScreen() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.renvovik.enarnews");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity a = c.get();
		// Right after setup the splash is still up: the logo is invisible and the ad is gone.
		assertEquals(View.INVISIBLE, a.findViewById(R.id.Relativelogo).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ad).getVisibility());
		// the splash thread switches the screen after about 3 s
		for (int i = 0; i < 200 && a.findViewById(R.id.Relativelogo).getVisibility() != View.VISIBLE; i++) {
			Thread.sleep(50);
			// Idling the main looper runs the work the splash thread posted, which is what changes
			// the views.
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(View.VISIBLE, a.findViewById(R.id.Relativelogo).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ad).getVisibility());
		assertNotNull(a.findViewById(R.id.arabic_news));
		a.findViewById(R.id.english_news).performClick();
		assertEquals(English_Fragment.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	/** Starts MainActivity, does one action on it and names the activity that action opens. */
	private static String opens(Consumer<MainActivity> action) {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		action.accept(a);
		// Posted work runs before the started intent is read, so the intent is there in time.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void aboutItemOpensAboutUsEn() {
		assertEquals(AboutUsEn.class.getName(), opens(a -> shadowOf(a).clickMenuItem(R.id.about_option)));
	}

	@Test
	public void arabicButtonOpensArabicNews() {
		assertEquals(Arabic_Fragment.class.getName(), opens(a -> a.findViewById(R.id.arabic_news).performClick()));
	}

	@Test
	public void pushMessageIsShownAsToast() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The action is the package name plus a fixed suffix, and the JSON goes in the extra that
		// the toast is expected to echo.
		a.sendBroadcast(new Intent(a.getPackageName() + ".action.PUSH_MESSAGE_RECEIVE")
				.putExtra("pw_data_json_string", "{\"title\":\"Hello\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		// The toast shows a fixed prefix followed by the raw JSON, unchanged.
		assertEquals("push message is {\"title\":\"Hello\"}", ShadowToast.getTextOfLatestToast());
		// The count must be exactly one, so a single broadcast shows only one toast.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
