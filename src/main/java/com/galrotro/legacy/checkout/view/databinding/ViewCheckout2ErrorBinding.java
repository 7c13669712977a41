/*
 * Binds the error banner layout: a LinearLayout root with a dismiss image and an error text view.
 * inflate builds the tree and calls bind. bind finds both children by id, reuses the root as
 * layoutError and stores all of them; if either child is absent, bind throws and nothing is built.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckout2ErrorBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView imageDismiss;

    /**
     * The root itself, assigned by cast in bind.
     */
    @NonNull
    public final LinearLayout layoutError;

    @NonNull
    public final GalroTroTextView textError;

    public ViewCheckout2ErrorBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageDismiss,
            @NonNull LinearLayout layoutError,
            @NonNull GalroTroTextView textError) {
        this.rootView = rootView;
        this.imageDismiss = imageDismiss;
        this.layoutError = layoutError;
        this.textError = textError;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2ErrorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2ErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent supplies layout params only; addView below attaches the root when attachToParent
        // is true and fails then on a null parent.
        View root = inflater.inflate(R.layout.view_checkout_2_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2ErrorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // imageDismiss is tried first, so when both children are absent the message names
            // image_dismiss.
            id = R.id.image_dismiss;
            ImageView imageDismiss = ViewBindings.findChildViewById(rootView, id);
            if (imageDismiss == null) {
                break missingId;
            }

            id = R.id.text_error;
            GalroTroTextView textError = ViewBindings.findChildViewById(rootView, id);
            if (textError == null) {
                break missingId;
            }

            // The child lookup does not match the root, hence this cast; a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout layoutError = (LinearLayout) rootView;

            return new ViewCheckout2ErrorBinding((LinearLayout) rootView, imageDismiss, layoutError, textError);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Carries the resource name of the id that failed, for example package:id/text_error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
