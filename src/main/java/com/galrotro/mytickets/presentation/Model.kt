/*
 * Holds presentation state: the user and account-linking data as Async values with a
 * star-projected second type, an optional account-linking route, and add-tickets dialog
 * visibility.
 */
package com.galrotro.mytickets.presentation

import com.galrotro.domain.common.model.MlbAccountLinking
import com.galrotro.domain.common.model.route.DayOfEventRoute
import com.galrotro.domain.common.model.user.AuthUser
import com.galrotro.presentation.Async

data class Model(
    val authUser: Async<AuthUser?, *>,
    val accountLinkingDeepLink: DayOfEventRoute.AccountLinking?,
    val mlbAccountLinking: Async<MlbAccountLinking, *>,
    val isAddTicketsDialogVisible: Boolean,
)
