package com.galrotro.java.tracker

/**
 * @param actionName event:listing:checkout
 * @param properties event_id, listing_id, dq, price_per_ticket, quantity, promocode_eligible, user_apple_pay_eligible, market_apple_pay_eligible, is_ga, has_notes, has_map, is_eticket, market_name, ui_origin
 */
public interface OnEventListingCheckoutAction
