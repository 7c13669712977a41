package com.galrotro.java.tracker

/**
 * Effect service that OnUserGeneratedContentUploadFlowSubmitErrorActionEffectService_Factory binds; the factory reads only the type.
 */
class OnUserGeneratedContentUploadFlowSubmitErrorActionEffectService
