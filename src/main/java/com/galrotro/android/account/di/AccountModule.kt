/*
 * Supplies the account feature's CameraImageUriCreator through a Metro Provider.
 */
package com.galrotro.android.account.di

import com.galrotro.android.di.application.ApplicationGraphModule
import com.galrotro.android.account.presentation.useredit.CameraImageUriCreator
import dev.zacsweers.metro.Provider

public class AccountModule {
  @Deprecated("")
  public class ProvideCameraImageUriCreatorMetroFactory(
    private val instance: AccountModule,
    private val application: ApplicationGraphModule.ProvideApplicationMetroFactory,
  ) : Provider<CameraImageUriCreator> {
    /**
     * Each call first reads the application from its provider. It then constructs a
     * CameraImageUriCreatorImpl from that application and the module instance, so no instance is
     * cached between calls.
     */
    override operator fun invoke(): CameraImageUriCreator  {
      val application = application()
      return CameraImageUriCreatorImpl(application, instance)
    }
  }
}
