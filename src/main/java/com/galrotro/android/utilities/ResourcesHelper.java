/*
 * Declares resource and screen lookups behind an interface: strings, colours, drawables, dimension
 * pixel sizes, action bar size, status bar height and a device type classification.
 */
package com.galrotro.android.utilities;

import android.content.Context;
import android.graphics.drawable.Drawable;

public interface ResourcesHelper {

    String getString(int id);

    int[] getColors$3a50c958(int... colors);

    int getColor$134621();

    Drawable getDrawable(int drawableResId);

    int getDimensionPixelSize(int resId);

    int getActionBarSize(Context context);

    void setScreenSize();

    DeviceTypeClassification getDeviceTypeClassification();

    int getStatusBarHeight();

}
