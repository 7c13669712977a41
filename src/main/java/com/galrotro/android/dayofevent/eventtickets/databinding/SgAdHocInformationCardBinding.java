/*
 * Holds typed references to one layout: the root view and its ad_hoc_info_text TextView. inflate
 * expands the layout into the given parent, attaching it, and then hands that parent to bind, so
 * the parent itself becomes the binding's root. bind looks up the child by id and either builds
 * the binding or throws an exception naming the missing id.
 */
package com.galrotro.android.dayofevent.eventtickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.galrotro.android.R;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SgAdHocInformationCardBinding implements ViewBinding {
    public final View rootView;
    public final TextView adHocInfoText;

    public SgAdHocInformationCardBinding(View view, TextView adHocInfoText) {
        this.rootView = view;
        this.adHocInfoText = adHocInfoText;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SgAdHocInformationCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so a null parent is rejected here before anything
        // is inflated.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.sg_ad_hoc_information_card, parent);
        return bind(parent);
    }

    @NonNull
    public static SgAdHocInformationCardBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.ad_hoc_info_text;
            TextView adHocInfoText = ViewBindings.findChildViewById(rootView, id);
            if (adHocInfoText == null) {
                break missingId;
            }

            return new SgAdHocInformationCardBinding(rootView, adHocInfoText);
        }
        // Reached only when the lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
