/*
 * Buckets an HTTP status code into its class by its hundreds range.
 */
package com.galrotro.data.mapper.error

import com.galrotro.domain.common.failure.domain.HttpResponseCodeClass

public object HttpResponseCodeClassMapper {

	/**
	 * The ranges are inclusive, so 404 gives ClientError, while 99 or anything from 600 up gives
	 * Invalid.
	 */
	public fun mapHttpResponseCodeToResponseCodeClass(code: Int): HttpResponseCodeClass =
		when (code) {
			in 100..199 -> HttpResponseCodeClass.Informational
			in 200..299 -> HttpResponseCodeClass.Successful
			in 300..399 -> HttpResponseCodeClass.Redirection
			in 400..499 -> HttpResponseCodeClass.ClientError
			in 500..599 -> HttpResponseCodeClass.ServerError
			else -> HttpResponseCodeClass.Invalid
		}
}
