/*
 * Callers implement this to give DialogHelper a button's text and its click action.
 */
package com.dravania.fastburstcamera.activities.helper;

/** A dialog button: its label and what a click on it does. */
public interface DialogButton {

	void action();

	String getName();
}
