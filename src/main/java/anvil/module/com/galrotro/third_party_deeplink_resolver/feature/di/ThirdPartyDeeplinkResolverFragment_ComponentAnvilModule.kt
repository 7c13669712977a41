/*
 * Contributes an empty Dagger module to the Any scope, adding no bindings.
 */
package anvil.module.com.galrotro.third_party_deeplink_resolver.feature.di

import com.squareup.anvil.annotations.ContributesTo

@dagger.Module
@ContributesTo(Any::class)
class ThirdPartyDeeplinkResolverFragment_ComponentAnvilModule
