/*
 * Groups the unchecked errors a condition mapper can raise: unknown, repeated or incompatible
 * conditions, each carrying a fixed message.
 */
package com.galrotro.android.dayofevent.notifications.mapper

public interface DayOfEventConditionMapper {
    /**
     * Sealed, so a when over the three subclasses can be exhaustive; message overrides
     * Throwable's, so callers read the fixed text.
     */
    public sealed class UnmappableConditionException(public override val message: String) : RuntimeException() {
        public class UnknownConditionException : UnmappableConditionException("Encountered an unknown condition.")
        public class RepeatedConditionException : UnmappableConditionException("Unable to disambiguate with repeated conditions.")
        public class IncompatibleConditionsException : UnmappableConditionException("Incompatible combination of conditions.")
    }
}
