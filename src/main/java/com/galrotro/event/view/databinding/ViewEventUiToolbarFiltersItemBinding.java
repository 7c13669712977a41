package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for one filters item in the event toolbar.
 */
public final class ViewEventUiToolbarFiltersItemBinding implements ViewBinding {
}
