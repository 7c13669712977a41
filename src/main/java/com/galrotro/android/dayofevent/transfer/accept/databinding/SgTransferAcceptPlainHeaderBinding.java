/*
 * Binds the three text views of the plain header layout by direct id lookup. bind passes each
 * findViewById result straight to the constructor, without the checked lookups used by the
 * payment-method binding. An absent id therefore leaves a null field, and a view of another type
 * raises ClassCastException at the cast.
 */
package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.dayofevent.transfer.accept.R;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgTransferAcceptPlainHeaderBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final GalroTroTextView textInfo;
    @NonNull
    public final GalroTroTextView textSetting;
    @NonNull
    public final GalroTroTextView textTitle;

    /**
     * NonNull is a lint hint only, so nothing here rejects a null passed in from bind.
     */
    public SgTransferAcceptPlainHeaderBinding(@NonNull View rootView, @NonNull GalroTroTextView textInfo, @NonNull GalroTroTextView textSetting, @NonNull GalroTroTextView textTitle) {
        this.rootView = rootView;
        this.textInfo = textInfo;
        this.textSetting = textSetting;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    /**
     * Looks the three texts up under rootView, which already holds the inflated header layout.
     */
    @NonNull
    public static SgTransferAcceptPlainHeaderBinding bind(@NonNull View rootView) {
        return new SgTransferAcceptPlainHeaderBinding(rootView,
                (GalroTroTextView) rootView.findViewById(R.id.text_info),
                (GalroTroTextView) rootView.findViewById(R.id.text_setting),
                (GalroTroTextView) rootView.findViewById(R.id.text_title));
    }
}
