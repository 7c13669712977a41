package com.galrotro.kotlin.extensions
