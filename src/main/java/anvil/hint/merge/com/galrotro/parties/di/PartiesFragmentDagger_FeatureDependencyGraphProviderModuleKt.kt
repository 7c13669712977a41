/*
 * Hint pairing PartiesFragmentDagger_FeatureDependencyGraphProviderModule with FeatureHostScope,
 * so that Anvil includes the module when it merges components of that scope.
 */
package anvil.hint.merge.com.galrotro.parties.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.parties.di.PartiesFragmentDagger_FeatureDependencyGraphProviderModule
import kotlin.reflect.KClass

public val com_galrotro_parties_di_PartiesFragmentDagger_FeatureDependencyGraphProviderModule_reference:
    KClass<PartiesFragmentDagger_FeatureDependencyGraphProviderModule> =
  PartiesFragmentDagger_FeatureDependencyGraphProviderModule::class

/**
 * The host-side scope lets this module sit beside the provider component contributed to the same
 * scope.
 */
public val com_galrotro_parties_di_PartiesFragmentDagger_FeatureDependencyGraphProviderModule_scope0:
    KClass<FeatureHostScope> = FeatureHostScope::class
