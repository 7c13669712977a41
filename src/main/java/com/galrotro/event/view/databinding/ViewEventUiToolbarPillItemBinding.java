package com.galrotro.event.view.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for one pill item in the event toolbar.
 */
public final class ViewEventUiToolbarPillItemBinding implements ViewBinding {
}
