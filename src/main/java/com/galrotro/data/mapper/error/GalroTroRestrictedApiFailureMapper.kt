/*
 * Maps throwables from calls that need an access token. It reports Unauthorized for any 401, and
 * for a 403 whose body lists an invalid access token error. Every other throwable, including other
 * 403s, is handed to the generic API failure mapper and wrapped in General.
 */
package com.galrotro.data.mapper.error

import com.galrotro.android.json.getBodyAs
import com.galrotro.api.model.error.LegacyApiErrorWithCodedApiErrors
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain.Failure
import com.galrotro.domain.common.model.error.ErrorCode
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import retrofit2.HttpException

public class GalroTroRestrictedApiFailureMapper @Inject constructor(
	private val galroTroGenericApiMapper: GalroTroApiFailureMapper,
) {
	public fun mapFromThrowable(throwable: Throwable): Failure {
		if (throwable is HttpException) {
			if (throwable.code() == 401) {
				// invalid access token responses
				return Failure.Unauthorized
			}

			if (throwable.code() == 403) {
				val failure = throwable.getBodyAs(LegacyApiErrorWithCodedApiErrors::class.java)

				// True only when the body was read and at least one of its errors carries
				// INVALID_ACCESS_TOKEN. A null body result leaves this false.
				val isTokenInvalidMessage = failure?.errors
					?.firstOrNull { it.errorCode == ErrorCode.INVALID_ACCESS_TOKEN } != null

				if (isTokenInvalidMessage) {
					return Failure.Unauthorized
				}
			}
		}

		return Failure.General(
			failure = galroTroGenericApiMapper.mapFromThrowable(
				throwable = throwable,
			),
		)
	}

	@Deprecated("Unnecessary")
	public class MetroFactory public constructor(
		private val galroTroGenericApiMapper: GalroTroApiFailureMapper.MetroFactory,
	) : Provider<GalroTroRestrictedApiFailureMapper> {

		override fun invoke(): GalroTroRestrictedApiFailureMapper {
			return GalroTroRestrictedApiFailureMapper(
				galroTroGenericApiMapper = galroTroGenericApiMapper.invoke(),
			)
		}
	}
}
