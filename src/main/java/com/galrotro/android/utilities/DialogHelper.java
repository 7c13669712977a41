/*
 * Shows either a two-button content dialog or a choice dialog through the activity's support
 * fragment manager. In both overloads the request code is passed into the fragment and also turned
 * into a string for the fragment tag, so one request code maps to one tag and callers can tell
 * dialogs apart when results come back.
 */
package com.galrotro.android.utilities;

import android.support.v4.app.FragmentActivity;

import com.galrotro.android.ui.fragments.CustomChoiceDialogFragment;
import com.galrotro.android.ui.fragments.CustomDialogFragment;

/**
 * The helper class is responsible for creating and showing each DialogFragment
 */
public final class DialogHelper {

    public static void show(
            FragmentActivity fragmentActivity,
            String title,
            String content,
            int action,
            int secondaryAction,
            int requestCode) {

        CustomDialogFragment.newInstance(requestCode, title, content, action, secondaryAction)
                .show(fragmentActivity.getSupportFragmentManager(), String.valueOf(requestCode));
    }

    public static void show(
            FragmentActivity fragmentActivity,
            String title,
            String[] choices,
            int requestCode) {

        CustomChoiceDialogFragment.newInstance(requestCode, title, choices)
                .show(fragmentActivity.getSupportFragmentManager(), String.valueOf(requestCode));
    }
}
