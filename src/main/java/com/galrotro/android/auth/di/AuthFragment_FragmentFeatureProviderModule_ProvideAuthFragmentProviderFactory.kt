package com.galrotro.android.auth.di

import com.galrotro.android.auth.view.AuthFragment
import com.galrotro.di.feature.FragmentFeatureProvider
import dagger.internal.Factory

public class AuthFragment_FragmentFeatureProviderModule_ProvideAuthFragmentProviderFactory :
    Factory<FragmentFeatureProvider<*, *, *>> {
    /**
     * Star projections hide the fragment and component type arguments from whoever requests this
     * binding.
     */
    override fun get(): FragmentFeatureProvider<*, *, *> { return provideAuthFragmentProvider() }

    public companion object {
        // The provider is registered under the fragment's class name.
        @JvmStatic
        public fun provideAuthFragmentProvider(): AuthFragmentFeatureProvider {
            // qualifiedName is null only for local or anonymous classes; AuthFragment is named, so
            // this yields "com.galrotro.android.auth.view.AuthFragment".
            val name = AuthFragment::class.qualifiedName!!
            return AuthFragmentFeatureProvider(name)
        }
    }
}
