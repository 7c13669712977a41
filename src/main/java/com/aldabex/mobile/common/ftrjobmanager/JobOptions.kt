package com.aldabex.mobile.common.ftrjobmanager

/**
 * Describes a job for FTRJobManager; FTRJobOptions is the implementation it runs.
 */
interface JobOptions
