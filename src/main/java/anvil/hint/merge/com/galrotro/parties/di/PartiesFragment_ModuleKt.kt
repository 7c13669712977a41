/*
 * Hint pairing PartiesFragment_Module with FeatureHostScope, so that Anvil adds the module to
 * components merged for that scope.
 */
package anvil.hint.merge.com.galrotro.parties.di

import com.galrotro.anvil.host.FeatureHostScope
import com.galrotro.parties.di.PartiesFragment_Module
import kotlin.reflect.KClass

public val com_galrotro_parties_di_PartiesFragment_Module_reference:
    KClass<PartiesFragment_Module> = PartiesFragment_Module::class

public val com_galrotro_parties_di_PartiesFragment_Module_scope0: KClass<FeatureHostScope> =
  FeatureHostScope::class
