/*
 * Dagger subcomponent in MvpHostScope whose only job is field-injecting a
 * MyTicketsBuzzfeedFragment.
 */
package com.galrotro.android.dayofevent.mytickets

import com.galrotro.android.mvp.MvpHostScope

import dagger.Subcomponent

@Subcomponent
@MvpHostScope
interface MyTicketsBuzzfeedFragmentComponent {
    fun inject(fragment: MyTicketsBuzzfeedFragment)
}
