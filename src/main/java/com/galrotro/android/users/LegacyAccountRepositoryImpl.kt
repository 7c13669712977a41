package com.galrotro.android.users

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2

/**
 * Only api is kept as a property; authController and rxSchedulerFactory are plain constructor
 * parameters.
 */
public class LegacyAccountRepositoryImpl(
  private val api: CoreGalroTroApi,
  authController: AuthController,
  rxSchedulerFactory: RxSchedulerFactory2,
)
