/*
 * Dagger Factory for TransfersRepository. Its static provider delegates to transfersRepository on
 * the supplied TransferInitiationModule and passes the core API, the SgApiFactory.Standard and the
 * DebugController through unchanged.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.CoreGalroTroApi
import com.galrotro.android.debug.DebugController
import com.galrotro.android.transfers.api.service.TransfersRepository
import com.galrotro.networking.di.constraint.SgApiFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@SuppressWarnings(
    value = ["unchecked", "deprecation", "nullness:type.argument.type.incompatible", "KotlinInternal", "KotlinInternalInJava", "cast"]
)
@ScopeMetadata
@QualifierMetadata
public class TransferInitiationModule_TransfersRepositoryFactory : Factory<TransfersRepository> {
  public override fun `get`(): TransfersRepository = throw NullPointerException()

  public companion object {
    // This provider uses the module instance. The repository comes entirely from
    // TransferInitiationModule.transfersRepository, so any construction or caching happens in that
    // method and not in this factory.
    @JvmStatic
    public fun transfersRepository(
      instance: TransferInitiationModule,
      coreGalroTroApi: CoreGalroTroApi,
      factory: SgApiFactory.Standard,
      debugController: DebugController,
    ): TransfersRepository =
        instance.transfersRepository(coreGalroTroApi, factory, debugController)
  }
}
