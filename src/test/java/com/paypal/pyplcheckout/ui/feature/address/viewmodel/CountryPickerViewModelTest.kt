/*
 * Pins the country picker view model's behaviour against a real chain of use cases. The checkout
 * server answers the ISO countries from java.util.Locale, named in the requested language and
 * sorted by name. One store backs both selection use cases. Each view model gets its own device
 * codes and is driven through a lifecycle owner that plays the view. It is then read through its
 * LiveData after the main looper is drained.
 */
package com.paypal.pyplcheckout.ui.feature.address.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import checkout.CheckoutServer
import com.paypal.pyplcheckout.R
import com.paypal.pyplcheckout.data.model.pojo.Territory
import com.paypal.pyplcheckout.domain.address.FetchBillingAddressCountriesUseCase
import com.paypal.pyplcheckout.domain.address.GetSelectedCountryUseCase
import com.paypal.pyplcheckout.domain.address.SetSelectedCountryUseCase
import com.paypal.pyplcheckout.instrumentation.amplitude.models.DeviceInfo
import com.paypal.pyplcheckout.ui.string.StringLoader
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CountryPickerViewModelTest {

    /**
     * Shared by the set and get use cases, so a test can read back what selectCountry wrote.
     */
    private val store = MutableStateFlow<SelectedCountryUseCaseResult>(SelectedCountryUseCaseResult.None)
    private val view = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this)
    }

    /**
     * With no codes given, the tests expect English country names.
     */
    private fun viewModel(country: String? = null, language: String? = null) = CountryPickerViewModel(
        FetchBillingAddressCountriesUseCase(CheckoutServer()),
        SetSelectedCountryUseCase(store),
        GetSelectedCountryUseCase(store),
        DeviceInfo(country, language),
        StringLoader(RuntimeEnvironment.getApplication())
    )

    /**
     * Adds the view model as an observer, moves the lifecycle to RESUMED, then drains the looper
     * so the fetched countries have been posted.
     */
    private fun CountryPickerViewModel.created() = apply {
        view.lifecycle.addObserver(this)
        view.lifecycle.currentState = Lifecycle.State.RESUMED
        idle()
    }

    /**
     * Throws ClassCastException while the state is still Initial.
     */
    private fun CountryPickerViewModel.shown() =
        (countryPickerState.value as CountryPickerState.Display).countries

    /**
     * Observes with the resumed view as owner, so Close events posted after this call are
     * recorded.
     */
    private fun CountryPickerViewModel.events() =
        mutableListOf<CountryPickerEvent>().also { events -> countryPickerEvent.observe(view) { events += it } }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadsCountriesOnCreateInDeviceLanguage() {
        val english = viewModel()
        assertEquals(CountryPickerState.Initial, english.countryPickerState.value)
        english.created()
        // Display holds every ISO country, for example Germany under DE, in name order.
        assertEquals(Locale.getISOCountries().size, english.shown().size)
        assertTrue(Territory("DE", "Germany") in english.shown())
        assertEquals(english.shown().sortedBy { it.name }, english.shown())

        // Device codes DE and de name the countries in German.
        assertTrue(Territory("DE", "Deutschland") in viewModel("DE", "de").created().shown())
    }

    @Test
    fun failedFetchPostsGenericNetworkError() {
        // Locale.Builder rejects this language, so runCatching turns the fetch into a failure. The
        // test then expects the generic network error, with the state still Initial.
        val viewModel = viewModel(language = "not a language").created()
        assertEquals(
            RuntimeEnvironment.getApplication().getString(R.string.paypal_checkout_generic_network_error),
            viewModel.errorMessage.value
        )
        assertEquals(CountryPickerState.Initial, viewModel.countryPickerState.value)
    }

    @Test
    fun searchFiltersByNamePrefixInAnyCase() {
        val viewModel = viewModel()
        // Before creation no countries are loaded, so searching leaves the state Initial.
        viewModel.onSearchTextChanged("uni")
        idle()
        assertEquals(CountryPickerState.Initial, viewModel.countryPickerState.value)

        viewModel.created()
        viewModel.onSearchTextChanged("uNI")
        idle()
        // Matching ignores case: uNI keeps three names, shown in name order.
        assertEquals(listOf("AE", "GB", "US"), viewModel.shown().map { it.code })
        viewModel.onSearchTextChanged("germ")
        idle()
        assertEquals(listOf(Territory("DE", "Germany")), viewModel.shown())
    }

    @Test
    fun selectCountryStoresItResetsSearchAndClosesOnce() {
        val viewModel = viewModel().created()
        val events = viewModel.events()
        viewModel.onSearchTextChanged("germ")
        // The search text is set first, so the full list after selecting shows that the search was
        // reset.
        viewModel.selectCountry("DE")
        idle()

        assertEquals(SelectedCountryUseCaseResult.UserSelectedCountry("DE"), runBlocking {
            GetSelectedCountryUseCase(store)().first()
        })
        assertEquals(Locale.getISOCountries().size, viewModel.shown().size)
        assertEquals(listOf(CountryPickerEvent.Close), events)
        // A second observer attached after the event gets nothing, so Close is delivered only
        // once.
        assertEquals(listOf<CountryPickerEvent>(), viewModel.events().also { idle() })
    }

    @Test
    fun closeResetsSearchAndClosesOnce() {
        val viewModel = viewModel().created()
        val events = viewModel.events()
        // The full list after close shows that the search text germ was cleared.
        viewModel.onSearchTextChanged("germ")
        viewModel.close()
        idle()

        assertEquals(Locale.getISOCountries().size, viewModel.shown().size)
        assertEquals(listOf(CountryPickerEvent.Close), events)
    }
}
