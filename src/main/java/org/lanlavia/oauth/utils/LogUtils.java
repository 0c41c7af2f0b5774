/*
 * Wraps Logger so that null text is dropped silently. Other text is logged at info, debug or error
 * level, under the shared TAG when no tag is given.
 */
package org.lanlavia.oauth.utils;

import com.orhanobut.logger.Logger;

public class LogUtils {

	/**
	 * Public and mutable, so reassigning it changes the tag of every later one-argument call.
	 */
	public static String TAG = "INFO";

	public static void i(String txt) {
		if (txt != null)
			Logger.i(TAG, txt);
	}

	public static void i(String tag, String txt) {
		if (txt != null)
			Logger.i(tag, txt);

	}

	public static void d(String txt) {
		if (txt != null)
			Logger.d(TAG, txt);
	}

	public static void d(String tag, String text) {
		if (text != null) {
			Logger.d(tag, text);
		}

	}

	public static void e(String txt) {
		if (txt != null)
			Logger.e(TAG, txt);
	}

}
