/*
 * Binds a dropdown row layout inflated into a ForegroundConstraintLayout, exposing its icon, an
 * inner ForegroundConstraintLayout, a text view and a radio button. It does not implement
 * ViewBinding and keeps no root, so callers hold on to the outer layout themselves. inflate finds
 * the four children through nested checks and advances one id variable so the throw can name the
 * first absent view.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.galrotro.android.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewGalrotroListingDropdownRowBinding {
    public final AppCompatImageView icon;
    public final ForegroundConstraintLayout innerConstraint;
    public final GalroTroTextView text;
    public final MaterialRadioButton toggle;
    
    /**
     * The outer layout argument is not stored; only the four child views become fields.
     */
    public SgViewGalrotroListingDropdownRowBinding(final ForegroundConstraintLayout foregroundConstraintLayout, final AppCompatImageView icon, final ForegroundConstraintLayout innerConstraint, final GalroTroTextView text, final MaterialRadioButton toggle) {
        this.icon = icon;
        this.innerConstraint = innerConstraint;
        this.text = text;
        this.toggle = toggle;
    }
    
    /**
     * Inflates the row into the given parent and binds its four required children. If any lookup
     * fails, it throws with the missing id.
     */
    public static SgViewGalrotroListingDropdownRowBinding inflate(final LayoutInflater layoutInflater, final ForegroundConstraintLayout foregroundConstraintLayout) {
        // The row's content is attached to the passed layout, so every lookup below searches
        // within it.
        layoutInflater.inflate(R.layout.sg_view_galrotro_listing_dropdown_row, foregroundConstraintLayout);
        // id of the view looked up last, reported when it is missing
        int id = R.id.icon;
        // Because of the cast, a view with this id but of another type throws ClassCastException
        // rather than the missing-view error.
        final AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(foregroundConstraintLayout, R.id.icon);
        if (appCompatImageView != null) {
            id = R.id.inner_constraint;
            final ForegroundConstraintLayout foregroundConstraintLayout2 = (ForegroundConstraintLayout)ViewBindings.findChildViewById(foregroundConstraintLayout, R.id.inner_constraint);
            if (foregroundConstraintLayout2 != null) {
                // Example: if icon and inner_constraint are found but text is absent, id stays at
                // R.id.text, the exception names text, and toggle is never searched.
                id = R.id.text;
                final GalroTroTextView galroTroTextView = (GalroTroTextView)ViewBindings.findChildViewById(foregroundConstraintLayout, R.id.text);
                if (galroTroTextView != null) {
                    id = R.id.toggle;
                    final MaterialRadioButton materialRadioButton = (MaterialRadioButton)ViewBindings.findChildViewById(foregroundConstraintLayout, R.id.toggle);
                    if (materialRadioButton != null) {
                        return new SgViewGalrotroListingDropdownRowBinding(foregroundConstraintLayout, appCompatImageView, foregroundConstraintLayout2, galroTroTextView, materialRadioButton);
                    }
                }
            }
        }
        // Reached only after a failed lookup; the missing id is reported in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(foregroundConstraintLayout.getResources().getResourceName(id)));
    }
}
