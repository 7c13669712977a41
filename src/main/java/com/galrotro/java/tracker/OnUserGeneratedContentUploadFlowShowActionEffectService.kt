package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowShowActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowShowActionEffectService
