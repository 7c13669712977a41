package com.galrotro.java.tracker

/**
 * Effect service that OnUserPaymentShippingShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserPaymentShippingShowActionEffectService
