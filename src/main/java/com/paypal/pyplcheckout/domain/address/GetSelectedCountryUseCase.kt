package com.paypal.pyplcheckout.domain.address

import com.paypal.pyplcheckout.ui.feature.address.viewmodel.SelectedCountryUseCaseResult
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Gives None until a country is chosen, then the latest choice. */
internal class GetSelectedCountryUseCase @Inject constructor(
    private val selectedCountry: MutableStateFlow<SelectedCountryUseCaseResult>
) {

    operator fun invoke(): Flow<SelectedCountryUseCaseResult> = selectedCountry
}
