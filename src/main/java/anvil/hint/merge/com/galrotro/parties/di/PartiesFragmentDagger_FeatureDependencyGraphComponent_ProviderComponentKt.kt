/*
 * Points Anvil's merge step at
 * PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent through the _reference
 * and _scope0 properties. Components merged for FeatureHostScope then pick up this contribution.
 */
package anvil.hint.merge.com.galrotro.parties.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.parties.di.PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
import kotlin.reflect.KClass

public val com_galrotro_parties_di_PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_reference:
    KClass<PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent> =
  PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent::class

/**
 * The scope here is FeatureHostScope, not FeatureScope, so this contribution lands in the host's
 * graph rather than the feature's graph.
 */
public val com_galrotro_parties_di_PartiesFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent_scope0:
    KClass<FeatureHostScope> = FeatureHostScope::class
