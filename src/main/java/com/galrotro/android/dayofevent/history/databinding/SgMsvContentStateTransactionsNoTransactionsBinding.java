package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the no-transactions content state; it declares no view fields.
 */
public final class SgMsvContentStateTransactionsNoTransactionsBinding implements ViewBinding {
}
