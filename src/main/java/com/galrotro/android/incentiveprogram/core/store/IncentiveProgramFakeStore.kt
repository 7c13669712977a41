package com.galrotro.android.incentiveprogram.core.store

/**
 * Declares no members, so it imposes no contract on implementers.
 */
interface IncentiveProgramFakeStore
