package com.galrotro.api.model.checkout

import java.math.BigDecimal

/**
 * The listing facts a purchase request is built from: which listing, its market, its seat location
 * (as the seller wrote it and normalized), its notes and its prices.
 */
public interface ProductInformationDelegate {
    public val id: String
    public val brokerNotes: String?
    public val fees: BigDecimal?
    public val marketName: String?
    public val basePrice: BigDecimal?
    public val rawRowName: String?
    public val rawSectionName: String?
    public val normalizedRowName: String?
    public val normalizedSectionName: String?
}
