/*
 * A Dagger factory that supplies the auth fragment's feature provider, named after the fragment
 * class.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

class AuthFragment_Module_ProvideAuthFragmentFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {

    override fun get(): FragmentFeatureProvider<*, *, *> {
        // Each call builds a new provider, since nothing is cached.
        return provideAuthFragmentFragmentProvider()
    }

    companion object {
        @JvmStatic
        fun provideAuthFragmentFragmentProvider(): AuthFragmentFragmentProvider {
            // The name is the class's simple name, "AuthFragment".
            return AuthFragmentFragmentProvider(AuthFragment::class.java.simpleName)
        }
    }
}
