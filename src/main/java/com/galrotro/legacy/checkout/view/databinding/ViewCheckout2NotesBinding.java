/*
 * Binds a MaxWidthFrameLayout root whose one SgComposeView child is exposed as sellerNotes.
 * Inflating goes through bind, which finds that child by the seller_notes id, casts the root and
 * stores both; if the child is absent, bind throws.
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

import com.galrotro.android.compose.view.core.SgComposeView;
import com.galrotro.android.ui.view.MaxWidthFrameLayout;

public final class ViewCheckout2NotesBinding implements ViewBinding {
    @NonNull
    public final MaxWidthFrameLayout rootView;

    @NonNull
    public final SgComposeView sellerNotes;

    public ViewCheckout2NotesBinding(
            @NonNull MaxWidthFrameLayout rootView,
            @NonNull SgComposeView sellerNotes) {
        this.rootView = rootView;
        this.sellerNotes = sellerNotes;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckout2NotesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCheckout2NotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_checkout_2_notes, parent, false);
        // Attaches only on request; parent must be non-null then.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view by the id its field names; a missing view throws with that id.
     */
    @NonNull
    public static ViewCheckout2NotesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.seller_notes;
            SgComposeView sellerNotes = ViewBindings.findChildViewById(rootView, id);
            // A null result breaks out to the throw with id still set to seller_notes.
            if (sellerNotes == null) {
                break missingId;
            }

            // Reached only after the lookup succeeds; the root must be a MaxWidthFrameLayout or
            // the cast throws.
            return new ViewCheckout2NotesBinding((MaxWidthFrameLayout) rootView, sellerNotes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message includes the resource name, for example package:id/seller_notes.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
