/*
 * Keeps a per-thread record of the current request's path, method and host.
 */
package com.galrotro.retrofit

object DecodingContext {
  val holder = ThreadLocal<Context>()

  data class Context(
    val httpPath: String,
    val httpMethod: String,
    val httpHost: String
  )
}
