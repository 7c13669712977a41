/*
 * Pairs PartiesFragment_ComponentAnvilModule with FeatureScope, so that Anvil's merge step
 * includes that module in components merged for FeatureScope.
 */
package anvil.hint.merge.anvil.module.com.galrotro.parties.di

import anvil.module.com.galrotro.parties.di.PartiesFragment_ComponentAnvilModule
import com.galrotro.anvil.feature.FeatureScope
import kotlin.reflect.KClass

public val anvil_module_com_galrotro_parties_di_PartiesFragment_ComponentAnvilModule_reference: KClass<PartiesFragment_ComponentAnvilModule> =
  PartiesFragment_ComponentAnvilModule::class

public val anvil_module_com_galrotro_parties_di_PartiesFragment_ComponentAnvilModule_scope0:
    KClass<FeatureScope> = FeatureScope::class
