package com.galrotro.android.auth.di

import com.galrotro.android.auth.data.api.UserProfileApi
import dagger.internal.Factory

public class AuthApplicationModule_ProvidesUserProfileApiFactory : Factory<UserProfileApi> {
  override fun get(): UserProfileApi {
    throw NullPointerException()
  }

  public companion object
}
