package com.galrotro.domain.common.model.transfers
