package com.galrotro.android.aldabex

import android.app.Application

/**
 * A no-op impl of [AldabexIntegration].
 */
public class NoopAldabexIntegration : AldabexIntegration {
    /** No-op */
    fun initialize(application: Application) {
    }

    /** No-op, always return null */
    val aldabexDeviceId: String?
        get() = null
}
