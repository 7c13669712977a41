/*
 * Binds the filter dropdown layout, inflated into a ForegroundConstraintLayout, to its chevron
 * image and prompt text. Like the dropdown row binding, it keeps no root and does not implement
 * ViewBinding.
 */
package com.galrotro.android.ui.databinding;

import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.galrotro.android.R;
import com.galrotro.android.ui.view.ForegroundConstraintLayout;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgViewGalrotroListingFilterDropdownBinding {
    public final ImageView chevron;
    public final GalroTroTextView promptText;
    
    /**
     * The layout argument is not kept; only the two child views are stored.
     */
    public SgViewGalrotroListingFilterDropdownBinding(final ForegroundConstraintLayout foregroundConstraintLayout, final ImageView chevron, final GalroTroTextView promptText) {
        this.chevron = chevron;
        this.promptText = promptText;
    }
    
    public static SgViewGalrotroListingFilterDropdownBinding inflate(final LayoutInflater layoutInflater, final ForegroundConstraintLayout foregroundConstraintLayout) {
        // The content is attached to the given layout, which is then searched for both children.
        layoutInflater.inflate(R.layout.sg_view_galrotro_listing_filter_dropdown, foregroundConstraintLayout);
        // id of the view looked up last, reported when it is missing
        int id = R.id.chevron;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(foregroundConstraintLayout, R.id.chevron);
        if (imageView != null) {
            // Reached only when the chevron exists, so a missing prompt leaves id at
            // R.id.prompt_text for the exception.
            id = R.id.prompt_text;
            final GalroTroTextView galroTroTextView = (GalroTroTextView)ViewBindings.findChildViewById(foregroundConstraintLayout, R.id.prompt_text);
            if (galroTroTextView != null) {
                return new SgViewGalrotroListingFilterDropdownBinding(foregroundConstraintLayout, imageView, galroTroTextView);
            }
        }
        // Reached only after a failed lookup; the missing id is reported in the exception.
        throw new NullPointerException("Missing required view with ID: ".concat(foregroundConstraintLayout.getResources().getResourceName(id)));
    }
}
