package com.galrotro.android.tracking

import com.galrotro.android.localization.LocalizationChangeListener
import com.galrotro.android.localization.LocalizationChangeRegistry
import com.galrotro.android.localization.Rfc5646Locale
import dagger.Module
import dagger.Provides

@Module
public abstract class TrackingModule {

    public companion object {

        /**
         * Each lambda passed to register is wrapped in a LocalizationChangeListener before it
         * reaches the localization registry.
         */
        @Provides
        public fun provideLocaleChangeListenerRegistry(
            localizationChangeRegistry: LocalizationChangeRegistry,
        ): LocaleChangeListenerRegistry = object : LocaleChangeListenerRegistry {

            public fun register(
                listener: (Rfc5646Locale) -> Unit,
            ): Unit = localizationChangeRegistry.register(
                listener = LocalizationChangeListener(listener),
            )
        }
    }
}
