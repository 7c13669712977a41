package anvil.hint.merge.com.galrotro.coroutines.android.di

import kotlin.reflect.KClass

@JvmField
val com_galrotro_coroutines_android_di_CoroutinesModule_reference: KClass<*> =
    com.galrotro.coroutines.android.di.CoroutinesModule::class
/**
 * Targets ApplicationScope, like FenbenorModule and the taxonomy application modules.
 */
@JvmField
val com_galrotro_coroutines_android_di_CoroutinesModule_scope0: KClass<*> =
    dev.zacsweers.metro.AppScope::class
