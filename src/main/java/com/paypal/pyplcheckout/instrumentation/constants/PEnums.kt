package com.paypal.pyplcheckout.instrumentation.constants

internal object PEnums {

    /** The checkout screen a call is made from. */
    enum class StateName {
        NATIVE_ADD_CARD
    }
}
