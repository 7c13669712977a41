/*
 * Binds the promo code section: a CoordinatorLayout root with eleven views found beneath it. Among
 * them are an add-code button, a list of codes with its container, header and body texts, an error
 * box with its text, and a not-supported area with an input and a help image. inflate creates the
 * tree and calls bind, which finds the eleven views by id in a fixed order and only then
 * constructs the binding. The first absent view makes bind throw with that view's id, so every
 * field of a returned binding is filled.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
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
import com.galrotro.android.ui.widgets.GalroTroEditText;
import com.galrotro.android.ui.widgets.GalroTroTextView;
import com.galrotro.legacy.checkout.view.CheckoutSectionLayout;

public final class ViewCheckout2PromoCodeBinding implements ViewBinding {
    /**
     * Typed as plain View, so code reaching the root through this field needs its own cast for
     * CoordinatorLayout methods; the constructor still accepts only a CoordinatorLayout.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroButton buttonAddCode;

    @NonNull
    public final GalroTroEditText editTextPromoCodeNotSupportedInput;

    @NonNull
    public final ImageView imagePromoCodeNotSupportedHelp;

    @NonNull
    public final LinearLayout layoutCodes;

    @NonNull
    public final CheckoutSectionLayout layoutCodesHeader;

    @NonNull
    public final MaxWidthFrameLayout layoutPromoCodeError;

    /**
     * Found by its own id; the input and help image are looked up separately, not through this
     * container.
     */
    @NonNull
    public final FrameLayout layoutPromoCodeNotSupported;

    @NonNull
    public final RecyclerView recyclerCodes;

    @NonNull
    public final GalroTroTextView textCodesBody;

    @NonNull
    public final GalroTroTextView textCodesHeader;

    @NonNull
    public final GalroTroTextView textPromoCodeError;

    /**
     * Only a CoordinatorLayout root is accepted, which narrows what bind may pass even though the
     * field is a View.
     */
    public ViewCheckout2PromoCodeBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull GalroTroButton buttonAddCode,
            @NonNull GalroTroEditText editTextPromoCodeNotSupportedInput,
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
        this.editTextPromoCodeNotSupportedInput = editTextPromoCodeNotSupportedInput;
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

    @NonNull
    public static ViewCheckout2PromoCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2PromoCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater uses parent only for layout params; attachment is the addView step below,
        // which needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.view_checkout_2_promo_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2PromoCodeBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups follow, each reassigning id first; the first null breaks out of this
        // block, so later views are not searched and the throw reports only that one.
        missingId: {
            id = R.id.button_add_code;
            GalroTroButton buttonAddCode = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddCode == null) {
                break missingId;
            }

            id = R.id.edit_text_promo_code_not_supported_input;
            GalroTroEditText editTextPromoCodeNotSupportedInput = ViewBindings.findChildViewById(rootView, id);
            if (editTextPromoCodeNotSupportedInput == null) {
                break missingId;
            }

            id = R.id.image_promo_code_not_supported_help;
            // A view under this id that is not an ImageView throws ClassCastException on
            // assignment, not the missing-view exception.
            ImageView imagePromoCodeNotSupportedHelp = ViewBindings.findChildViewById(rootView, id);
            if (imagePromoCodeNotSupportedHelp == null) {
                break missingId;
            }

            id = R.id.layout_codes;
            LinearLayout layoutCodes = ViewBindings.findChildViewById(rootView, id);
            if (layoutCodes == null) {
                break missingId;
            }

            id = R.id.layout_codes_header;
            CheckoutSectionLayout layoutCodesHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutCodesHeader == null) {
                break missingId;
            }

            id = R.id.layout_promo_code_error;
            MaxWidthFrameLayout layoutPromoCodeError = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromoCodeError == null) {
                break missingId;
            }

            id = R.id.layout_promo_code_not_supported;
            FrameLayout layoutPromoCodeNotSupported = ViewBindings.findChildViewById(rootView, id);
            if (layoutPromoCodeNotSupported == null) {
                break missingId;
            }

            id = R.id.recycler_codes;
            // Only views beneath the root are searched, so an id on the root itself is never
            // matched here.
            RecyclerView recyclerCodes = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCodes == null) {
                break missingId;
            }

            id = R.id.text_codes_body;
            GalroTroTextView textCodesBody = ViewBindings.findChildViewById(rootView, id);
            if (textCodesBody == null) {
                break missingId;
            }

            id = R.id.text_codes_header;
            GalroTroTextView textCodesHeader = ViewBindings.findChildViewById(rootView, id);
            if (textCodesHeader == null) {
                break missingId;
            }

            id = R.id.text_promo_code_error;
            GalroTroTextView textPromoCodeError = ViewBindings.findChildViewById(rootView, id);
            if (textPromoCodeError == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the root cast fails with
            // ClassCastException if the layout's root is not a CoordinatorLayout.
            return new ViewCheckout2PromoCodeBinding((CoordinatorLayout) rootView, buttonAddCode, editTextPromoCodeNotSupportedInput, imagePromoCodeNotSupportedHelp, layoutCodes, layoutCodesHeader, layoutPromoCodeError, layoutPromoCodeNotSupported, recyclerCodes, textCodesBody, textCodesHeader, textPromoCodeError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, a layout without the error text ends here with
        // package:id/text_promo_code_error in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
