/*
 * Contract for anything that can hand back its current Activity.
 */
package com.galrotro.android.utilities;

import android.app.Activity;

public interface ActivityProvider {

    Activity getActivity();
}
