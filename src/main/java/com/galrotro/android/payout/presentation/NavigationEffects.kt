package com.galrotro.android.payout.presentation

import androidx.navigation.NavController
import com.galrotro.navigation.utils.DependencyFunctionCallingQueue
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * Navigation related side effects.
 */
public class NavigationEffects @Inject internal constructor(
    private val navQueue: DependencyFunctionCallingQueue<NavController>
) {
    /**
     * Pops the back stack to leave the flow
     */
    public fun <A> terminateFlowAndGoBack(): suspend CoroutineScope.((A) -> Unit) -> Unit = {
        navQueue.post { navController ->
            navController.popBackStack()
        }
    }
}
