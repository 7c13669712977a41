package com.galrotro.java.tracker

/**
 * Effect service that OnUserTicketsCurrentPriceLowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserTicketsCurrentPriceLowActionEffectService
