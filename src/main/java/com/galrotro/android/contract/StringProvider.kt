package com.galrotro.android.contract

import androidx.annotation.StringRes

/**
 * Provides access to localized and/or display friendly strings.
 */
interface StringProvider {
  /**
   * Resolves [resId] to a string literal.
   */
  fun resolveString(@StringRes resId: Int): String?
}
