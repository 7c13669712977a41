/*
 * Declares a subcomponent that injects AddTicketActivity and inherits the members of
 * AuthenticatedRedirectorFragment.Injector. It carries both ActivityScope and
 * DayOfEventNavigatorScope, so bindings with either scope are shared within one component
 * instance.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.authorized_redirector.AuthenticatedRedirectorFragment
import com.galrotro.android.dayofevent.DayOfEventNavigatorScope
import com.galrotro.android.ticket.ingestion.AddTicketActivity
import com.galrotro.dagger.scope.ActivityScope

import dagger.Subcomponent

@DayOfEventNavigatorScope
@Subcomponent
@ActivityScope
abstract class AddTicketActivityComponent : AuthenticatedRedirectorFragment.Injector {
    abstract fun inject(activity: AddTicketActivity)
}
