/*
 * Deprecated RxBinder2.BinderTracker implementation in which every callback, whether on bind,
 * unbind or a lost state callback, throws NullPointerException as soon as it is called.
 */
package com.galrotro.android.rx.binder

@Deprecated("")
class LoggingBinderTracker : RxBinder2.BinderTracker {
    override fun onBind(binderId: Int) {
        val bindStack = Exception("Binding started from here")
        throw NullPointerException()
    }

    override fun onUnbind(binderId: Int) {
        throw NullPointerException()
    }

    override fun onStateCallbackLost(binderId: Int) {
        throw NullPointerException()
    }
}
