/*
 * Declares the repository type for Sierra agents; it has no members to implement.
 */
package com.galrotro.android.helpchat.core.repository

interface SierraAgentRepository
