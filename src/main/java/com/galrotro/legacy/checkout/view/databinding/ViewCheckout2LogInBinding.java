/*
 * Binds the log-in row: a MaxWidthFrameLayout root with one text view. Both inflate forms end in
 * bind, which needs the text view by id and reuses the root as layoutLogIn. Without that text view
 * it throws and no binding is made.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.galrotro.legacy.checkout.view.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galrotro.android.ui.view.MaxWidthFrameLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class ViewCheckout2LogInBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    /**
     * Same object as rootView, taken by cast in bind.
     */
    @NonNull
    public final MaxWidthFrameLayout layoutLogIn;

    @NonNull
    public final GalroTroTextView textLogIn;

    public ViewCheckout2LogInBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull MaxWidthFrameLayout layoutLogIn,
            @NonNull GalroTroTextView textLogIn) {
        this.rootView = rootView;
        this.layoutLogIn = layoutLogIn;
        this.textLogIn = textLogIn;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2LogInBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2LogInBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_log_in, parent, false);
        // Attaching is separate from inflation; a true flag with a null parent fails on addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2LogInBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text_log_in;
            GalroTroTextView textLogIn = ViewBindings.findChildViewById(rootView, id);
            if (textLogIn == null) {
                break missingId;
            }

            // The root is cast after the lookup, so a missing text view throws
            // NullPointerException before the root's type is checked.
            MaxWidthFrameLayout layoutLogIn = (MaxWidthFrameLayout) rootView;

            return new ViewCheckout2LogInBinding((MaxWidthFrameLayout) rootView, layoutLogIn, textLogIn);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the text view's resource name, for example package:id/text_log_in.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
