/*
 * Dagger Factory typed to UploadProfileImageLogic; its get() throws NullPointerException instead
 * of returning an instance.
 */
package com.galrotro.android.auth.di

import com.galrotro.android.auth.core.logic.UploadProfileImageLogic
import dagger.internal.Factory

public class AuthApplicationModule_ProvideUploadProfileImageLogicFactory : Factory<UploadProfileImageLogic> {
  override fun get(): UploadProfileImageLogic {
    throw NullPointerException()
  }

  public companion object
}
