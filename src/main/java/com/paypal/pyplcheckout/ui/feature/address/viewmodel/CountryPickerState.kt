/*
 * Initial until the countries load, then Display with the countries shown after search filtering.
 */
package com.paypal.pyplcheckout.ui.feature.address.viewmodel

import com.paypal.pyplcheckout.data.model.pojo.Territory

internal sealed class CountryPickerState {
    data object Initial : CountryPickerState()
    data class Display(val countries: List<Territory>) : CountryPickerState()
}
