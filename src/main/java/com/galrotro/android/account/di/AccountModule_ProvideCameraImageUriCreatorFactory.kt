/*
 * Declares a Dagger factory whose type promises the user-edit CameraImageUriCreator, and its
 * companion object declares no members.
 */
package com.galrotro.android.account.di

import com.galrotro.android.account.presentation.useredit.CameraImageUriCreator
import dagger.internal.Factory

public class AccountModule_ProvideCameraImageUriCreatorFactory :
    Factory<CameraImageUriCreator> {
  override fun get(): CameraImageUriCreator {
    throw NullPointerException()
  }

  public companion object
}
