/*
 * Private interface that extends PerformerDagger without adding members, so it is visible only
 * within its own source file.
 */
package com.galrotro.performer.di

private interface PerformerDaggerGeneratedImplMarker : PerformerDagger
