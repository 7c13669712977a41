package com.galrotro.java.tracker

/**
 * Effect service that OnUpgradeShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUpgradeShowActionEffectService
