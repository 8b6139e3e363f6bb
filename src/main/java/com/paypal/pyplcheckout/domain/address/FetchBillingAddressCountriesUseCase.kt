package com.paypal.pyplcheckout.domain.address

import checkout.CheckoutServer
import com.paypal.pyplcheckout.data.model.pojo.Territory
import com.paypal.pyplcheckout.instrumentation.constants.PEnums
import javax.inject.Inject

internal class FetchBillingAddressCountriesUseCase @Inject constructor(
    private val checkoutServer: CheckoutServer
) {

    /**
     * Asks the checkout server for the countries a billing address may be in, named in the given
     * language. A failed call becomes a failure.
     */
    suspend operator fun invoke(
        country: String,
        language: String,
        stateName: PEnums.StateName
    ): Result<List<Territory>> = runCatching {
        checkoutServer.billingCountries(country, language, stateName)
    }
}
