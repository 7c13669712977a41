/*
 * Declares injection entry points for the membership card bottom sheet fragment and header view,
 * exposing the interface's canonical class name as COMPONENT_NAME.
 */
package com.galrotro.android.dayofevent.membershipcards

import com.galrotro.android.dayofevent.membershipcards.view.MembershipCardHeaderView

interface MembershipCardInjector {

    fun inject(target: MembershipCardBottomSheetFragment)

    fun inject(view: MembershipCardHeaderView)

    companion object {
        val COMPONENT_NAME: String = MembershipCardInjector::class.java.canonicalName
    }
}
