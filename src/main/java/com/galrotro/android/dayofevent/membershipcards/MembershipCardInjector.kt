package com.galrotro.android.dayofevent.membershipcards

interface MembershipCardInjector {

    fun inject(target: MembershipCardBottomSheetFragment)

    companion object {
        // This is the interface's fully qualified name, so it changes if the interface is renamed
        // or moved.
        val COMPONENT_NAME: String = MembershipCardInjector::class.java.canonicalName
    }
}
