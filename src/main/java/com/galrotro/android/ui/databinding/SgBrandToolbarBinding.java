package com.galrotro.android.ui.databinding;

import com.galrotro.android.ui.widgets.BrandToolbar;
import com.galrotro.android.ui.widgets.GalroTroTextView;

public final class SgBrandToolbarBinding {
    public final GalroTroTextView textToolbarTitle;
    
    /**
     * The root toolbar argument is not kept; only the title view is stored.
     */
    public SgBrandToolbarBinding(final BrandToolbar brandToolbar, final GalroTroTextView textToolbarTitle) {
        this.textToolbarTitle = textToolbarTitle;
    }
}
