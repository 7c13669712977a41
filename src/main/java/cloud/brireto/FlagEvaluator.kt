// Feature-flag SDK: picks the variation of a flag for one subject.
package cloud.brireto

import cloud.brireto.api.Attributes
import cloud.brireto.ufc.dto.FlagConfig
import cloud.brireto.ufc.dto.Variation

object FlagEvaluator {
    class FlagEvaluationResult(
        val flagKey: String,
        val subjectKey: String,
        val allocationKey: String?,
        val variation: Variation?,
        val doLog: Boolean,
    )

    /**
     * A disabled flag assigns nothing. Otherwise the first allocation whose rules all match the subject's
     * attributes gives the variation. Flag keys are compared as given, obfuscated or not.
     */
    fun evaluateFlag(
        flag: FlagConfig,
        flagKey: String,
        subjectKey: String,
        subjectAttributes: Attributes,
        isConfigObfuscated: Boolean,
    ): FlagEvaluationResult {
        val allocation = flag.takeIf { it.isEnabled }
            ?.allocations
            ?.firstOrNull { allocation -> allocation.rules.all { (name, value) -> subjectAttributes[name] == value } }
        val variation = allocation?.let { flag.variations[it.variationKey] }
        return FlagEvaluationResult(
            flagKey = flagKey,
            subjectKey = subjectKey,
            allocationKey = allocation?.key,
            variation = variation,
            doLog = variation != null && allocation?.doLog == true,
        )
    }
}
