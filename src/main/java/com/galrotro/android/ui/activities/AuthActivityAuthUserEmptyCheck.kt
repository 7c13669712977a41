/*
 * Function object that returns true only when the given optional AuthUser holds no user.
 */
package com.galrotro.android.ui.activities

import arrow.core.Option
import com.galrotro.domain.common.model.user.AuthUser

internal object AuthActivityAuthUserEmptyCheck : (Option<AuthUser>) -> Boolean {
  override fun invoke(possible: Option<AuthUser>): Boolean {
    return possible.isEmpty()
  }
}
