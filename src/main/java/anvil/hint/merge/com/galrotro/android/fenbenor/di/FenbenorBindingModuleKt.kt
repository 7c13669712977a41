package anvil.hint.merge.com.galrotro.android.fenbenor.di

import com.galrotro.android.fenbenor.di.FenbenorBindingModule
import com.galrotro.android.di.application.ApplicationScope
import kotlin.reflect.KClass

/**
 * Exposes FenbenorBindingModule as a class reference; the scope0 value below names
 * ApplicationScope for the same module.
 */
public val com_galrotro_android_fenbenor_di_FenbenorBindingModule_reference: KClass<*> =
  FenbenorBindingModule::class

/**
 * @see com.galrotro.android.fenbenor.di.FenbenorBindingModule
 */
public val com_galrotro_android_fenbenor_di_FenbenorBindingModule_scope0: KClass<ApplicationScope> =
  ApplicationScope::class
