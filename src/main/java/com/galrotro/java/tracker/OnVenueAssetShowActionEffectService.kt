package com.galrotro.java.tracker

/**
 * Effect service that OnVenueAssetShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnVenueAssetShowActionEffectService
