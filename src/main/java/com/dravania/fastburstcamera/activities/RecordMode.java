package com.dravania.fastburstcamera.activities;

/** Defines the modes of recording available
 *
 */
public enum RecordMode
{
	/**
	 * Declaration order fixes ordinal() and values() order, so reordering constants changes both.
	 */
	NONE,
	NORMAL,
	PRESHOT,
	MOTION;
}
