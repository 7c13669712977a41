/*
 * Converts an AuthUser to its id as an Int using toInt().
 */
package com.galrotro.android.dayofevent.eventtickets.mvp

import com.galrotro.domain.common.model.user.AuthUser

internal object AuthUserToId : (AuthUser) -> Int {
  override fun invoke(it: AuthUser): Int = it.id.toInt()
}
