package com.galrotro.spreedly

/**
 * Turns the credentials into the Base64 text of the Authorization header.
 */
public interface Base64Converter {
  public fun encode(value: String): String
}
