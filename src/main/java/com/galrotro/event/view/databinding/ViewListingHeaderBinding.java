package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding type for the listing header layout; it declares no view fields.
 */
public final class ViewListingHeaderBinding implements ViewBinding {
}
