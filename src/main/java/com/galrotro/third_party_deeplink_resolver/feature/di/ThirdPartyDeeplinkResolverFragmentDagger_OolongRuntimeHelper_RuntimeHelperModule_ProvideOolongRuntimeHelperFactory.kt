/*
 * Dagger factory type for an OolongRuntimeHelper typed on the resolver's Message, Model and Props
 * plus Parcelable. It yields nothing: get() throws and the companion object has no members.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Message
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Model
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Props
import dagger.internal.Factory

public class ThirdPartyDeeplinkResolverFragmentDagger_OolongRuntimeHelper_RuntimeHelperModule_ProvideOolongRuntimeHelperFactory :
    Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
  /**
   * Every call throws NullPointerException instead of building a helper.
   */
  override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> {
    throw NullPointerException()
  }

  /**
   * The companion has no static provider function, so this factory offers no way to obtain the
   * helper.
   */
  public companion object {
  }
}
