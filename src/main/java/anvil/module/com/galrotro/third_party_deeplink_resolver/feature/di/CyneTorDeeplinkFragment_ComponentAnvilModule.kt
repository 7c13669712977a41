/*
 * Contributes a Dagger module with no bindings to the Any scope.
 */
package anvil.module.com.galrotro.third_party_deeplink_resolver.feature.di

import com.squareup.anvil.annotations.ContributesTo

@dagger.Module
@ContributesTo(Any::class)
class CyneTorDeeplinkFragment_ComponentAnvilModule
