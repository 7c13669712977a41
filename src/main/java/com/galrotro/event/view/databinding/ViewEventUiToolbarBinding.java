package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the event toolbar layout.
 */
public final class ViewEventUiToolbarBinding implements ViewBinding {
}
