/*
 * Binds a view that contains a MarkdownTextViewLayout under the text id from
 * com.galrotro.android.R. There is no inflate method, so the caller inflates the layout and passes
 * its root to bind. bind either returns the binding or throws when the text view is missing.
 */
package com.galrotro.legacy.checkout.view.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.ui.view.MarkdownTextViewLayout;

public final class ViewCheckoutImplicitAcknowledgementBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final MarkdownTextViewLayout text;

    public ViewCheckoutImplicitAcknowledgementBinding(@NonNull View rootView,
            @NonNull MarkdownTextViewLayout text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCheckoutImplicitAcknowledgementBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.text;
            // The search covers only descendants of rootView, so a root that itself carries the
            // text id does not satisfy it.
            MarkdownTextViewLayout text = ViewBindings.findChildViewById(rootView, id);
            if (text == null) {
                break missingId;
            }

            return new ViewCheckoutImplicitAcknowledgementBinding(rootView, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
