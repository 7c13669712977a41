/*
 * Publishes two top-level class references that Anvil's merge step reads as a hint. They say that
 * PartiesFragmentDagger_FeatureDependencyGraphComponentAnvilModule is contributed to FeatureScope.
 * Anvil finds such hints by the anvil.hint.merge package and the _reference and _scope0 suffixes.
 */
package anvil.hint.merge.anvil.module.com.galrotro.parties.di

import anvil.module.com.galrotro.parties.di.PartiesFragmentDagger_FeatureDependencyGraphComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

public val anvil_module_com_galrotro_parties_di_PartiesFragmentDagger_FeatureDependencyGraphComponentAnvilModule_reference: KClass<PartiesFragmentDagger_FeatureDependencyGraphComponentAnvilModule> =
  PartiesFragmentDagger_FeatureDependencyGraphComponentAnvilModule::class

public val anvil_module_com_galrotro_parties_di_PartiesFragmentDagger_FeatureDependencyGraphComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
