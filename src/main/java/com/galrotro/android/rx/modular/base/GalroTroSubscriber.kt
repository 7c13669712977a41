/*
 * An RxJava Subscriber that passes each event to an ordered list of modules, which the nested
 * Builder assembles. An error travels down the list until a module consumes it. If no module does,
 * the error goes to the crash reporter's failsafe, wrapped in OnErrorNotImplementedException. When
 * build finds a module that consumes the error body, it puts an ErrorBodyModule first, and that
 * module parses the body into the builder's errorBody for the modules after it. Start actions run
 * in onStart, and end actions run after onCompleted and after onError.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.gson.GalroTroGsonUtils
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.android.rx.modular.ApiErrorsModule
import com.galrotro.android.rx.modular.ErrorActionModule
import com.galrotro.android.rx.modular.ErrorBodyConsumingModule
import rx.Subscriber
import rx.functions.Action1
import rx.functions.Action2
import rx.exceptions.OnErrorNotImplementedException

/**
 * Subscriber composed of multiple modules
 *
 * For use in wrapping error handling for endpoint calls
 */
@Deprecated("")
class GalroTroSubscriber<T>(
    private val modules: MutableList<SubscriberModule<T>>,
    private val startActions: MutableList<() -> Unit>?,
    private val endActions: MutableList<() -> Unit>?
) : Subscriber<T>() {

    constructor() : this(
        modules = mutableListOf(),
        startActions = mutableListOf(),
        endActions = mutableListOf()
    )

    /**
     * Copies the given modules into its own list, and the handlers added below are appended after
     * them in call order.
     */
    open class Builder<T, ErrorBody : ApiErrorProvider>(modules: List<SubscriberModule<T>>) :
        BuilderAnalytics<T, ErrorBody> {

        // Written by ErrorBodyModule whenever a body parses and never cleared, so it holds the
        // last body parsed.
        var errorBody: ErrorBody? = null
        // Parsing always targets ApiErrorsResponseApiError, whatever ErrorBody is; DefaultBuilder
        // fixes ErrorBody to that same type.
        @Suppress("UNCHECKED_CAST")
        private val errorBodyClass = ApiErrorsResponseApiError::class.java as Class<ErrorBody>
        internal val modules = ArrayList<SubscriberModule<T>>(modules)
        private val startActions = mutableListOf<() -> Unit>()
        private val endActions = mutableListOf<() -> Unit>()
        // Reads errorBody at call time rather than capturing it, so modules see the body that was
        // parsed earlier in the same error cascade.
        internal val errorBodyDelegate: () -> ErrorBody? = { errorBody }

        /**
         * With [consumeError] the handler ends the module chain for that error.
         */
        fun onError(onError: Action1<Throwable>, consumeError: Boolean): Builder<T, ErrorBody> {
            modules.add(ErrorActionModule { error ->
                onError.call(error)
                consumeError
            })
            return this
        }

        // The module gets errorBodyDelegate rather than a value, because the body only exists once
        // an error arrives, long after this call.
        fun onApiErrors(onApiErrors: Action2<ErrorBody, List<ApiError>>, consumeError: Boolean): Builder<T, ErrorBody> {
            modules.add(ApiErrorsModule<T, ErrorBody>(errorBodyDelegate) { errorBody, apiErrors ->
                onApiErrors.call(errorBody, apiErrors)
                consumeError
            })
            return this
        }

        fun build(): GalroTroSubscriber<T> {
            // The body is parsed only when some module consumes it. Inserting at index 0 puts
            // parsing ahead of every other module.
            if (modules.any { it is ErrorBodyConsumingModule<*, *> }) {
                modules.add(0, ErrorBodyModule<T, ErrorBody>(errorBodyClass) { errorBody = it })
            }
            // The subscriber receives this builder's own module list, not a copy, so modules added
            // to the builder after build also reach it.
            return GalroTroSubscriber(modules, startActions, endActions)
        }

        // Placed first by build. Because it always returns false, the error still reaches the
        // modules that use the parsed body.
        internal class ErrorBodyModule<T, ErrorBody : ApiErrorProvider>(
            private val errorBodyClass: Class<ErrorBody>,
            private val onErrorBody: (ErrorBody) -> Unit
        ) : ErrorModule<T>() {
            override fun onError(throwable: Throwable): Boolean {
                // When getErrorBody returns null, errorBody keeps its previous value.
                val errorBody = GalroTroGsonUtils.getErrorBody(throwable, errorBodyClass)
                if (errorBody != null) {
                    onErrorBody(errorBody)
                }

                return false
            }
        }
    }

    class DefaultBuilder<T> : Builder<T, ApiErrorsResponseApiError>(ArrayList())

    // Hands the event to each module in order and stops at the first one that consumes it.
    private fun List<SubscriberModule<T>>.cascade(function: (SubscriberModule<T>) -> Boolean): Boolean {
        for (module in this) {
            if (function(module)) {
                return true
            }
        }
        return false
    }

    override fun onCompleted() {
        // The cascade result is ignored, and end actions run whether or not a module consumed the
        // completion.
        modules.cascade { module -> module.onCompleted() }
        onEnd()
    }

    private fun onEnd() {
        endActions?.forEach { action: () -> Unit -> action() }
    }

    override fun onError(throwable: Throwable) {
        // Example: if the modules return false, true and false, the third module is never asked
        // and nothing is reported; if all of them return false, the error is reported. End actions
        // run in both cases.
        if (!modules.cascade { module -> module.onError(throwable) }) {
            crashReporterDelegate().failsafe(OnErrorNotImplementedException(throwable))
        }
        onEnd()
    }

    /**
     * No end actions run here, and a module that returns true hides the item from the modules
     * after it.
     */
    override fun onNext(t: T) {
        modules.cascade { module -> module.onNext(t) }
    }

    override fun onStart() {
        // Base Subscriber setup runs before the start actions, and a null list is skipped.
        super.onStart()
        startActions?.forEach { action: () -> Unit -> action() }
    }

    /**
     * Each step interface below extends the next one, down to BuilderFinal, so Builder, by
     * implementing this one, is every step at once.
     */
    interface BuilderAnalytics<T, ErrorBody : ApiErrorProvider> : BuilderUnauthorizedErrors<T, ErrorBody>

    interface BuilderUnauthorizedErrors<T, ErrorBody : ApiErrorProvider> :
        GalroTroErrorSubscriber.BuilderUnauthorized<BuilderUnauthorizedErrors<T, ErrorBody>>, BuilderApiErrors<T, ErrorBody>

    interface BuilderApiErrors<T, ErrorBody : ApiErrorProvider> :
        GalroTroErrorSubscriber.BuilderApiError<ErrorBody, BuilderApiErrors<T, ErrorBody>>,
        BuilderGenericErrors<T, ErrorBody>

    interface BuilderGenericErrors<T, ErrorBody : ApiErrorProvider> :
        GalroTroErrorSubscriber.BuilderGenericError<BuilderGenericErrors<T, ErrorBody>>, BuilderStart<T, ErrorBody>

    interface BuilderStart<T, ErrorBody : ApiErrorProvider> : BuilderNext<T, ErrorBody>

    interface BuilderNext<T, ErrorBody : ApiErrorProvider> : BuilderErrorOrCompleted<T, ErrorBody>

    interface BuilderErrorOrCompleted<T, ErrorBody : ApiErrorProvider> : BuilderFinal<T, ErrorBody>,
        GalroTroErrorSubscriber.BuilderGeneralError<BuilderErrorOrCompleted<T, ErrorBody>>

    interface BuilderFinal<T, ErrorBody : ApiErrorProvider>

    companion object {
        private val crashReporterDelegate: () -> CrashReporter = defaultCrashReporterDelegate
    }
}
