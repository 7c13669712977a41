/*
 * Marks ValidationBindingModule as contributed to FeatureScope, as a pair of hint values that
 * Anvil scans for when merging components.
 */
package anvil.hint.merge.com.galrotro.validation.di

import com.galrotro.anvil.feature.FeatureScope
import com.galrotro.validation.di.ValidationBindingModule
import kotlin.reflect.KClass

@JvmField
val com_galrotro_validation_di_ValidationBindingModule_reference: KClass<ValidationBindingModule> =
        ValidationBindingModule::class

/**
 * Shares the reference's prefix, which is what ties this scope to that module.
 */
@JvmField
val com_galrotro_validation_di_ValidationBindingModule_scope0: KClass<FeatureScope> =
        FeatureScope::class
