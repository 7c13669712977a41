/*
 * Declares LegacyAccountRepository as an interface with no members.
 */
package com.galrotro.android.users

interface LegacyAccountRepository
