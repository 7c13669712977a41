/*
 * Names the standard HTTP status code classes, informational through server error, plus Invalid;
 * each case is a singleton object.
 */
package com.galrotro.domain.common.failure.domain

sealed class HttpResponseCodeClass {
    object Informational : HttpResponseCodeClass()

    object Successful : HttpResponseCodeClass()

    object Redirection : HttpResponseCodeClass()

    object ClientError : HttpResponseCodeClass()

    object ServerError : HttpResponseCodeClass()

    object Invalid : HttpResponseCodeClass()
}
