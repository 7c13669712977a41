package com.galrotro.android.ui.util;

import android.graphics.Rect;
import android.view.Window;

public final class WindowUtils {
	/** Prevents instantiation. */
	private WindowUtils() {
		throw new IllegalAccessError("No instances.");
	}

	/**
	 * Returns the current height of a given window's title bar in pixels.
	 *
	 * @param window the window
	 * @return the height of the title bar in pixels
	 */
	public static int getTitleBarHeight(Window window) {
		Rect rect = new Rect();
		window.getDecorView().getWindowVisibleDisplayFrame(rect);
		int statusBarHeight = rect.top;
		int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
		return Math.abs(contentViewTop - statusBarHeight);
	}
}
