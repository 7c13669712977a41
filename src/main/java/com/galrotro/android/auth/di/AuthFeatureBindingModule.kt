/*
 * Dagger module contributed to Legacy.Singleton that supplies a BackupCodeViewReducer from a
 * companion @Provides method.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.anvil.application.Legacy
import com.galrotro.android.auth.presentation.props.BackupCodeViewReducer
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(Legacy.Singleton::class)
@Module
abstract class AuthFeatureBindingModule {
    /**
     * The abstract module cannot be instantiated, so the provider lives in the companion object,
     * where Dagger can call it without a module instance.
     */
    companion object {

        @Provides
        fun provideBackupCodeViewReducer(): BackupCodeViewReducer {
            return BackupCodeViewReducer.Impl()
        }
    }
}
