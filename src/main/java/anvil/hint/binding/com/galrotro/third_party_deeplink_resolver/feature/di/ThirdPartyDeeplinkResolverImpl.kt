/*
 * Pairs ThirdPartyDeeplinkResolverImpl with ApplicationScope through two top-level class
 * references that Anvil can find when merging contributed bindings into components.
 */
package anvil.hint.binding.com.seatgeek.third_party_deeplink_resolver.feature.di

import com.galrotro.android.di.application.ApplicationScope
import com.galrotro.third_party_deeplink_resolver.feature.di.ThirdPartyDeeplinkResolverImpl
import kotlin.reflect.KClass

/**
 * Holds the KClass of the implementation; the property name spells out its package path with
 * underscores.
 */
public val com_galrotro_third_party_deeplink_resolver_feature_di_ThirdPartyDeeplinkResolverImpl_reference: KClass<ThirdPartyDeeplinkResolverImpl> =
    ThirdPartyDeeplinkResolverImpl::class

/**
 * ApplicationScope is the one scope recorded for this binding.
 */
public val com_galrotro_third_party_deeplink_resolver_feature_di_ThirdPartyDeeplinkResolverImpl_scope0: KClass<ApplicationScope> =
    ApplicationScope::class
