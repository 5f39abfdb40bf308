package com.briveren.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the game's activity started as Android starts it, the main thread, the log. */
final class Game {
	static ActivityController<MainActivity> start() {
		// setup() runs create, start and resume, as a launch does.
		return Robolectric.buildActivity(MainActivity.class).setup();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main thread until a toast shows, as an answer from the network does; gives its text. */
	static String awaitToast() throws InterruptedException {
		// At most 200 rounds of 50 ms, about 10 s; null if no toast came.
		for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast() == null; i++) {
			// The answer is made on another thread, so idling alone would not wait for it.
			Thread.sleep(50);
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/** The messages logged under a tag, one a line; the game's messages are logged under "Unity". */
	static String log(String tag) {
		StringBuilder lines = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.append(item.msg).append('\n');
		}
		return lines.toString();
	}
}
