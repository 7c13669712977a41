/*
 * Holds direct references to a coordinator layout and two custom buttons inside it, so callers
 * reach these views through fields; getRoot returns the layout.
 */
package com.galrotro.android.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;

public final class ActivityPdfUploadBinding implements ViewBinding {
    public final GalroTroButton buttonContinue;
    public final GalroTroButton buttonNotNow;
    public final CoordinatorLayout rootView;

    /**
     * Stores the three views exactly as the caller passes them, without checking them for null.
     */
    public ActivityPdfUploadBinding(final CoordinatorLayout rootView, final GalroTroButton buttonContinue, final GalroTroButton buttonNotNow) {
        this.rootView = rootView;
        this.buttonContinue = buttonContinue;
        this.buttonNotNow = buttonNotNow;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
