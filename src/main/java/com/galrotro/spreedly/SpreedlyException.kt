package com.galrotro.spreedly

/**
 * The vault answered, but with a body that holds no readable transaction.
 */
public class SpreedlyException(message: String, cause: Throwable? = null) : Exception(message, cause)
