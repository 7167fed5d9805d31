/*
 * Starts PickRangeActivity through its full Robolectric setup and checks that the root of its
 * content view is a LinearLayout.
 */
package com.dravania.fastburstcamera.activities;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PickRangeActivityTest {

	@Test
	public void opensWithRangepickerLayout() {
		// setup() runs create, start, postCreate, resume and visible, so the layout is inflated
		// before the lookup.
		PickRangeActivity activity = Robolectric.buildActivity(PickRangeActivity.class).setup().get();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// android.R.id.content holds the view passed to setContentView, so child 0 is the root of
		// that layout.
		assertTrue(content.getChildAt(0) instanceof LinearLayout);
	}
}
