package com.galrotro.android.dayofevent.transfer.accept.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.GalroTroProgressBar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * View binding for one payment-method row. Each row inflation gets its own instance.
 */
public final class SgTransferAcceptPaymentMethodViewBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final ImageView imageIcon;
    @NonNull
    public final ImageView imageMore;
    @NonNull
    public final GalroTroProgressBar progress;
    /**
     * The RadioButton is declared in this row's layout alone. Nothing here groups it with other
     * rows.
     */
    @NonNull
    public final RadioButton radioSelection;
    @NonNull
    public final GalroTroTextView textLastFour;
    @NonNull
    public final GalroTroTextView textNameAndExpiry;

    public SgTransferAcceptPaymentMethodViewBinding(@NonNull View rootView, @NonNull ImageView imageIcon, @NonNull ImageView imageMore, @NonNull GalroTroProgressBar progress, @NonNull RadioButton radioSelection, @NonNull GalroTroTextView textLastFour, @NonNull GalroTroTextView textNameAndExpiry) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.imageMore = imageMore;
        this.progress = progress;
        this.radioSelection = radioSelection;
        this.textLastFour = textLastFour;
        this.textNameAndExpiry = textNameAndExpiry;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
