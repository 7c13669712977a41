/*
 * Hint pairing PartiesOolongRuntimeHelper_Module with FeatureScope, so that Anvil adds the module
 * to components merged for that feature scope.
 */
package anvil.hint.merge.com.galrotro.parties.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.parties.di.PartiesOolongRuntimeHelper_Module
import kotlin.reflect.KClass

public val com_galrotro_parties_di_PartiesOolongRuntimeHelper_Module_reference:
    KClass<PartiesOolongRuntimeHelper_Module> = PartiesOolongRuntimeHelper_Module::class

public val com_galrotro_parties_di_PartiesOolongRuntimeHelper_Module_scope0: KClass<FeatureScope> =
  FeatureScope::class
