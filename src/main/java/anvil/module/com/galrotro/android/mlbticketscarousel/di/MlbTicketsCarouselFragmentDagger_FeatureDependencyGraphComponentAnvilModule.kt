/*
 * Contributes an empty Dagger module to the Any scope, adding no bindings.
 */
package anvil.module.com.galrotro.android.mlbticketscarousel.di

import com.squareup.anvil.annotations.ContributesTo

@dagger.Module
@ContributesTo(Any::class)
class MlbTicketsCarouselFragmentDagger_FeatureDependencyGraphComponentAnvilModule
