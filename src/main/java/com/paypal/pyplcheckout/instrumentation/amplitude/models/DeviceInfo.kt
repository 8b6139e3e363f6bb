package com.paypal.pyplcheckout.instrumentation.amplitude.models

/** The device's country and language codes, when known. */
internal data class DeviceInfo(
    val country: String?,
    val language: String?
)
