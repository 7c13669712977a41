package com.galrotro.android.analytics

import com.mparticle.TypedUserAttributeListener
import com.mparticle.identity.MParticleUser

internal class MParticleWrapperImplUserAttributeListener(
    private val generation: Int,
    private val impl: MParticleWrapperImpl,
    private val newUser: MParticleUser
) : TypedUserAttributeListener {
    override fun onUserAttributesReceived(
        userAttributes: Map<String, Any>,
        userAttributeLists: Map<String, List<String>>,
        mpid: Long
    ) {
        val user = newUser
        // A newer identity change has happened since this was created, so this user must not
        // become current.
        if (generation != impl.identityGeneration) return

        try {
            // Scalar and list attributes go in one map; on equal keys the list value wins.
            user.setUserAttributes(userAttributes + userAttributeLists)
        } catch (error: Exception) {
            impl.crashReporter.failsafe(error)
        }

        // once mParticle has sent back the user attributes, our user is ready
        // and we can continue on with whatever we were blocked on!
        try {
            // Runs even if copying failed, so queued attributes are still applied and currentUser
            // is set.
            impl.onUserReady(newUser = user)
        } catch (error: Exception) {
            impl.crashReporter.failsafe(error)
        }
    }
}
