package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.smsauth.props.BackupCodeViewReducer
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module
import dagger.Provides

@ContributesTo(Legacy.Application.Singleton::class)
@Module
abstract class AuthFeatureBindingModule {
    companion object {

        /**
         * No scope annotation, so each injection gets a fresh BackupCodeViewReducer.
         */
        @Provides
        fun provideBackupCodeViewReducer(): BackupCodeViewReducer {
            return BackupCodeViewReducer()
        }
    }
}
