/*
 * Ties FenbenorModule to ApplicationScope through two top-level class values whose shared name
 * prefix pairs them.
 */
package anvil.hint.merge.com.galrotro.android.fenbenor.di

import kotlin.reflect.KClass

@JvmField
val com_galrotro_android_fenbenor_di_FenbenorModule_reference: KClass<*> =
    com.galrotro.android.fenbenor.di.FenbenorModule::class
/**
 * Pairs with the reference above: FenbenorModule joins ApplicationScope.
 */
@JvmField
val com_galrotro_android_fenbenor_di_FenbenorModule_scope0: KClass<*> =
    com.galrotro.android.di.application.ApplicationScope::class
