// Stand-in for the checkout server's billing-countries query (a billing service, not rebuilt): it
// answers the ISO countries of java.util.Locale, named in the language and country asked for.
package checkout

import com.paypal.pyplcheckout.data.model.pojo.Territory
import com.paypal.pyplcheckout.instrumentation.constants.PEnums
import java.util.Locale

internal class CheckoutServer {

    /** Refuses, with IllformedLocaleException, a language or country code that is malformed. */
    fun billingCountries(country: String, language: String, stateName: PEnums.StateName): List<Territory> {
        val locale = Locale.Builder().setLanguage(language).setRegion(country).build()
        return Locale.getISOCountries()
            .map { code -> Territory(code, Locale("", code).getDisplayCountry(locale)) }
            .sortedBy { territory -> territory.name }
    }
}
