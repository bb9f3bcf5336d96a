/*
 * Holds app-wide settings: per-environment server address sets, the locales the app supports, and
 * country-name lookups built from the JDK's ISO region table. Locale choice compares only the
 * language of the device default against the supported list, so any regional variant of a
 * supported language is accepted. Both country functions rebuild and sort the full region list on
 * every call. That lets getCountryISO map a name returned by getCountries back to its two-letter
 * code.
 */
package com.mivitra.lib.library

import android.content.Context
import com.mivitra.lib.BuildConfig
import com.mivitra.lib.library.util.DeviceUtils
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.Locale
import kotlin.jvm.JvmStatic

object Constants {
    const val DATABASE_VERSION = 464530

    /**
     * Order matters for getSupportLocale2, which returns the first entry whose language matches. A
     * Spanish device in any region therefore gets es_ES rather than the later country-less es
     * entry, and an English device always gets en_US, never en_GR.
     */
    private val locales = arrayOf(
            // English - United States
            Locale.US,
            // Spanish - Spain
            Locale("es", "ES"),
            // English - Greeek
            Locale("en", "GR"),
            //Portuguese - Brazil
            Locale("pt", "BR"),
            //French
            Locale.FRANCE,
            //Bahasa
            Locale("in", "ID"),
            //German
            Locale.GERMANY,
            //Vietnamese
            Locale("vi", ""),
            //Greek
            Locale("el", "GR"),
            //Arabic
            Locale("ar", ""),
            //Russian
            Locale("ru", ""),
            //Chinese
            Locale("zh", "CN"),
            //Chinese (Taiwan)
            Locale("zh", "TW"),
            //Italian
            Locale("it", ""),
            //Urdu
            Locale("ur", ""),
            //Spanish - other
            Locale("es", ""),
            //Romanian
            Locale("ro", "")
    )

    val countryCodes = arrayOf("FR", "CH", "DE", "SE", "AT", "LU", "GR", "ES", "IT", "BE")

    /**
     * Every environment array holds five entries in the same positional order. The first entry
     * switches between two socket hosts on BuildConfig.SOCKET_V2, and that choice is fixed when
     * this object is first initialised.
     */
    private val local = arrayOf(if (BuildConfig.SOCKET_V2) "http://192.168.2.85:1339" else "http://192.168.2.85:1337", "http://192.168.2.85:1333", "http://192.168.2.85:9090/datasilo-test", "http://192.168.2.85:7395", "http://192.168.2.85:8001/api")
    private val lab = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket.lab.sample-vn.example:443" else "https://dispatcher.lab.sample-vn.example:443", "https://maps.lab.sample-vn.example:443", "http://report.lab.sample-vn.example/datasilo", "https://driversignup.lab.sample-vn.example", "http://203.0.113.10/api")
    private val beta = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket.beta.sample-vn.example:443" else "https://dispatch.beta.sample-vn.example:443", "https://maps.beta.sample-vn.example:443", "https://report.sample-world.example/rs", "https://driversignup.beta.sample-vn.example", "https://menu-apis.beta.sample-vn.example/api")
    private val qup = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket.sample-world.example:443" else "https://dispatch.sample-world.example:443", "https://maps.sample-world.example:443", "https://reportapis.sample-world.example/rs", "https://driversignup.sample-world.example", "https://menu-apis.sample-world.example/api")
    private val asap = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket.lab.sample-vn.example:443" else "https://dispatch-vn.sample-world.example:443", "https://maps-vn.sample-world.example:443", "https://report-tenant-b.sample-world.example/rs", "", "")
    private val avis = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket-tenant-a.sample-world.example:443" else "https://dispatch-tenant-a.sample-world.example:443", "https://maps-tenant-a.sample-world.example:443", "https://report-tenant-a.sample-world.example/rs", "https://driversignup-tenant-a.sample-world.example", "https://menu-apis-tenant-a.sample-world.example/api")
    private val sing = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket-sea.sample-world.example:443" else "https://dispatch-sea.sample-world.example:443", "https://maps-sea.sample-world.example:443", "https://report-sea.sample-world.example/rs", "https://driversignup.partner-asia.example", "https://menu-apis-sea.sample-world.example/api")
    private val me = arrayOf(if (BuildConfig.SOCKET_V2) "https://socket-me.sample-world.example:443" else "https://dispatch-me.sample-world.example:443", "https://maps-me.sample-world.example:443", "https://report-me.sample-world.example/rs", "https://driversignup-me.sample-world.example", "https://menu-apis-me.sample-world.example/api")

    /**
     * Builds a new map on each read, but the arrays inside are the shared fields themselves.
     * LinkedHashMap keeps insertion order, so iteration yields local, lab, beta, aws, asap, avis,
     * sea, me.
     */
    val services: LinkedHashMap<String, Array<String>> get() {
        val services: LinkedHashMap<String, Array<String>> = LinkedHashMap()
        services["local"] = local
        services["lab"] = lab
        services["beta"] = beta
        services["aws"] = qup
        services["asap"] = asap
        services["avis"] = avis
        services["sea"] = sing
        services["me"] = me
        return services
    }

    /**
     * Returns the device default with its own region when its language is in the list, else
     * Locale.US. For example, fr_CA stays fr_CA, while ja_JP yields en_US.
     */
    val supportLocale: Locale get() {
        for (i in locales.indices) {
            if (locales[i].language == Locale.getDefault().language) {
                return Locale.getDefault()
            }
        }
        return Locale.US
    }

    /**
     * Unlike supportLocale, returns the matching list entry itself, so the region comes from the
     * list: de_AT becomes de_DE and en_GB becomes en_US.
     */
    private fun getSupportLocale2(): Locale {
        for (i in locales.indices) {
            if (locales[i].language == Locale.getDefault().language) {
                return locales[i]
            }
        }
        return Locale.US
    }

    /**
     * Produces language_country, or the bare language when the chosen entry has no region: pt_BR
     * gives "pt_BR" and ru gives "ru".
     */
    fun getLanguage(): String {
        val l = getSupportLocale2()
        return if (l.country.isNullOrEmpty()) l.language else l.language + "_" + l.country
    }

    /**
     * Returns display names for every ISO region that has a non-empty three-letter code,
     * two-letter code and name, sorted by name.
     */
    fun getCountries(): List<String> {
        val countriesRet = mutableListOf<String>()
        val countries = mutableListOf<Country>()
        val iso = Locale.getISOCountries()
        for (countryCode in iso) {
            // displayCountry is rendered in the default display locale, not in the "en" of this
            // Locale. The names, and the matching in getCountryISO, therefore follow the device
            // language.
            val l = Locale("en", countryCode)
            val iso3 = l.isO3Country
            val code = l.country
            val name = l.displayCountry
            if ("" != iso3 && "" != code && "" != name) {
                countries.add(Country(iso3, code, name))
            }
        }
        // String.compareTo orders by UTF-16 code, so names starting with an accented letter, such
        // as Å, sort after every name starting with Z.
        Collections.sort(countries, CountryComparator())
        for (country in countries) {
            countriesRet.add(country.name)
        }
        return countriesRet
    }

    /**
     * Matches the name exactly and case-sensitively against the same list getCountries builds.
     * Returns the first match's two-letter code, or null when no name matches.
     */
    @JvmStatic
    fun getCountryISO(countryName: String): String? {
        val countries = mutableListOf<Country>()
        val iso = Locale.getISOCountries()
        for (countryCode in iso) {
            val l = Locale("en", countryCode)
            val iso3 = l.isO3Country
            val code = l.country
            val name = l.displayCountry
            if ("" != iso3 && "" != code && "" != name) {
                countries.add(Country(iso3, code, name))
            }
        }
        Collections.sort(countries, CountryComparator())
        return countries.firstOrNull { it.name == countryName }?.code
    }

    /**
     * Sorts by name only, so two regions with the same display name keep the order stable sorting
     * gives them.
     */
    private class CountryComparator : Comparator<Country> {
        override fun compare(c1: Country, c2: Country): Int {
            return c1.name.compareTo(c2.name)
        }
    }

    /**
     * This nested Country shadows com.mivitra.lib.library.Country everywhere inside Constants.
     */
    private class Country internal constructor(val iso: String, val code: String, val name: String) {
        override fun toString(): String {
            return iso + " - " + code + " - " + name
        }
    }

    /**
     * The en/GR test does not depend on the loop index, so on the first pass an English device
     * whose DeviceUtils country is GR gets en_GR. Otherwise the result equals supportLocale.
     */
    fun getSupportLocale(context: Context): Locale {
        for (i in locales.indices) {
            if (Locale.getDefault().language == "en" && "GR" == DeviceUtils.getCountry(context)) {
                return Locale("en", "GR")
            }
            if (locales[i].language == Locale.getDefault().language) {
                return Locale.getDefault()
            }
        }
        return Locale.US
    }
}
