package com.galrotro.android.analytics

import com.mparticle.identity.IdentityApiResult
import io.reactivex.Single

/**
 * The mParticle calls that reach the library through an identity-aware adapter.
 */
interface MParticleWrapper {

    fun loginEmail(email: String?, customerId: String): Single<IdentityApiResult>

    fun setUserAttribute(key: String, value: Any?): Boolean
}
