package com.galrotro.domain.common.model.sales

/**
 * The recommended price and its range as sent under "price_recommendation"; the same shape as
 * [BulkPriceRecommendation].
 */
typealias PriceRecommendation = BulkPriceRecommendation
