package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the ad hoc information card; both references are final and fixed when constructed.
 */
public final class SgAdHocInformationCardBinding implements ViewBinding {
    public final View rootView;
    public final TextView adHocInfoText;

    /**
     * Arguments are stored as given, with no null checks, so a null text view only shows up when
     * it is used.
     */
    public SgAdHocInformationCardBinding(View view, TextView adHocInfoText) {
        this.rootView = view;
        this.adHocInfoText = adHocInfoText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }
}
