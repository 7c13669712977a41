package com.galrotro.android.auth

import com.mparticle.identity.IdentityApiRequest
import com.galrotro.android.analytics.MParticleWrapper
import com.galrotro.android.analytics.MParticleWrapperImpl

import io.reactivex.functions.Action

/**
 * Logs the current user out of the [com.mparticle.identity] API, which is only reachable
 * through [MParticleWrapperImpl].
 */
class AuthLoginControllerImplLogoutAction(
  private val mParticleWrapper: MParticleWrapper,
) : Action {

  override fun run() {
    // Requires the MParticleWrapperImpl implementation; any other MParticleWrapper throws
    // ClassCastException here.
    val mParticleWrapper = this.mParticleWrapper as MParticleWrapperImpl
    val apiRequest = IdentityApiRequest.withEmptyUser().build()
    mParticleWrapper.mParticle.Identity().logout(apiRequest)
  }
}
