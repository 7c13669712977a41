/*
 * Keeps, for each bound id, an exception made at bind time whose stack trace marks where binding
 * began. If that id's state callback is lost before unbind, it logs the trace as an error and
 * drops it.
 */
package com.galrotro.android.rx.binder

import com.galrotro.android.contract.Logger

@Deprecated(
    message = "we no longer use @StateCallback lint for enforcing correct usage of our RxBinder"
)
class LoggingBinderTracker2(private val logger: Logger) : RxBinder2.BinderTracker {

    private val stacks = HashMap<Int, Throwable>()

    override fun onBind(id: Int) {
        stacks[id] = Exception("Binding started from here")
    }

    override fun onUnbind(id: Int) {
        stacks.remove(id)
    }

    override fun onStateCallbackLost(id: Int) {
        if (stacks.containsKey(id)) {
            logger.e(TAG, "Lost StateCallback for id: $id", stacks[id])
            stacks.remove(id)
        }
    }

    companion object {

        private const val TAG = "BinderTracker"
    }
}
