package com.galrotro.java.tracker

/**
 * Effect service that OnUserLoginDismissActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserLoginDismissActionEffectService
