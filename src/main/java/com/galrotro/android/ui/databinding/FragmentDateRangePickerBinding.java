package com.galrotro.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for the date range picker fragment layout; it declares no child view fields.
 */
public final class FragmentDateRangePickerBinding implements ViewBinding {

}
