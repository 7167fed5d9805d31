/*
 * Each test clicks one of the promotion screen's two buttons, then checks that "sharelenspromo" is
 * stored as "done", that the activity is finishing, and which store link, if any, was started. By
 * default the shadow records every started intent whether or not anything resolves it.
 * checkActivities(true) makes intents that cannot be resolved fail to start. Together these model
 * a device with the default store, one with only the Samsung store, and one with no store.
 */
package com.dravania.fastburstcamera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.dravania.fastburstcamera.R;
import com.dravania.fastburstcamera.db.dao.BurstDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharelenspromotionActivityTest {

	/**
	 * The link expected when the market: intent cannot start.
	 */
	private static final String SAMSUNG = "samsungapps://ProductDetail/com.dravania.sharelens";

	private final Application app = RuntimeEnvironment.getApplication();

	private SharelenspromotionActivity clickAndCheckDone(int button) {
		SharelenspromotionActivity activity = Robolectric.buildActivity(SharelenspromotionActivity.class).setup().get();
		activity.findViewById(button).performClick();
		// A new helper reads the same database file the activity wrote, so this checks the stored
		// state rather than any field of the activity.
		assertEquals("done", new BurstDatabaseHelper(app).getProperty("sharelenspromo", ""));
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void noThanksStoresDoneAndFinishes() {
		SharelenspromotionActivity activity = clickAndCheckDone(R.id.button2);
		// button2 only records the choice and closes, so no intent is started.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void yesOpensMarketLink() {
		Intent started = shadowOf(clickAndCheckDone(R.id.button1)).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		// Without checkActivities the market intent is recorded even though no installed app
		// resolves it.
		assertEquals("market://details?id=com.dravania.sharelens_giab", started.getDataString());
	}

	@Test
	public void yesFallsBackToSamsungStoreWithoutMarketApp() {
		shadowOf(app).checkActivities(true);
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "com.sec.android.app.samsungapps";
		store.activityInfo.name = "Store";
		// Only the Samsung URI resolves, so it is the one intent that can start and be recorded.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(SAMSUNG)), store);
		assertEquals(SAMSUNG, shadowOf(clickAndCheckDone(R.id.button1)).getNextStartedActivity().getDataString());
	}

	@Test
	public void yesStillFinishesWhenNoStoreOpens() {
		shadowOf(app).checkActivities(true);
		// Neither link resolves, yet the click must still store "done" and finish the activity.
		assertNull(shadowOf(clickAndCheckDone(R.id.button1)).getNextStartedActivity());
	}
}
