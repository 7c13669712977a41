package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsCurrentPriceHighActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsCurrentPriceHighActionEffectService
