package com.renvovik.enarnews;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.android.util.concurrent.PausedExecutorService;

/** Drives Arabic_Fragment as a user does: side-menu rows, the action bar's section dropdown. */
class ArabicScreen {

	final Arabic_Fragment activity;
	private final PausedExecutorService executor;

	/** Starts the screen after a first run that saved these sources, as SelectArabicSources.saveArray does. */
	ArabicScreen(String... sources) throws Exception {
		executor = NewsScreen.queueFeeds();
		activity = NewsScreen.start(Arabic_Fragment.class, sources).get();
		load();
	}

	/** Runs the feed tasks started so far and delivers their results. */
	void load() {
		NewsScreen.load(executor);
	}

	/** Opens the side menu with its control, lets the control's flip end, and taps the source's row. */
	void choose(String source) {
		activity.findViewById(R.id.open_close_side_menu).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ListView menu = (ListView) activity.findViewById(R.id.actions);
		for (int i = 0; i < menu.getChildCount(); i++) {
			View row = menu.getChildAt(i);
			if (source.equals(((TextView) row.findViewById(R.id.title)).getText().toString())) {
				menu.performItemClick(row, i, menu.getItemIdAtPosition(i));
				load();
				return;
			}
		}
		fail("no menu row " + source);
	}

	/** The action bar's section dropdown. */
	Spinner sections() {
		Spinner spinner = find(activity.getWindow().getDecorView());
		assertNotNull(spinner);
		return spinner;
	}

	private static Spinner find(View v) {
		if (v instanceof Spinner) {
			return (Spinner) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			Spinner s = find(((ViewGroup) v).getChildAt(i));
			if (s != null) {
				return s;
			}
		}
		return null;
	}

	/** Picks the dropdown's section with this label. */
	void section(String label) {
		Spinner spinner = sections();
		for (int i = 0; i < spinner.getCount(); i++) {
			if (label.equals(spinner.getItemAtPosition(i))) {
				spinner.setSelection(i);
				load();
				return;
			}
		}
		fail("no section " + label);
	}
}
