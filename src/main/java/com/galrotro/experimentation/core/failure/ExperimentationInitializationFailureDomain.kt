package com.galrotro.experimentation.core.failure
