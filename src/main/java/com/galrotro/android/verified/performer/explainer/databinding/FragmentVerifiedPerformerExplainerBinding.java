/*
 * Holds direct references to the views of the verified-performer explainer screen: a root
 * ConstraintLayout plus a confirm button, header, icon and message. The constructor takes all five
 * as non-null and stores them in final fields, so the references cannot change after construction.
 * getRoot hands out the layout as the ViewBinding root.
 */
package com.galrotro.android.verified.performer.explainer.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class FragmentVerifiedPerformerExplainerBinding implements ViewBinding {
    @NonNull
    public final GalroTroButton confirmButton;

    @NonNull
    public final GalroTroTextView header;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final GalroTroTextView message;

    @NonNull
    public final ConstraintLayout rootView;

    public FragmentVerifiedPerformerExplainerBinding(@NonNull ConstraintLayout rootView,
            @NonNull GalroTroButton confirmButton, @NonNull GalroTroTextView header,
            @NonNull ImageView icon, @NonNull GalroTroTextView message) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.header = header;
        this.icon = icon;
        this.message = message;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
