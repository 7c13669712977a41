package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.RoundedCornerImageView;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * Binds one add-on row. Its ten final fields are set once in the constructor and never reassigned.
 */
public final class ViewCheckoutAddOnItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final View checkBoxDelegate;

    @NonNull
    public final GalroTroCheckBox checkbox;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final RoundedCornerImageView image;

    @NonNull
    public final View keyline;

    @NonNull
    public final GalroTroTextView price;

    @NonNull
    public final GalroTroTextView primaryText;

    @NonNull
    public final GalroTroTextView quantity;

    @NonNull
    public final GalroTroTextView secondaryText;

    /**
     * Order matters here. rootView, checkBoxDelegate and keyline are all View, and price,
     * primaryText, quantity and secondaryText are all GalroTroTextView. A swapped argument
     * compiles and binds the wrong view, and nothing checks for null at runtime.
     */
    public ViewCheckoutAddOnItemBinding(@NonNull View rootView,
            @NonNull View checkBoxDelegate, @NonNull GalroTroCheckBox checkbox,
            @NonNull ConstraintLayout constraintLayout, @NonNull RoundedCornerImageView image,
            @NonNull View keyline, @NonNull GalroTroTextView price,
            @NonNull GalroTroTextView primaryText, @NonNull GalroTroTextView quantity,
            @NonNull GalroTroTextView secondaryText) {
        this.rootView = rootView;
        this.checkBoxDelegate = checkBoxDelegate;
        this.checkbox = checkbox;
        this.constraintLayout = constraintLayout;
        this.image = image;
        this.keyline = keyline;
        this.price = price;
        this.primaryText = primaryText;
        this.quantity = quantity;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
