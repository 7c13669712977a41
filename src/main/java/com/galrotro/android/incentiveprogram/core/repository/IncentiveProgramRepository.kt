package com.galrotro.android.incentiveprogram.core.repository

/**
 * Declares no members, so it imposes no contract on implementers.
 */
interface IncentiveProgramRepository
