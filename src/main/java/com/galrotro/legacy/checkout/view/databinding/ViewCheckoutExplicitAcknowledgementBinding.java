/*
 * Binds a view containing a GalroTroCheckBox and a MarkdownTextViewLayout, taking both ids from
 * com.galrotro.android.R rather than the checkout view module's R. It has no inflate method.
 * Callers inflate the layout and give its root to bind, which finds the checkbox first and then
 * the text.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;
import com.galrotro.android.ui.widgets.GalroTroCheckBox;

public final class ViewCheckoutExplicitAcknowledgementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final GalroTroCheckBox checkbox;

    @NonNull
    public final MarkdownTextViewLayout text;

    public ViewCheckoutExplicitAcknowledgementBinding(@NonNull View rootView,
            @NonNull GalroTroCheckBox checkbox, @NonNull MarkdownTextViewLayout text) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutExplicitAcknowledgementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            GalroTroCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            // Reached only if the checkbox was found.
            id = R.id.text;
            MarkdownTextViewLayout text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            // The root is kept as a plain View, so bind accepts a root of any class once both
            // children are found.
            return new ViewCheckoutExplicitAcknowledgementBinding(rootView, checkbox, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
