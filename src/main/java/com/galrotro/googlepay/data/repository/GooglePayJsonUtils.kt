/*
 * An empty internal class with no members, fields or methods.
 */
package com.galrotro.googlepay.data.repository

internal class GooglePayJsonUtils
