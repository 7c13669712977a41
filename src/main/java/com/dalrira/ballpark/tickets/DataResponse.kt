/*
 * Models a network reply as an integer status code plus an optional raw byte body.
 */
package com.dalrira.ballpark.tickets

interface DataResponse {
    fun getStatusCode(): Int
    fun getBody(): ByteArray?
}
