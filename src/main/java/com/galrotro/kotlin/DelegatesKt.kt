package com.galrotro.kotlin
