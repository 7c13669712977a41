/*
 * Supplies the incentive program API on each invocation, returning either a fake or a
 * Retrofit-backed implementation. The API factory and flag logic come from double-checked holders,
 * so each is built once; the fake is wrapped lazily and built only when the mock flag is on.
 */
package com.galrotro.android.incentiveprogram.di

import com.galrotro.android.incentiveprogram.data.api.FakeIncentiveProgramApi
import com.galrotro.android.incentiveprogram.data.api.IncentiveProgramApi
import com.galrotro.experimentation.core.logic.IsDevelopmentFlagEnabledLogic
import com.galrotro.experimentation.core.model.DevelopmentFlag
import com.galrotro.networking.di.constraint.SgApiFactory
import com.galrotro.networking.di.factory.ConfiguredApiFactory
import com.galrotro.networking.di.factory.RetrofitApiFactory
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

public class `IncentiveProgramModule$Companion$ProvideIncentiveProgramApiMetroFactory`(
  @JvmField val factory: DoubleCheck<SgApiFactory.Standard>,
  @JvmField val fake: FakeIncentiveProgramApi.MetroFactory,
  @JvmField val isDevelopmentFlagEnabled: DoubleCheck<IsDevelopmentFlagEnabledLogic>,
) : Provider<IncentiveProgramApi> {
  override operator fun invoke(): IncentiveProgramApi {
    val apiFactory: ConfiguredApiFactory = factory.value
    // A new lazy wrapper is made on every call, so this provider does not reuse a fake between
    // invocations.
    val fakeApi = DoubleCheck.lazy(fake)
    val flagEnabledLogic = isDevelopmentFlagEnabled.value
    // The development flag swaps the real API for the fake one
    if ((flagEnabledLogic as IsDevelopmentFlagEnabledLogic.Impl).invoke(DevelopmentFlag.MOCK_INCENTIVE_PROGRAM_API)) {
      return fakeApi.value
    }
    // The default factory must likewise be Retrofit-based, and each call creates a new API proxy.
    val defaultFactory = apiFactory.defaultFactory as RetrofitApiFactory
    return defaultFactory.retrofit.create(IncentiveProgramApi::class.java)
  }
}
