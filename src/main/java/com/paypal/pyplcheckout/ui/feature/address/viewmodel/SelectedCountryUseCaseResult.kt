/*
 * The choice held in the shared store: None, or the chosen country code.
 */
package com.paypal.pyplcheckout.ui.feature.address.viewmodel

internal sealed class SelectedCountryUseCaseResult {
    data object None : SelectedCountryUseCaseResult()
    data class UserSelectedCountry(val country: String) : SelectedCountryUseCaseResult()
}
