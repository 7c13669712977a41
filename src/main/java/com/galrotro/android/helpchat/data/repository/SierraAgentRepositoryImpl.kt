/*
 * Metro constructor-injected implementation of SierraAgentRepository, with no dependencies and no
 * members.
 */
package com.galrotro.android.helpchat.data.repository

import com.galrotro.android.helpchat.core.repository.SierraAgentRepository
import dev.zacsweers.metro.Inject

@Inject
class SierraAgentRepositoryImpl(
) : SierraAgentRepository
