/*
 * Routes each Throwable emitted to it through a list of subscriber modules, stopping at the first
 * module whose onError returns true, and sends any error that no module consumed to the shared
 * crash reporter. The nested Builder wraps GalroTroSubscriber.Builder: its onError and onApiErrors
 * register handlers with consumeError set to true, and build finalizes that inner builder before
 * taking its modules for a new subscriber. The chain of interfaces from BuilderAnalytics down to
 * BuilderFinal shapes the builder's type so that build is reachable through it.
 */
package com.galrotro.android.rx.modular.base

import com.galrotro.android.analytics.crashing.CrashReporterInstance
import com.galrotro.android.contract.CrashReporter
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import rx.Subscriber
import rx.exceptions.OnErrorNotImplementedException
import rx.functions.Action1
import rx.functions.Action2

public class GalroTroErrorSubscriber
constructor(@JvmField public val modules: List<SubscriberModule<Throwable>>) : Subscriber<Throwable>() {

    override fun onCompleted() = Unit

    override fun onError(e: Throwable) {
        // Errors arrive here as onNext values, so a terminal error signal is reported as a failure
        // rather than handled.
        crashReporterDelegate.invoke().failsafe(IllegalStateException("GalroTroErrorSubscriber should never hit onError"))
    }

    override fun onNext(t: Throwable) {
        val throwable = t
        // any stops at the first module returning true, so module order matters: with modules [A,
        // B] where A returns true, B never sees the error.
        val consumed = modules.any { module ->
            module.onError(throwable)
        }

        // Errors that no module consumed are reported instead of being dropped silently
        if (!consumed) {
            crashReporterDelegate.invoke().failsafe(
                OnErrorNotImplementedException(
                    "GalroTroErrorSubscriber does not handle $throwable",
                    throwable
                )
            )
        }
    }

    public companion object {
        // Looks up the shared crash reporter on every call; it must have been set before use
        @JvmField
        public val crashReporterDelegate: () -> CrashReporter = {
            synchronized(CrashReporterInstance) {
                // Throws IllegalStateException when no instance has been set.
                checkNotNull(CrashReporterInstance.instance)
            }
        }
    }

    public open class Builder<ErrorBody : ApiErrorProvider>(
        modules: List<SubscriberModule<Throwable>>
    ) : BuilderAnalytics<ErrorBody> {
        @JvmField
        public val builder = GalroTroSubscriber.Builder<Throwable, ErrorBody>(modules)

        public fun onError(onError: Action1<Throwable>): Builder<ErrorBody> {
            builder.onError(onError = onError, consumeError = true)
            return this
        }

        /**
         * Unlike onError, this returns Unit, so it cannot be chained further.
         */
        public fun onApiErrors(onApiErrors: Action2<ErrorBody, List<ApiError>>) {
            builder.onApiErrors(onApiErrors = onApiErrors, consumeError = true)
        }

        public override fun build(): GalroTroErrorSubscriber {
            // The inner builder is built for its effect before its modules are read, and its
            // result is discarded.
            builder.build()
            return GalroTroErrorSubscriber(builder.modules)
        }
    }

    public interface BuilderAnalytics<ErrorBody : ApiErrorProvider> :
            BuilderUnauthorizedErrors<ErrorBody>

    public interface BuilderUnauthorizedErrors<ErrorBody : ApiErrorProvider> :
            BuilderUnauthorized<BuilderUnauthorizedErrors<ErrorBody>>,
            BuilderApiErrors<ErrorBody> {
    }

    public interface BuilderApiErrors<ErrorBody : ApiErrorProvider> :
            BuilderApiError<ErrorBody, BuilderApiErrors<ErrorBody>>,
            BuilderGenericErrors

    public interface BuilderUnauthorized<ReturnType> {
    }

    public interface BuilderApiError<ErrorBody : ApiErrorProvider, ReturnType> {
    }

    public interface BuilderGenericErrors :
            BuilderGenericError<BuilderGenericErrors>,
            BuilderFinal

    public interface BuilderGenericError<ReturnType> {
    }

    public interface BuilderFinal : BuilderGeneralError<BuilderFinal> {
        public fun build(): GalroTroErrorSubscriber
    }

    public interface BuilderGeneralError<ReturnType> {
    }

    // Fixes ErrorBody to ApiErrorsResponseApiError and defaults to a new empty module list.
    public class DefaultBuilder(
            modules: List<SubscriberModule<Throwable>> = mutableListOf()
    ) : Builder<ApiErrorsResponseApiError>(modules)
}
