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

/** J1: the host starts the launcher activity; the splash gives way to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherShowsSplashThenMainScreen() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.renvovik.enarnews");
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launch).setup();
		MainActivity a = c.get();
		assertEquals(View.INVISIBLE, a.findViewById(R.id.Relativelogo).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.ad).getVisibility());
		Thread.sleep(3500);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.Relativelogo).getVisibility());
		assertEquals(View.VISIBLE, a.findViewById(R.id.ad).getVisibility());
		assertNotNull(a.findViewById(R.id.arabic_news));
		a.findViewById(R.id.english_news).performClick();
		assertEquals(English_Fragment.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
