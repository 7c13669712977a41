/*
 * Links ActivityResultRegistryModule to FeatureHostScope, not FeatureScope, through a
 * class-reference value and a scope value whose names repeat the module's full package path.
 */
package anvil.hint.merge.com.galrotro.android.anvil.activity

import com.galrotro.android.anvil.activity.ActivityResultRegistryModule
import com.galrotro.anvil.host.FeatureHostScope
import kotlin.reflect.KClass

public val com_galrotro_android_anvil_activity_ActivityResultRegistryModule_reference: KClass<*> =
    ActivityResultRegistryModule::class

public val com_galrotro_android_anvil_activity_ActivityResultRegistryModule_scope0: KClass<*> =
    FeatureHostScope::class
