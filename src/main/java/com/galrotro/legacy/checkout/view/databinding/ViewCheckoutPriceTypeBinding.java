package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.ForegroundImageView;
import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * add and subtract are both ForegroundImageView, and five text fields share GalroTroTextView.
 */
public final class ViewCheckoutPriceTypeBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final ForegroundImageView add;

    @NonNull
    public final GalroTroTextView description;

    @NonNull
    public final GalroTroTextView more;

    @NonNull
    public final GalroTroTextView quantity;

    @NonNull
    public final GalroTroTextView subTitle;

    @NonNull
    public final ForegroundImageView subtract;

    @NonNull
    public final GalroTroTextView title;

    /**
     * Parameters follow field declaration order. Because so many share a type, only that order
     * keeps add distinct from subtract and the five text views apart.
     */
    public ViewCheckoutPriceTypeBinding(@NonNull View rootView, @NonNull ForegroundImageView add,
            @NonNull GalroTroTextView description, @NonNull GalroTroTextView more,
            @NonNull GalroTroTextView quantity, @NonNull GalroTroTextView subTitle,
            @NonNull ForegroundImageView subtract, @NonNull GalroTroTextView title) {
        this.rootView = rootView;
        this.add = add;
        this.description = description;
        this.more = more;
        this.quantity = quantity;
        this.subTitle = subTitle;
        this.subtract = subtract;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
