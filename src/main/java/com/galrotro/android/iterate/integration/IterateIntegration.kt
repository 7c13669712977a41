/*
 * Declares a public interface named IterateIntegration that has no members.
 */
package com.galrotro.android.iterate.integration

interface IterateIntegration
