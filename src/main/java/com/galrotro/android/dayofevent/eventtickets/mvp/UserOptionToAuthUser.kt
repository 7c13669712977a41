/*
 * Unwraps an Arrow Option of AuthUser, giving null for None and the user otherwise.
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import arrow.core.Option
import com.galrotro.domain.common.model.user.AuthUser

internal object UserOptionToAuthUser : (Option<AuthUser>) -> AuthUser? {
  override fun invoke(user: Option<AuthUser>) = user.orNull()
}
