package com.galrotro.android.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * It declares no view fields, so it exposes nothing beyond the ViewBinding type.
 */
public final class ActivityPaymentMethodsAddBinding implements ViewBinding {
}
