package com.galrotro.spreedly.http

/**
 * Has no members or constructor parameters, so it holds no state.
 */
class OkHttpSpreedlyClient
