package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the event listing list layout.
 */
public final class ViewEventListingListBinding implements ViewBinding {
}
