/*
 * Declares a Dagger Factory whose product is an OolongRuntimeHelper typed by the resolver's
 * Message, Model and Props, with Parcelable as the fourth type argument. Its companion object is
 * empty, unlike the fragment-provider factories, which keep their building function there.
 */
package com.galrotro.third_party_deeplink_resolver.feature.di

import android.os.Parcelable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Message
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Model
import com.galrotro.third_party_deeplink_resolver.presentation.resolver.Props
import dagger.internal.Factory

public class ThirdPartyDeeplinkResolverOolongRuntimeHelper_Module_ProvideThirdPartyDeeplinkResolverOolongRuntimeHelperFactory : Factory<OolongRuntimeHelper<Message, Model, Props, Parcelable>> {
    public override fun get(): OolongRuntimeHelper<Message, Model, Props, Parcelable> = throw NullPointerException()

    public companion object
}
