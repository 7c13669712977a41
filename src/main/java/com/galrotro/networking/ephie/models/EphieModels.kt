package com.galrotro.networking.ephie.models
