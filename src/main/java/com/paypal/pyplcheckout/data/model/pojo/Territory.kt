package com.paypal.pyplcheckout.data.model.pojo

/** A country a billing address may be in: its ISO code and its display name. */
internal data class Territory(
    val code: String,
    val name: String
)
