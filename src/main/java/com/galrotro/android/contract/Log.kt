package com.galrotro.android.contract

/**
 * Namespace of the network log levels; LogLevel.toOkHttpLevel maps each one to OkHttp's level of
 * the same name.
 */
interface Log {
    enum class LogLevel {
        NONE,
        BASIC,
        HEADERS,
        BODY,
    }
}
