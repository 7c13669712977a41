/*
 * A Dagger factory for TwoFactorVerificationApi that never returns an instance. Every call to get
 * throws an IllegalStateException whose message explains how to wire a two-factor configuration
 * into a component. A graph that resolves the API through this factory therefore builds, but fails
 * at the moment the API or a dependent ViewModel is first requested.
 */
package com.galrotro.twofactor.di

import com.galrotro.twofactor.data.api.TwoFactorVerificationApi
import dagger.internal.Factory

/**
 * Implements Factory so it can sit wherever Dagger expects a provider of the API.
 */
class TwoFactorVerificationModule_ProvidesTwoFactorVerificationApiFactory :
    Factory<TwoFactorVerificationApi> {
    override fun get(): TwoFactorVerificationApi {
        // error throws with this text. trimIndent strips the shared leading indentation and the
        // blank first and last lines, so the example code in the message keeps its relative
        // layout.
        error(
            """
                    You have to configure a @TwoFactorVerificationModuleConfiguration into an @Component in order to use 
                    the TwoFactorVerificationApi or ViewModel.
                    
                    Add a dependency like this:
                        
                        @Component(
                          modules = [
                             TwoFactorVerificationModuleConfiguration.Dependency(
                                  TwoFactorVerificationModuleConfiguration.TwoFactorVerificationModuleConfigurationConst(
                                    // config here
                                )
                             )
                          ]
                        )
                        interface AppComponent { ... }
                     
                    or:
                    
                        @Component(
                          dependencies = [
                             TwoFactorVerificationModuleConfiguration.HasTwoFactorVerificationModuleConfiguration.class
                          ]
                        )
                        interface AppComponent { ... }
                        
                    and then choose the module to use at build time:
                        
                        TwoFactorVerificationModuleConfiguration.Wiremock(
                          "http://localhost...."
                        )
                        
                        TwoFactorVerificationModuleConfiguration.StageApi("name@...")
                        
                        or
                        
                        TwoFactorVerificationModuleConfiguration.Custom {
                          // config module here
                        }
                """.trimIndent(),
        )
    }

    companion object
}
