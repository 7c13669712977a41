/*
 * Contributes a Dagger module with no bindings to the Any scope.
 */
package anvil.module.com.galrotro.listingdetail.di

import com.squareup.anvil.annotations.ContributesTo

@dagger.Module
@ContributesTo(Any::class)
class ListingDetailFragmentDagger_FeatureDependencyGraphComponentAnvilModule
