/*
 * Events the picker emits once. Selecting a country or closing sends Close.
 */
package com.paypal.pyplcheckout.ui.feature.address.viewmodel

internal sealed class CountryPickerEvent {
    data object Close : CountryPickerEvent()
}
