/*
 * Lets a caller ask for a share sheet for a given performer.
 */
package com.galrotro.contract.navigation

import com.galrotro.domain.common.model.performer.Performer

interface SharePerformerNavigable {
    fun showPerformerShareSheet(performer: Performer)
}
