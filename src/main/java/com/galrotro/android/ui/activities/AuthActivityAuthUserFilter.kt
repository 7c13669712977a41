/*
 * Function object that returns true when the optional AuthUser holds a user, the opposite of the
 * empty check.
 */
package com.galrotro.android.ui.activities

import arrow.core.Option
import arrow.core.extensions.option.foldable.isNotEmpty
import com.galrotro.domain.common.model.user.AuthUser

internal object AuthActivityAuthUserFilter : (Option<AuthUser>) -> Boolean {
  override fun invoke(possible: Option<AuthUser>): Boolean {
    return possible.isNotEmpty()
  }
}
