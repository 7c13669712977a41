package com.galrotro.twofactor.view

import com.galrotro.domain.common.constraint.IdentifiedByNewsChannel

/**
 * Accept-all filter: every emission on the two-factor verification news channel is observed.
 */
internal val alwaysAcceptNewsChannel: (IdentifiedByNewsChannel) -> Boolean = { true }
