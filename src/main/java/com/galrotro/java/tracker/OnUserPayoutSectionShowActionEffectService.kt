package com.galrotro.java.tracker

/**
 * Effect service that OnUserPayoutSectionShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserPayoutSectionShowActionEffectService
