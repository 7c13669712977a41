package com.galrotro.domain.common.constraint

/**
 * An object that can be used in constraints that checks if a feature flag is enabled
 *
 * @param id	            The id of the flag to check
 * @param isEnabled         Condition when this constraint is fulfilled
 */
data class FeatureFlag(
  val id: Id,
  val isEnabled: Boolean
) {
  /**
   * Flags default to isNormallyEnabled = false; ACCOUNT_DELETION is the only one declared true.
   */
  enum class Id(val isNormallyEnabled: Boolean = false) {
    /** Example Feature Flag for test purpose **/
    EXAMPLE_FEATURE,

    USE_MOCK_TICKETS_API,

    ALLOW_ROTATING_BARCODE_SCREENSHOTS(false),

    ACCOUNT_DELETION(true),

    TWO_FACTOR_VERIFICATION_FOR_PII,

    TAXONOMY_V2,

    BULK_LISTING_RETRY_V2,
  }
}
