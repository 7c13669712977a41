package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the empty-state image content state; it declares no view fields.
 */
public final class SgMsvContentStateTransactionsEmptyStateImageBinding implements ViewBinding {
}
