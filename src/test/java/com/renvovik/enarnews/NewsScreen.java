package com.renvovik.enarnews;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Brings a news screen to a loaded list the way a user does, and taps its headlines. */
final class NewsScreen {

	private NewsScreen() {
	}

	/**
	 * Starts the Arabic or English screen with source as its one chosen source, picks it in the
	 * side menu and lets its feed load (the screens' AsyncTasks queue on executor).
	 */
	static <T extends Activity> ActivityController<T> open(Class<T> screen, String source,
			PausedExecutorService executor) {
		ActivityController<T> c = start(screen, source);
		ListView menu = (ListView) c.get().findViewById(R.id.actions);
		menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
		load(executor);
		return c;
	}

	/** Starts the stand-in news server and queues the screens' feed tasks on the returned executor, for load to run. */
	static PausedExecutorService queueFeeds() throws Exception {
		NewsServer.start();
		PausedExecutorService executor = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(executor);
		return executor;
	}

	/** Runs what a tap queued on the main looper (the list's transaction), then the feed tasks on executor, then their results. */
	static void load(PausedExecutorService executor) {
		idle();
		executor.runAll();
		idle();
	}

	/**
	 * Starts the Arabic or English screen past its first run, with these sources saved as its side
	 * menu's order (as the pickers' saveArray writes them).
	 */
	static <T extends Activity> ActivityController<T> start(Class<T> screen, String... sources) {
		boolean arabic = screen == Arabic_Fragment.class;
		saveOrder(arabic, sources);
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(arabic ? "secondtime" : "secondtimeEN", true).commit();
		return Robolectric.buildActivity(screen).setup();
	}

	/** Saves these sources as the Arabic or English side menu's order, as the pickers' saveArray writes them. */
	static void saveOrder(boolean arabic, String... sources) {
		String key = arabic ? "order" : "orderEN";
		Context app = RuntimeEnvironment.getApplication();
		SharedPreferences.Editor order = app.getSharedPreferences(arabic ? "preferencename" : "preferencenameEN", 0)
				.edit().putInt(key + "_size", sources.length);
		for (int i = 0; i < sources.length; i++) {
			order.putString(key + "_" + i, sources[i]);
		}
		order.commit();
	}

	/** The text of view id in each row on screen of a list. */
	static String[] rows(ListView list, int id) {
		String[] texts = new String[list.getChildCount()];
		for (int i = 0; i < texts.length; i++) {
			texts[i] = ((TextView) list.getChildAt(i).findViewById(id)).getText().toString();
		}
		return texts;
	}

	/** Taps row pos of a loaded list and runs the detail activity that it starts. */
	static Activity tap(ListView list, Class<? extends Activity> detail, int pos) {
		list.performItemClick(list.getAdapter().getView(pos, null, list), pos, pos);
		Intent started = shadowOf((Activity) list.getContext()).getNextStartedActivity();
		assertEquals(detail.getName(), started.getComponent().getClassName());
		assertEquals(pos, started.getIntExtra("pos", -1));
		Activity a = Robolectric.buildActivity(detail, started).setup().get();
		idle();
		return a;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
