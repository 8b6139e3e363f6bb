package com.paypal.pyplcheckout.domain.address

import com.paypal.pyplcheckout.ui.feature.address.viewmodel.SelectedCountryUseCaseResult
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

/** Stores the chosen country in the store it shares with [GetSelectedCountryUseCase]. */
internal class SetSelectedCountryUseCase @Inject constructor(
    private val selectedCountry: MutableStateFlow<SelectedCountryUseCaseResult>
) {

    operator fun invoke(countryCode: String) {
        selectedCountry.value = SelectedCountryUseCaseResult.UserSelectedCountry(countryCode)
    }
}
