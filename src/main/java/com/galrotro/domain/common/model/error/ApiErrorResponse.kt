package com.galrotro.domain.common.model.error

sealed class ApiErrorResponse {
  data class Messages(
    val error: ApiError?,
  ) : ApiErrorResponse(), ApiErrorProvider<ApiError> {
    /**
     * Always a one-element list, which holds null when no error was parsed.
     */
    override fun getErrors() = listOf(error)
  }

  data class GalroTroErrorCode(
    val error: CodedApiError?,
  ) : ApiErrorResponse(), ApiErrorProvider<CodedApiError> {
    override fun getErrors() = listOf(error)
  }
}
