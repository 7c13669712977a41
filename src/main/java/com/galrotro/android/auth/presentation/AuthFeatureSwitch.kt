package com.galrotro.android.auth.presentation

/**
 * Auth features that are switched on or off by a feature flag.
 */
interface AuthFeatureSwitch {
    val supportsWebBasedAuth: Boolean
}
