/*
 * Turns RxJava emissions into updates of a ComposeAccessCodeController, with the constructor's
 * kind fixing how each accepted value is read. Errors become errorText, applied codes set sheet
 * visibility and the stored code, analytics results go to the tracker, and any other kind
 * refreshes the single-bundle flag.
 */
package com.galrotro.android.event.ui.hybrid

import arrow.core.Option
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.event.view.R
import com.galrotro.maps.AccessCodeError
import io.reactivex.functions.Consumer
import retrofit2.HttpException

class ComposeAccessCodeControllerConsumer(
    private val controller: ComposeAccessCodeController,
    private val kind: Int,
) : Consumer<Any> {

    override fun accept(result: Any) {
        when (kind) {
            KIND_ACCESS_CODE_ERROR -> {
                // An empty Option gives null, which clears any shown error; otherwise API errors
                // are checked before HTTP errors.
                val errorMessage = when (val error = (result as Option<*>).orNull() as AccessCodeError?) {
                    null -> null
                    else -> when {
                        error.apiErrors.isDefined() -> {
                            controller.context.getString(R.string.access_code_bottom_sheet_error_invalid_code)
                        }

                        // An HttpException counts as a rejected code; any other HTTP-side error
                        // gets the generic message.
                        error.httpErrors.isDefined() -> {
                            when (error.httpErrors.orNull()) {
                                is HttpException -> {
                                    controller.context.getString(R.string.access_code_bottom_sheet_error_invalid_code)
                                }
                                else -> {
                                    controller.context.getString(R.string.base_generic_error)
                                }
                            }
                        }

                        else -> {
                            controller.context.getString(R.string.base_generic_error)
                        }
                    }
                }

                controller.props = controller.props.copy(
                    errorText = errorMessage,
                )
            }

            KIND_APPLIED_CODE -> {
                // This cast checks only that the value is an Option; its type argument is
                // unchecked.
                result as Option<AppliedCode>

                // A present code closes both presale sheets and marks the confirmation visible; an
                // empty one leaves the presale flags unchanged, hides the confirmation and clears
                // the stored code.
                controller.props = controller.props.copy(
                    isPresaleListVisible = if (result.isEmpty()) {
                        controller.props.isPresaleListVisible
                    } else {
                        false
                    },
                    isIndividualPresaleVisible = if (result.isEmpty()) {
                        controller.props.isIndividualPresaleVisible
                    } else {
                        false
                    },
                    isAccessCodeConfirmationVisible = result.isDefined(),
                    appliedCode = result.orNull(),
                )
            }

            // An empty Option is tracked with a null code; init must have stored an event.
            KIND_APPLIED_CODE_ANALYTICS -> {
                controller.dependencies!!.eventAnalytics.trackAccessCodeApplied(
                    event = requireNotNull(controller.props.event),
                    appliedCode = (result as Option<*>).orNull() as AppliedCode?
                )
            }

            // New package notification
            else -> {
                // The accepted value is ignored; the flag is re-read on each emission.
                controller.props = controller.props.copy(
                    isInSingleBundleMode = controller.dependencies!!.packagesController.isInSingleBundleMode,
                )
            }
        }
    }

    companion object {
        const val KIND_ACCESS_CODE_ERROR = 0
        const val KIND_APPLIED_CODE = 1
        const val KIND_APPLIED_CODE_ANALYTICS = 2
    }
}
