/*
 * Drives a country picker screen. When the lifecycle owner is created, it fetches the
 * billing-address territories for the device's country and language, and it subscribes to the
 * stored selected country. The full list is kept apart from a prefix-filtered copy, and search
 * text changes rewrite that copy into the Display state. Selecting a country or closing both clear
 * the search and emit a one-shot Close event. The state leaves Initial only after a fetch succeeds
 * with data, while a failed fetch posts a generic network error string instead.
 */
package com.paypal.pyplcheckout.ui.feature.address.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.paypal.pyplcheckout.R
import com.paypal.pyplcheckout.data.model.pojo.Territory
import com.paypal.pyplcheckout.domain.address.FetchBillingAddressCountriesUseCase
import com.paypal.pyplcheckout.domain.address.GetSelectedCountryUseCase
import com.paypal.pyplcheckout.domain.address.SetSelectedCountryUseCase
import com.paypal.pyplcheckout.instrumentation.amplitude.models.DeviceInfo
import com.paypal.pyplcheckout.instrumentation.constants.PEnums
import com.paypal.pyplcheckout.ui.string.StringLoader
import com.paypal.pyplcheckout.ui.utils.MutableLiveState
import com.paypal.pyplcheckout.ui.utils.SingleLiveEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class CountryPickerViewModel @Inject constructor(
    private val fetchBillingAddressCountriesUseCase: FetchBillingAddressCountriesUseCase,
    private val setSelectedCountryUseCase: SetSelectedCountryUseCase,
    private val getSelectedCountryUseCase: GetSelectedCountryUseCase,
    private val deviceInfo: DeviceInfo,
    private val stringLoader: StringLoader
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the unfiltered territories from the last successful fetch, and search filtering reads
     * its current value, so a search made before loading finishes gets null.
     */
    private val _countries = MutableLiveData<List<Territory>>()
    private val _countriesToDisplay = MutableLiveData<List<Territory>>()
    private val _selectedCountry = MutableLiveData<String>()
    private val _searchText = MutableLiveData<CharSequence>()

    private val _countryPickerEvent = SingleLiveEvent<CountryPickerEvent>()
    val countryPickerEvent: LiveData<CountryPickerEvent> = _countryPickerEvent

    private val _countryPickerState =
        MutableLiveState<CountryPickerState>(CountryPickerState.Initial)
    val countryPickerState: LiveData<CountryPickerState> = _countryPickerState

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> get() = _errorMessage

    override fun onCreate(owner: LifecycleOwner) {
        fetchCountries()
        collectSelectedCountry()
    }

    /**
     * collectLatest drops the handling of an earlier emission when a newer one arrives, and
     * viewModelScope stops collection when the ViewModel is cleared.
     */
    private fun collectSelectedCountry() = viewModelScope.launch {
        getSelectedCountryUseCase().collectLatest { selectedCountry ->
            when (selectedCountry) {
                is SelectedCountryUseCaseResult.None -> {
                    // no-op
                }

                is SelectedCountryUseCaseResult.UserSelectedCountry -> {
                    // Only user-made selections are mirrored, so a None result leaves the previous
                    // value in place.
                    _selectedCountry.postValue(selectedCountry.country)
                }
            }
        }
    }

    fun onSearchTextChanged(searchText: CharSequence) {
        _searchText.postValue(searchText)

        // Uses a case-insensitive prefix match on the name, so the search "un" keeps "United
        // States" but drops "Tunisia".
        val countriesToDisplay = _countries.value?.filter { territory ->
            territory.name.startsWith(searchText, ignoreCase = true)
        }
        _countriesToDisplay.postValue(countriesToDisplay)

        _countryPickerState.update { state ->
            when (state) {
                // With no loaded list there is nothing to filter, so the state stays Initial and
                // the filtered result is not shown.
                CountryPickerState.Initial -> {
                    CountryPickerState.Initial
                }

                is CountryPickerState.Display -> {
                    // A null filter result, which means no countries are loaded yet, becomes an
                    // empty list.
                    state.copy(countriesToDisplay ?: listOf())
                }
            }
        }
    }

    fun selectCountry(countryCode: String) {
        setSelectedCountryUseCase(countryCode)
        resetSearchText()
        _countryPickerEvent.postValue(CountryPickerEvent.Close)
    }

    private fun fetchCountries() {
        viewModelScope.launch {
            with(
                fetchBillingAddressCountriesUseCase(
                    deviceInfo.country ?: DEFAULT_SELECTED_COUNTRY,
                    deviceInfo.language ?: "en",
                    PEnums.StateName.NATIVE_ADD_CARD,
                )
            ) {
                // Takes the fetch result as the receiver and hands its success flag and value on.
                updateCountries(isSuccess, getOrNull())
            }
        }
    }

    private fun updateCountries(isSuccess: Boolean, data: List<Territory>?) {
        if (isSuccess) {
            // A success carrying null data changes nothing, with no state update and no error.
            data?.let { territories ->
                _countries.postValue(territories)
                _countriesToDisplay.postValue(territories)
                _countryPickerState.update { state ->
                    when (state) {
                        // The first success switches to Display, and later ones only replace the
                        // list through copy.
                        CountryPickerState.Initial -> CountryPickerState.Display(territories)
                        is CountryPickerState.Display -> state.copy(territories)
                    }
                }
            }
        } else {
            _errorMessage.postValue(
                stringLoader.getString(R.string.paypal_checkout_generic_network_error)
            )
        }
    }

    private fun resetSearchText() {
        // Every name starts with the empty string, so this restores the full list as the displayed
        // one.
        onSearchTextChanged(EMPTY_STRING)
    }

    fun close() {
        resetSearchText()
        _countryPickerEvent.postValue(CountryPickerEvent.Close)
    }

    companion object {
        /**
         * This is the fetch's country when the device reports none, and the language falls back to
         * "en" in the same way.
         */
        private const val DEFAULT_SELECTED_COUNTRY = "US"
        private const val EMPTY_STRING = ""
    }
}
