/*
 * Runs the country picker view model against a lifecycle owner that plays the view. It prints each
 * state, event and error it observes, then drives a search, a selection and a close. Both
 * selection use cases share one store, so a selection written by one is what the other reads.
 * After each step the main looper is drained, so anything posted to the main thread is printed
 * before the next step.
 */
package com.paypal.pyplcheckout.ui.feature.address.viewmodel

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import checkout.CheckoutServer
import com.paypal.pyplcheckout.domain.address.FetchBillingAddressCountriesUseCase
import com.paypal.pyplcheckout.domain.address.GetSelectedCountryUseCase
import com.paypal.pyplcheckout.domain.address.SetSelectedCountryUseCase
import com.paypal.pyplcheckout.instrumentation.amplitude.models.DeviceInfo
import com.paypal.pyplcheckout.ui.string.StringLoader
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The country picker's example: it plays the view, prints all it observes, then searches, selects
 * a country and closes. -Dcountry and -Dlanguage set the device's codes.
 */
@RunWith(RobolectricTestRunner::class)
class CountryPickerExample {

    @Test
    fun run() {
        val store = MutableStateFlow<SelectedCountryUseCaseResult>(SelectedCountryUseCaseResult.None)
        // When -Dcountry or -Dlanguage is not given, System.getProperty gives null and DeviceInfo
        // gets a null code.
        val viewModel = CountryPickerViewModel(
            FetchBillingAddressCountriesUseCase(CheckoutServer()),
            SetSelectedCountryUseCase(store),
            GetSelectedCountryUseCase(store),
            DeviceInfo(System.getProperty("country"), System.getProperty("language")),
            StringLoader(RuntimeEnvironment.getApplication())
        )
        val view = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // Added before the state moves, so the view model sees the lifecycle start.
        view.lifecycle.addObserver(viewModel)
        // Observers attach at CREATED. LiveData delivers only once the owner is at least STARTED,
        // so nothing prints until the state reaches RESUMED.
        view.lifecycle.currentState = Lifecycle.State.CREATED
        viewModel.countryPickerState.observe(view) { state -> println("state: $state") }
        viewModel.countryPickerEvent.observe(view) { event -> println("event: $event") }
        viewModel.errorMessage.observe(view) { error -> println("error: $error") }
        view.lifecycle.currentState = Lifecycle.State.RESUMED
        // Drains the main looper so the values posted so far are printed.
        idle()

        println("> search \"uni\"")
        viewModel.onSearchTextChanged("uni")
        idle()
        println("> select DE")
        viewModel.selectCountry("DE")
        idle()
        println("> close")
        viewModel.close()
        idle()
    }

    /**
     * Robolectric's paused main looper runs posted tasks only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
