package com.galrotro.api.gson
