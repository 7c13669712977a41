/*
 * Provides AuthFeatureSwitch to Dagger, reporting web-based auth as supported only when the
 * WebBasedAuth flag is on.
 */
package com.galrotro.android.auth

import com.galrotro.android.auth.presentation.AuthFeatureSwitch
import com.galrotro.android.experimentation.Flagging
import com.galrotro.android.experimentation.isOn
import dagger.Module
import dagger.Provides

@Module
class AuthFeatureSwitchModule {

    @Provides
    fun provideAuthFeatureSwitch(flagging: Flagging): AuthFeatureSwitch = object : AuthFeatureSwitch {
        // The flag is read once, when the object is built, so later flag changes do not reach this
        // instance.
        override val supportsWebBasedAuth: Boolean = flagging.isOn(Flagging.Flag.WebBasedAuth)
    }
}
