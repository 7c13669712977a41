package com.galrotro.java.tracker

/** Callback interface for user action OnUserGeneratedContentUploadFlowShowAction */
interface OnUserGeneratedContentUploadFlowShowAction
