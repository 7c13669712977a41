/*
 * Supplies BackupCodeViewReducer.Impl through Metro's Provider interface and needs no injected
 * dependencies.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.BackupCodeViewReducer

import dev.zacsweers.metro.Provider

@Deprecated(message = "This is internal api and subject to change.")
public class `AuthFeatureBindingModule$Companion$ProvideBackupCodeViewReducerMetroFactory` : Provider<BackupCodeViewReducer.Impl> {
    /**
     * Each call runs the constructor, so every request gets a fresh instance.
     */
    override fun invoke(): BackupCodeViewReducer.Impl = BackupCodeViewReducer.Impl()
}
