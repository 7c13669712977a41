package com.galrotro.java.tracker

/**
 * Effect service that OnUserPayoutSectionErrorActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserPayoutSectionErrorActionEffectService
