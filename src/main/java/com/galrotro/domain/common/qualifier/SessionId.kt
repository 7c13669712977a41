package com.galrotro.domain.common.qualifier

/**
 * Denotes a String identifier unique to a user session.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SessionId
