package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowClickActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowClickActionEffectService
