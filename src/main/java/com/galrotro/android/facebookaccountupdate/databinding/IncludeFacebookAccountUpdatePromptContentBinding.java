/*
 * Binds the prompt's included content layout after checking that its body, button and header views
 * all exist. Besides the root, only the button is kept as a field, so callers reach the action
 * through button.
 */
package com.galrotro.android.facebookaccountupdate.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;

import com.galrotro.android.ui.widgets.GalroTroButton;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class IncludeFacebookAccountUpdatePromptContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final GalroTroButton button;
    public IncludeFacebookAccountUpdatePromptContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull GalroTroTextView body,
            @NonNull GalroTroButton button,
            @NonNull GalroTroTextView header) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Throws NullPointerException naming the first required view the layout lacks.
     */
    @NonNull
    public static IncludeFacebookAccountUpdatePromptContentBinding bind(@NonNull View rootView) {
        // Checked in this order, so when several views are absent the body ID is reported before
        // button and header.
        int[] ids = {R.id.body, R.id.button, R.id.header};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
            }
        }
        // Each view is looked up again here; the loop above guarantees none is null. The casts
        // require body and header to be GalroTroTextView and button to be a GalroTroButton.
        return new IncludeFacebookAccountUpdatePromptContentBinding((ConstraintLayout) rootView,
                (GalroTroTextView) ViewBindings.findChildViewById(rootView, R.id.body),
                (GalroTroButton) ViewBindings.findChildViewById(rootView, R.id.button),
                (GalroTroTextView) ViewBindings.findChildViewById(rootView, R.id.header));
    }
}
