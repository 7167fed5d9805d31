/*
 * Tests WhatsNewHelper.showWhatsNew on a PickRangeActivity, which is passed as both the context
 * and the third argument. Each test sets or reads last_whatsnew, currentversion and show_whatsnew
 * through a BurstDatabaseHelper on the same database. It then checks the returned flag, the latest
 * AlertDialog, and the events logged under "FastBurstCamera", which is where
 * FastBurstCameraApplication.trackEvent writes them. The cases cover a first install, an upgrade
 * from 8.0.6, a forced display and a French locale.
 */
package com.dravania.fastburstcamera.activities.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.dravania.fastburstcamera.activities.PickRangeActivity;
import com.dravania.fastburstcamera.db.dao.BurstDatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewHelperTest {

	private PickRangeActivity activity;
	private BurstDatabaseHelper db;

	@Before
	public void startApp() {
		activity = Robolectric.buildActivity(PickRangeActivity.class).setup().get();
		// Both this helper and the code under test open the database by its fixed file name, so
		// they share its rows.
		db = new BurstDatabaseHelper(activity);
	}

	private boolean show(boolean force) {
		// In these tests the result is true exactly when the dialog appears.
		return new WhatsNewHelper().showWhatsNew(activity, force, activity);
	}

	private static boolean tracked(String event) {
		// ShadowLog keeps entries for the whole test, so any event tracked since the test began is
		// found.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FastBurstCamera")) {
			if (item.msg.equals(event)) return true;
		}
		return false;
	}

	private static void assertDialogShown() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("What's new ?", shadowOf(dialog).getTitle().toString());
		// Only the first line of the message is pinned, so the release notes below it can change
		// without breaking this check.
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Version 8.0.7 (14th of May 2020)\n"));
		assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
	}

	@Test
	public void firstRunStoresMarkersAndShowsNothing() {
		// With no stored markers the call counts as a new install: both markers become 8.0.7 and
		// no dialog appears.
		assertFalse(show(false));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(tracked("newinstall 8.0.7"));
		assertEquals("8.0.7", db.getProperty("last_whatsnew", ""));
		assertEquals("8.0.7", db.getProperty("currentversion", ""));
	}

	@Test
	public void changedMarkerShowsDialogOnce() {
		db.setProperty("last_whatsnew", "8.0.6");
		db.setProperty("currentversion", "8.0.6");
		// Markers at 8.0.6 against the current 8.0.7 count as an update, so the dialog is shown.
		assertTrue(show(false));
		assertDialogShown();
		assertTrue(tracked("update 8.0.7 from 8.0.6"));
		assertFalse(tracked("newinstall 8.0.7"));
		assertEquals("false", db.getProperty("show_whatsnew", ""));
		// show_whatsnew is now "false", so a second unforced call shows nothing.
		assertFalse(show(false));
	}

	@Test
	public void forceShowsDialogWithoutChange() {
		show(false);
		// The first call stored 8.0.7, so only force shows the dialog, and no update event is
		// logged because the versions match.
		assertTrue(show(true));
		assertDialogShown();
		assertFalse(tracked("update 8.0.7 from 8.0.7"));
	}

	@Test
	@Config(qualifiers = "fr")
	public void nonEnglishWithoutForceStoresNothing() {
		assertFalse(show(false));
		assertEquals("unset", db.getProperty("last_whatsnew", "unset"));
		assertEquals("unset", db.getProperty("currentversion", "unset"));
		assertFalse(tracked("newinstall 8.0.7"));
	}
}
