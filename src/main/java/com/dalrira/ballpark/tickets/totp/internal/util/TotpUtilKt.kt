package com.dalrira.ballpark.tickets.totp.internal.util
