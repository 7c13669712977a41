package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the secondary horizontal history divider; it declares no view fields.
 */
public final class SgViewDividerHorizontalSecondaryHistoryBinding implements ViewBinding {
}
