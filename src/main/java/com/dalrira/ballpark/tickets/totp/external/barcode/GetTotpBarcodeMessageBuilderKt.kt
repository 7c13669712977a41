package com.dalrira.ballpark.tickets.totp.external.barcode
