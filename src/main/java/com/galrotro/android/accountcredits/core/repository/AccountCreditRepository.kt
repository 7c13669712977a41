package com.galrotro.android.accountcredits.core.repository

/**
 * It has no members, so it can only serve as a type.
 */
public interface AccountCreditRepository
