/*
 * Dagger Factory typed to BackupCodeViewReducer; its get() throws NullPointerException rather than
 * returning the reducer the module provides.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.presentation.props.BackupCodeViewReducer
import dagger.internal.Factory

public class AuthFeatureBindingModule_Companion_ProvideBackupCodeViewReducerFactory : Factory<BackupCodeViewReducer> {
  override fun get(): BackupCodeViewReducer {
    throw NullPointerException()
  }

  public companion object
}
