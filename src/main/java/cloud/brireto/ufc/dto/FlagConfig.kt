// Feature-flag SDK: one flag of a configuration, its variations and the allocations that assign them.
package cloud.brireto.ufc.dto

import cloud.brireto.api.EppoValue

data class FlagConfig(
    val key: String,
    val isEnabled: Boolean,
    val variationType: VariationType,
    val variations: Map<String, Variation>,
    val allocations: List<Allocation>,
)

/**
 * Assigns variationKey to every subject whose attributes equal all of rules; evaluated in list order.
 * doLog says whether the assignment is reported to the assignment logger.
 */
data class Allocation(
    val key: String,
    val variationKey: String,
    val rules: Map<String, EppoValue> = emptyMap(),
    val doLog: Boolean = true,
)
