package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the not-logged-in content state; it declares no view fields.
 */
public final class SgMsvContentStateTransactionsNotLoggedInBinding implements ViewBinding {
}
