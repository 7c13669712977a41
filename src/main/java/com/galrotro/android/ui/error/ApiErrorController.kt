/*
 * Routes API errors to the views or handlers that should show them. Receivers are registered by
 * parameter within a category, by category, by error code and as one general fallback, and
 * errorInterceptors can take errors before any of them. showError and showErrors first reset every
 * registered receiver, then send each error down a chain: matching interceptors, else the
 * parameterized receiver, else the category receiver, else the code receiver, else the general
 * one, and failing all of those a report to the crash reporter.
 */
package com.galrotro.android.ui.error

import android.widget.TextView

import com.google.android.material.textfield.TextInputLayout
import com.galrotro.android.analytics.crashing.ObservabilityForwardingCrashReporter
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.error.ApiErrorReceiver
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorCategory
import com.galrotro.domain.common.model.error.ApiErrorParameter
import com.galrotro.domain.common.model.error.ErrorCode

import java.util.EnumMap

class ApiErrorController(
    val tag: String,
    val logger: Logger
) : ApiErrorReceiver {

    var generalApiErrorReceiver: ApiErrorReceiver? = null
    /**
     * Category to parameter to receiver; null keys are stored as UNKNOWN, the same keys
     * showErrorPrivate looks up.
     */
    private val parameterizedReceivers: EnumMap<ApiErrorCategory, EnumMap<ApiErrorParameter, ApiErrorReceiver>> =
        EnumMap(ApiErrorCategory::class.java)
    val categoryReceivers: EnumMap<ApiErrorCategory, ApiErrorReceiver> =
        EnumMap(ApiErrorCategory::class.java)
    val codeReceivers: EnumMap<ErrorCode, ApiErrorReceiver> =
        EnumMap(ErrorCode::class.java)

    val errorInterceptors = InterceptorRegistry()

    /**
     * Routes every one of the given codes to the same receiver.
     */
    fun setCodeReceiver(receiver: ApiErrorReceiver, vararg errorCodes: ErrorCode) {
        errorCodes.forEach { codeReceivers[it] = receiver }
    }

    fun setParameterizedReceiver(
        category: ApiErrorCategory?,
        parameter: ApiErrorParameter?,
        inputLayout: TextInputLayout,
        targetView: TextView
    ) {
        // Wraps the field in a TextInputLayoutErrorReceiver, so the error appears on the layout
        // and focus moves to targetView.
        setParameterizedReceiver(category, parameter, TextInputLayoutErrorReceiver(inputLayout, targetView))
    }

    override fun resetError() {
        // Collects receivers from every map plus the possibly null general receiver; a receiver
        // registered under several keys is reset once per key. Interceptors are not reset here.
        val receivers = parameterizedReceivers.values.fold(ArrayList<ApiErrorReceiver>()) { whole, subValue ->
            whole.addAll(subValue.values)
            whole
        } + categoryReceivers.values + codeReceivers.values + generalApiErrorReceiver

        receivers.filterNotNull().forEach { receiver ->
            receiver.resetError()
        }
    }

    fun setParameterizedReceiver(
        category: ApiErrorCategory?,
        parameter: ApiErrorParameter?,
        apiErrorReceiver: ApiErrorReceiver
    ) {
        // Registering again for the same category and parameter replaces the earlier receiver.
        parameterizedReceivers.getOrPut(category ?: ApiErrorCategory.UNKNOWN) {
            EnumMap(ApiErrorParameter::class.java)
        }[parameter ?: ApiErrorParameter.UNKNOWN] = apiErrorReceiver
    }

    /**
     * Tries the category receiver, then the receiver for the error code, then
     * generalApiErrorReceiver, logging a warning at each miss.
     */
    private fun showCategoryError(apiError: ApiError) {
        categoryReceivers[apiError.category].let { receiver ->
            if (receiver != null) {
                logger.d(tag, "Sending category error ($apiError) to receiver ($receiver)")
                receiver.showError(apiError)
            } else {
                logger.w(
                    tag,
                    "Failed to show category error ($apiError) due to lack of receiver, will fall back to code error receiver"
                )

                codeReceivers[apiError.errorCode].let { codeErrorReceiver ->
                    if (codeErrorReceiver != null) {
                        logger.d(tag, "Sending code error ($apiError) to receiver ($codeErrorReceiver)")
                        codeErrorReceiver.showError(apiError)
                    } else {
                        logger.w(
                            tag,
                            "Failed to show category error ($apiError) due to lack of receiver, will fall back to general error receiver"
                        )

                        if (generalApiErrorReceiver != null) {
                            generalApiErrorReceiver?.showError(apiError)
                        } else {
                            (CrashReporter.crashReporter as ObservabilityForwardingCrashReporter).failsafe(
                                IllegalStateException(
                                    "Failed to show general error ($apiError) due to lack of receiver"
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun showError(apiError: ApiError) {
        // Clearing first means only this error stays visible; errors shown earlier on other
        // receivers disappear.
        resetError()
        showErrorPrivate(apiError)
    }

    private fun showErrorPrivate(apiError: ApiError) {
        errorInterceptors.errorInterceptors.let { targetRegistry ->
            val interceptorSet = run {
                val category = apiError.category
                val parameter = apiError.parameter
                // An error with both keys is looked up by both, otherwise by whichever key it has
                // with null for the other; an error with neither matches no interceptor.
                if (category != null && parameter != null) targetRegistry.get(category, parameter)
                else if (category != null) targetRegistry.get(category, null)
                else if (parameter != null) targetRegistry.get(null, parameter)
                else null
            }

            // Any non-empty set replaces the receiver chain entirely, even when it holds only
            // functions.
            if (interceptorSet?.isNotEmpty() == true) {
                for (interceptor in interceptorSet) {
                    // Functions are called in order until the first ApiErrorReceiver, which gets
                    // the error and ends the loop; entries of other types are skipped.
                    when (interceptor) {
                        is ApiErrorReceiver -> {
                            interceptor.showError(apiError)
                            break
                        }
                        is Function1<*, *> -> {
                            (interceptor as Function1<ApiError, Unit>).invoke(apiError)
                        }
                    }
                }
            } else {
                val param = apiError.parameter

                // An error without a parameter skips parameterized receivers, so receivers
                // registered with a null parameter, stored as UNKNOWN, are used only for errors
                // whose parameter is UNKNOWN.
                if (param != null) {
                    @Suppress("LocalVariableName")
                    val _parameterizedReceivers = parameterizedReceivers[apiError.category ?: ApiErrorCategory.UNKNOWN]

                    if (_parameterizedReceivers != null) {
                        _parameterizedReceivers[param].let { receiver ->
                            if (receiver != null) {
                                logger.d(tag, "Showing error ($apiError) to receiver ($receiver)")
                                receiver.showError(apiError)
                            } else {
                                logger.w(
                                    tag,
                                    "No receiver for parameterized error ($apiError), will fall back to category error receiver"
                                )
                                showCategoryError(apiError)
                            }
                        }
                    } else {
                        logger.i(
                            tag,
                            "No receiver set up for category ($apiError), will fall back to category error receiver"
                        )
                        showCategoryError(apiError)
                    }
                } else {
                    showCategoryError(apiError)
                }
            }
        }
    }

    fun showErrors(apiErrors: Collection<ApiError>) {
        // Resets once and then shows every error, so errors sent to different receivers stay
        // visible together; two errors for one receiver both reach it in collection order.
        resetError()
        apiErrors.forEach { apiError ->
            showErrorPrivate(apiError)
        }
    }
}
