/*
 * Turns throwables from network calls into Failure values. Connect, timeout and unknown-host
 * exceptions become NetworkTimeout, and non-HTTP errors go to the unknown mapper. A Retrofit
 * HttpException has its error body parsed first in the newer errors format and then in the legacy
 * format, and the model that parses decides the Failure variant. The nested factory builds the
 * mapper by hand.
 */
package com.galrotro.data.mapper.error

import com.galrotro.api.model.error.LegacyApiErrorResponse
import com.galrotro.domain.common.failure.DomainFailure.AbstractFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain.Failure
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.domain.common.model.error.ApiErrorProvider
import com.galrotro.domain.common.model.error.ApiErrorsResponseApiError
import com.galrotro.domain.common.model.error.CodedApiError
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

public class GalroTroApiFailureMapper @Inject constructor(
	private val httpExceptionMapper: HttpExceptionMapper,
	private val unknownMapper: UnknownDomain.Mapper,
) {
	/**
	 * Runs the same classification as mapFromThrowable and wraps the result in an
	 * AbstractFailureDomain.
	 */
	public fun domainFromThrowable(throwable: Throwable): AbstractFailureDomain<Failure> {
		return AbstractFailureDomain(
			mapFromThrowable(throwable),
		)
	}

	public fun mapFromThrowable(throwable: Throwable): Failure {
		return when (throwable) {
			is SocketTimeoutException -> Failure.NetworkTimeout
			is ConnectException -> Failure.NetworkTimeout
			is UnknownHostException -> Failure.NetworkTimeout
			is HttpException -> {
				val json = httpExceptionMapper.json
				// Set as a side effect inside runCatching, so the raw body text can still reach
				// the legacy HttpErrorCode after the block has returned the parsed model.
				var errorBody: String? = null
				// Any decode exception, or the explicit throw below, makes this null, which falls
				// to the else branch built from the HTTP status. For example, an empty errors list
				// with legacy status 0 throws, giving HttpErrorCode with throwable.code() and no
				// body.
				val apiErrorModel = runCatching {
					val body = throwable.response()?.errorBody()?.string().also { errorBody = it }

					// First try to parse the body as the newer API format
					val apiErrorsResponse = if (body != null) json.decodeFromString<ApiErrorsResponseApiError>(body) else {
						ApiErrorsResponseApiError()
					}

					if (apiErrorsResponse.errors.isEmpty()) {
						val legacyEvent = if (body != null) json.decodeFromString<LegacyApiErrorResponse>(body) else null

						// If the new format has zero errors and the legacy format status code is not zero, drop down to the legacy format
						if (legacyEvent != null && legacyEvent.status != 0) {
							legacyEvent
						} else {
							// Otherwise, we cannot parse the errors
							throw IllegalArgumentException("Response body did not contain any errors")
						}
					} else {
						apiErrorsResponse
					}
				}.getOrNull()

				// A null model matches none of the type checks and reaches else. Null entries in
				// an ApiErrorProvider's errors are dropped.
				when (apiErrorModel) {
					is ApiErrorProvider -> {
						Failure.ApiDrivenErrorMessage(
							errors = apiErrorModel.errors?.filterNotNull().orEmpty(),
						)
					}

					is CodedApiError -> {
						Failure.ApiDrivenErrorMessage(
							errors = listOf(ApiError(code = apiErrorModel.code)),
						)
					}

					is LegacyApiErrorResponse -> Failure.HttpErrorCode(
						code = apiErrorModel.status,
						message = apiErrorModel.message,
						body = errorBody,
					)

					else -> Failure.HttpErrorCode(
						code = throwable.code(),
						body = null,
						message = throwable.message,
					)
				}
			}
			else -> Failure.Unknown(unknownMapper.fromThrowable(throwable))
		}
	}

	@Deprecated("Unnecessary")
	public class MetroFactory public constructor(
		private val unknownMapper: Provider<UnknownDomain.Mapper>,
	) : Provider<GalroTroApiFailureMapper> {

		/**
		 * Creates a new HttpExceptionMapper directly and asks the provider for the unknown mapper
		 * on each invoke.
		 */
		override fun invoke(): GalroTroApiFailureMapper {
			return GalroTroApiFailureMapper(
				httpExceptionMapper = HttpExceptionMapper(),
				unknownMapper = unknownMapper.invoke(),
			)
		}

		public companion object {
			public fun create(factory: Provider<UnknownDomain.Mapper>): MetroFactory {
				return MetroFactory(factory)
			}
		}
	}
}
