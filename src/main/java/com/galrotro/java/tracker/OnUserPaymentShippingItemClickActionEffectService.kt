package com.galrotro.java.tracker

/**
 * Effect service that OnUserPaymentShippingItemClickActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserPaymentShippingItemClickActionEffectService
