/*
 * Provides LocaleChangeListenerRegistry to Dagger by adapting the app's
 * LocalizationChangeRegistry<Locale>. Each registered lambda is wrapped in a
 * LocalizationChangeListener that forwards every changed value to it, including null.
 */
package com.galrotro.android.tracking

import com.galrotro.android.localization.LocalizationChangeListener
import com.galrotro.android.localization.LocalizationChangeRegistry
import dagger.Module
import dagger.Provides
import java.util.Locale

@Module
public abstract class TrackingModule {

    public companion object {

        /**
         * Placing the provider in the companion object lets Dagger call it without creating the
         * abstract module.
         */
        @Provides
        public fun provideLocaleChangeListenerRegistry(
            localizationChangeRegistry: LocalizationChangeRegistry<Locale>,
        ): LocaleChangeListenerRegistry = object : LocaleChangeListenerRegistry {

            override fun register(
                listener: (Locale?) -> Unit,
            ): Unit = localizationChangeRegistry.register(
                listener = object : LocalizationChangeListener<Locale> {
                    override fun onChanged(value: Locale?) = listener(value)
                },
            )
        }
    }
}
