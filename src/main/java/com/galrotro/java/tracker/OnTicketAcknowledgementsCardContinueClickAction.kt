package com.galrotro.java.tracker

/**
 * Action emitted through [AnalyticsActionTrackerImpl] use
 * [OnTicketAcknowledgementsCardContinueClickActionEffectService.ticketAcknowledgementsCardContinueClickEffect] instead of
 * implmenting this this interface directly
 */
public interface OnTicketAcknowledgementsCardContinueClickAction
