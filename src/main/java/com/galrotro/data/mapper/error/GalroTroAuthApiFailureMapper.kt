/*
 * Maps throwables from auth calls to auth Failure values, treating connect, timeout and
 * unknown-host exceptions as NetworkTimeout and sending non-HTTP errors to the unknown mapper. For
 * an HttpException, the error body is parsed as an auth errors response, and the first error's
 * code picks the variant. The mapper falls back to the HTTP status code only when parsing throws.
 */
package com.galrotro.data.mapper.error

import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain.Failure
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.domain.common.model.error.auth.AuthErrorsResponseApiError
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

public class GalroTroAuthApiFailureMapper @Inject constructor(
	private val httpExceptionMapper: AuthHttpExceptionMapper,
	private val unknownMapper: UnknownDomain.Mapper,
) {
	public fun mapFromThrowable(throwable: Throwable): Failure {
		return when (throwable) {
			is SocketTimeoutException -> Failure.NetworkTimeout
			is ConnectException -> Failure.NetworkTimeout
			is UnknownHostException -> Failure.NetworkTimeout
			is HttpException -> {
				val json = httpExceptionMapper.json
				// A missing body yields an empty response object rather than null, so it still
				// reaches the code switch and ends as ApiDrivenErrorMessage.
				val apiErrorModel = runCatching {
					val body = throwable.response()?.errorBody()?.string()
					if (body != null) json.decodeFromString<AuthErrorsResponseApiError>(body) else AuthErrorsResponseApiError()
				}.getOrNull()

				if (apiErrorModel != null) {
					// Only the first error's code is checked. A null or empty errors list gives a
					// null code and takes the else branch.
					when (apiErrorModel.errors?.firstOrNull()?.code) {
						// Requires the response's data field to be present. The non-null assertion
						// runs outside runCatching, so a missing data field throws to the caller
						// instead of falling back.
						40199 -> Failure.TwoFactorAuthRequired(apiErrorModel.data!!)
						401098 -> Failure.UserLoginRequiresVerification(
							apiErrorModel.errors?.filterNotNull().orEmpty(),
						)
						else -> Failure.ApiDrivenErrorMessage(
							errors = apiErrorModel.errors?.filterNotNull().orEmpty(),
						)
					}
				} else {
					Failure.HttpErrorCode(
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
	) : Provider<GalroTroAuthApiFailureMapper> {

		override fun invoke(): GalroTroAuthApiFailureMapper {
			return GalroTroAuthApiFailureMapper(
				httpExceptionMapper = AuthHttpExceptionMapper(),
				unknownMapper = unknownMapper.invoke(),
			)
		}
	}
}
