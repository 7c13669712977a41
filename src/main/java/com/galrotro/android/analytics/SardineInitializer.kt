/*
 * Links the signed-in user and the screens being shown to the MobileIntelligence SDK when invoked
 * with the application. A coroutine on the main dispatcher collects the auth user stream and
 * pushes each user ID into new SDK options. An activity lifecycle registration reports each
 * activity's class name as a flow start, and for AppCompat activities it also reports each started
 * fragment's class name. Both paths cast the repository to SardineRepositoryImpl, so any other
 * implementation throws ClassCastException.
 */
package com.galrotro.android.analytics

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.caltenor.ai.mdisdk.MobileIntelligence
import com.caltenor.ai.mdisdk.UpdateOptions
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar.Companion.register
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.android.sardine.core.repository.SardineRepository
import com.galrotro.android.sardine.data.repository.SardineRepositoryImpl
import com.galrotro.coroutines.core.MainDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SardineInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val sardineRepository: SardineRepository,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    private val mainDispatcher: MainDispatcher,
) : AppInitializable {
    override fun invoke(application: Application) {
        // The scope is not stored anywhere, so nothing here cancels the collection.
        CoroutineScope(mainDispatcher).launch {
            observeAuthUserLogic().collect {
                // A null user still triggers an update, with an empty user ID.
                val userId = it?.id ?: ""
                (sardineRepository as SardineRepositoryImpl).logger.d("SardineRepository", "updated user ID:$userId")
                // Only the user ID is set; flow and session key keep the builder's values
                val builder = UpdateOptions.Builder()
                builder.userId = userId
                val options = UpdateOptions()
                options.flow = builder.flow
                options.sessionKey = builder.sessionKey
                options.userId = userId
                MobileIntelligence.updateOptions(options)
            }
        }

        activityLifecycleCallbackRegistrar.register({ activity, _ ->
            (sardineRepository as SardineRepositoryImpl).trackFlowStart(flow = activity::class.java.simpleName)

            // Fragment tracking needs supportFragmentManager, so other activities report only
            // their own class name.
            if (activity !is AppCompatActivity) {
                return@register
            }

            // Passing false means only fragments managed directly by this activity's manager are
            // reported, not nested child fragments.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentStarted(fm: FragmentManager, fragment: Fragment) {
                    (sardineRepository as SardineRepositoryImpl).trackFlowStart(flow = fragment::class.java.simpleName)
                }
            }, false)
        })
    }
}
