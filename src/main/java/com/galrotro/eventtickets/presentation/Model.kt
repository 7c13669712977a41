/*
 * Screen state holding the account-linking route, or null when there is none.
 */
package com.galrotro.eventtickets.presentation

import com.galrotro.domain.common.model.route.DayOfEventRoute

public data class Model(
  public val accountLinkingDeepLink: DayOfEventRoute.AccountLinking?,
)
