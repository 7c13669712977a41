package com.galrotro.android.account.di

import android.app.Application
import com.galrotro.android.account.presentation.useredit.CameraImageUriCreator

/**
 * The CameraImageUriCreator bound by AccountModule, made for the application it serves.
 */
internal class CameraImageUriCreatorImpl(
  private val application: Application,
  private val module: AccountModule,
) : CameraImageUriCreator
