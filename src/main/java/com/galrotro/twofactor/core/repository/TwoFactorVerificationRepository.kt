package com.galrotro.twofactor.core.repository

/**
 * The interceptor casts this to TwoFactorVerificationRepositoryImpl, so any other binding fails
 * there.
 */
interface TwoFactorVerificationRepository {

}
