package com.galrotro.domain.common.failure.domain
