/*
 * Declares an internal class that has no members, no constructor parameters and no body.
 */
package com.galrotro.pricegraph

internal class FreedmanDiaconisBinDeterminationDelegate
