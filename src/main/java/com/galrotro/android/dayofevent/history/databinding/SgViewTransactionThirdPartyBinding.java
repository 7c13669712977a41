package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the third-party transaction view; it declares no view fields.
 */
public final class SgViewTransactionThirdPartyBinding implements ViewBinding {
}
