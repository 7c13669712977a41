package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;

/**
 * Holds the promo code section: a code list, an add button, header and body text, an error frame,
 * and a not-supported frame with a help icon.
 */
public final class ViewCheckout2PromoCodeBinding implements ViewBinding {
    /**
     * Declared as View although the constructor only accepts a CoordinatorLayout. Code reading
     * this field must cast it to use CoordinatorLayout methods.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroButton buttonAddCode;

    @NonNull
    public final ImageView imagePromoCodeNotSupportedHelp;

    @NonNull
    public final LinearLayout layoutCodes;

    @NonNull
    public final CheckoutSectionLayout layoutCodesHeader;

    @NonNull
    public final MaxWidthFrameLayout layoutPromoCodeError;

    /**
     * The not-supported frame and the error frame are independent. Nothing here hides one when the
     * other is shown.
     */
    @NonNull
    public final FrameLayout layoutPromoCodeNotSupported;

    /**
     * No adapter is set here, so the list stays empty until the caller attaches one.
     */
    @NonNull
    public final RecyclerView recyclerCodes;

    @NonNull
    public final GalroTroTextView textCodesBody;

    @NonNull
    public final GalroTroTextView textCodesHeader;

    @NonNull
    public final GalroTroTextView textPromoCodeError;

    /**
     * Because the parameter is typed CoordinatorLayout, any other root type is rejected at compile
     * time, even though the field could hold it.
     */
    public ViewCheckout2PromoCodeBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull GalroTroButton buttonAddCode,
            @NonNull ImageView imagePromoCodeNotSupportedHelp,
            @NonNull LinearLayout layoutCodes,
            @NonNull CheckoutSectionLayout layoutCodesHeader,
            @NonNull MaxWidthFrameLayout layoutPromoCodeError,
            @NonNull FrameLayout layoutPromoCodeNotSupported,
            @NonNull RecyclerView recyclerCodes,
            @NonNull GalroTroTextView textCodesBody,
            @NonNull GalroTroTextView textCodesHeader,
            @NonNull GalroTroTextView textPromoCodeError) {
        this.rootView = rootView;
        this.buttonAddCode = buttonAddCode;
        this.imagePromoCodeNotSupportedHelp = imagePromoCodeNotSupportedHelp;
        this.layoutCodes = layoutCodes;
        this.layoutCodesHeader = layoutCodesHeader;
        this.layoutPromoCodeError = layoutPromoCodeError;
        this.layoutPromoCodeNotSupported = layoutPromoCodeNotSupported;
        this.recyclerCodes = recyclerCodes;
        this.textCodesBody = textCodesBody;
        this.textCodesHeader = textCodesHeader;
        this.textPromoCodeError = textPromoCodeError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
