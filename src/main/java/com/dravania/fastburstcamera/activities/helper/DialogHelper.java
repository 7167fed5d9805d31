/*
 * Builds an AlertDialog.Builder from one or two DialogButton objects and wires each button's click
 * to that object's action(). The caller must still create and show the dialog.
 */
package com.dravania.fastburstcamera.activities.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dravania.fastburstcamera.db.dao.BurstDatabaseHelper;

public class DialogHelper {

	/**
	 * A dialog with a title, a message, the first button as its positive button and the second,
	 * when not null, as its negative one. The callers pass the database and an empty fifth string,
	 * which this dialog does not use.
	 */
	public static AlertDialog.Builder createCustomDialogBuilder(Context context, BurstDatabaseHelper db, String title,
			String message, String extra, final DialogButton first, final DialogButton second) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title);
		builder.setMessage(message);
		// first must not be null because its name is read at once. Each button gets its own
		// listener, so the listener ignores which button fired.
		builder.setPositiveButton(first.getName(), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				first.action();
			}
		});
		// When second is null no negative button is set, and the dialog offers a single button.
		if (second != null) {
			builder.setNegativeButton(second.getName(), new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					second.action();
				}
			});
		}
		// The builder is returned without being shown, so calling show() is left to the caller.
		return builder;
	}
}
