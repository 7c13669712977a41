/*
 * Reads which fake incentive-program response is selected. The response is stored by enum constant
 * name under the "response" key of a private, lazily opened preferences file. MetroFactory builds
 * the store from a Context provider.
 */
package com.galrotro.android.incentiveprogram.data.store

import android.content.Context
import com.galrotro.android.incentiveprogram.core.store.IncentiveProgramFakeResponse
import com.galrotro.android.incentiveprogram.core.store.IncentiveProgramFakeStore
import dev.zacsweers.metro.Provider

class SharedPreferencesIncentiveProgramFakeStore(
  private val context: Context,
) : IncentiveProgramFakeStore {

  val sharedPreferences by lazy {
    context.getSharedPreferences("IncentiveProgramFakeStore", Context.MODE_PRIVATE)
  }

  // Unknown or missing stored names fall back to NotInExperiment.
  override fun getResponse(): IncentiveProgramFakeResponse =
    sharedPreferences.getString("response", null)?.let { value ->
      IncentiveProgramFakeResponse.entries.firstOrNull { it.name == value }
    } ?: IncentiveProgramFakeResponse.NotInExperiment

  @Deprecated("")
  class MetroFactory(
    private val context: Provider<Context>,
  ) : Provider<SharedPreferencesIncentiveProgramFakeStore> {
    /**
     * Builds a new store on each invoke.
     */
    override fun invoke(): SharedPreferencesIncentiveProgramFakeStore =
      SharedPreferencesIncentiveProgramFakeStore(context.invoke())
  }
}
