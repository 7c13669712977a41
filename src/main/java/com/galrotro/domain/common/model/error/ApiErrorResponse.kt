package com.galrotro.domain.common.model.error

sealed class ApiErrorResponse {
  data class Messages(
    val error: ApiError?,
  ) : ApiErrorResponse(), ApiErrorProvider {
    /**
     * A one-element list, or empty when no error was parsed.
     */
    override val errors: List<ApiError> get() = listOfNotNull(error)
  }

  data class GalroTroErrorCode(
    val error: CodedApiError?,
  ) : ApiErrorResponse(), ApiErrorProvider {
    // A coded error carries only its code, so it is read as an ApiError holding that code.
    override val errors: List<ApiError> get() = listOfNotNull(error).map { ApiError(code = it.code) }
  }
}
