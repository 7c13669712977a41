package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

/**
 * image is an AppCompatImageView while learnMore is a plain ImageView. Both fields keep their
 * declared types, so callers need no cast.
 */
public final class ViewCheckoutListingItemBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ImageView learnMore;

    @NonNull
    public final GalroTroTextView subtitle;

    @NonNull
    public final GalroTroTextView title;

    /**
     * subtitle comes before title in the parameter list. Both are GalroTroTextView, so a reversed
     * call compiles.
     */
    public ViewCheckoutListingItemBinding(@NonNull View rootView,
            @NonNull AppCompatImageView image, @NonNull ImageView learnMore,
            @NonNull GalroTroTextView subtitle, @NonNull GalroTroTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.learnMore = learnMore;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
