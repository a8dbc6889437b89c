/*
 * Robolectric tests for the Arabic and English about screens. Each check opens a fresh screen,
 * presses one button and inspects the action, type, data and extras of the Intent it starts. The
 * click helper unwraps a chooser, so the assertions see the inner Intent either way.
 */
package com.renvovik.enarnews;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** Every button of both about screens starts the Intent it is for. */
@RunWith(RobolectricTestRunner.class)
public class AboutScreensTest {

	/**
	 * Used both as the rate button's data URI and as the share button's text.
	 */
	private static final String MARKET = "market://details?id=com.renvovik.enarnews";
	private static final String[] MAIL_TO = {"feedback@app.example", ""};

	/** Clicks the button on a fresh screen and returns the Intent it starts, unwrapped from a chooser. */
	private static Intent click(Class<? extends Activity> screen, int button) {
		// setup() takes the screen through create, start and resume so its views exist and take
		// clicks, and a fresh screen per click keeps one started Intent from being read by the
		// next check.
		Activity a = Robolectric.buildActivity(screen).setup().get();
		a.findViewById(button).performClick();
		// Runs whatever the click posted to the main looper, so the Intent has been started before
		// it is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent started = shadowOf(a).getNextStartedActivity();
		// A button may wrap its Intent in a chooser; EXTRA_INTENT then holds the one to check.
		return Intent.ACTION_CHOOSER.equals(started.getAction())
				? (Intent) started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
	}

	@Test
	public void eachButtonStartsItsIntent() {
		// The maker is lower-case and begins the model, so the bug subject must show only the
		// capitalised model: "acme X1" gives "Acme X1".
		ShadowBuild.setManufacturer("acme");
		ShadowBuild.setModel("acme X1");
		// Each row pairs a screen with the share subject it must send, which is compared as row[1]
		// below.
		Object[][] screens = {
				{AboutUsAr.class, " حمل الان ENAR News قارئ الاخبار الافضل"},
				{AboutUsEn.class, "Check Now ENAR News the best News Reader"}};
		for (Object[] row : screens) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> screen = (Class<? extends Activity>) row[0];
			String name = screen.getSimpleName();

			Intent rate = click(screen, R.id.rateUs);
			assertEquals(name, Intent.ACTION_VIEW, rate.getAction());
			assertEquals(name, MARKET, rate.getDataString());

			Intent mail = click(screen, R.id.mailSuggestions);
			assertEquals(name, Intent.ACTION_SEND, mail.getAction());
			assertEquals(name, "message/rfc822", mail.getType());
			assertArrayEquals(name, MAIL_TO, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
			assertEquals(name, "ENAR News Suggestions", mail.getStringExtra(Intent.EXTRA_SUBJECT));

			// No Facebook app here, so the page opens in the browser.
			Intent like = click(screen, R.id.likeFacebook);
			assertEquals(name, Intent.ACTION_VIEW, like.getAction());
			assertEquals(name, "https://www.facebook.com/pages/000000000000000", like.getDataString());

			Intent share = click(screen, R.id.shareApp);
			assertEquals(name, Intent.ACTION_SEND, share.getAction());
			assertEquals(name, "text/plain", share.getType());
			assertEquals(name, MARKET, share.getStringExtra(Intent.EXTRA_TEXT));
			assertEquals(name, row[1], share.getStringExtra(Intent.EXTRA_SUBJECT));

			Intent bug = click(screen, R.id.bugReport);
			assertEquals(name, Intent.ACTION_SEND, bug.getAction());
			assertEquals(name, "message/rfc822", bug.getType());
			assertArrayEquals(name, MAIL_TO, bug.getStringArrayExtra(Intent.EXTRA_EMAIL));
			// The maker is not repeated when the model already starts with it.
			assertEquals(name, "ENAR News BUG Device : Acme X1", bug.getStringExtra(Intent.EXTRA_SUBJECT));
		}
	}

	@Test
	public void facebookButtonPrefersTheFacebookApp() {
		ResolveInfo app = new ResolveInfo();
		app.activityInfo = new ActivityInfo();
		app.activityInfo.packageName = "com.facebook.katana";
		app.activityInfo.name = "ProfileActivity";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")), app);
		assertEquals("fb://page/000000000000000", click(AboutUsEn.class, R.id.likeFacebook).getDataString());
	}
}
