package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the history user avatar; it declares no view fields.
 */
public final class SgHistoryUserAvatarBinding implements ViewBinding {
}
