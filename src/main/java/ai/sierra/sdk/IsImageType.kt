/*
 * Checks that a type string is "image/" followed by at least one character.
 */
package ai.sierra.sdk

private val IsImageType = { type: String -> type.startsWith("image/") && type.length > 6 }
