/*
 * Fetches dependency components by asking the application context for system services under
 * app-defined keys, and casts the returned object to MainComponent or ViewComponent. Using the
 * application context means any Context yields the same components.
 */
package com.galrotro.android.utilities;

import android.content.Context;

import com.galrotro.android.dagger.MainComponent;
import com.galrotro.android.dagger.subcomponents.ViewComponent;

public final class DaggerUtils {

    private DaggerUtils() {
        throw new AssertionError("No new instances");
    }

    public static MainComponent getMainComponent(Context context) {
        return (MainComponent) context.getApplicationContext()
                .getSystemService("com.galrotro.android.MAIN_COMPONENT_SERVICE");
    }

    public static ViewComponent getViewComponent(Context context) {
        return (ViewComponent) context.getApplicationContext()
                .getSystemService("com.galrotro.android.VIEW_COMPONENT_SERVICE");
    }
}
