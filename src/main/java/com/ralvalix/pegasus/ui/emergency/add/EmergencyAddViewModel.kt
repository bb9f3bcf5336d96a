/*
 * Backs the screen for adding, editing and deleting an emergency contact and for choosing the
 * phone number's country. Save, update and delete each build a request map and run it through
 * networkBoundResource2 on viewModelScope. Each one shows loading first and closes it on success
 * or error, then reports the result through a SingleLiveEvent. Countries are read on the IO
 * dispatcher, kept in originCountries as the unfiltered source for search, and a default country
 * is picked from the SIM number, then the network country, then the device locale. currentView
 * switches between the country list (1) and the form (2).
 */
package com.ralvalix.pegasus.ui.emergency.add

import android.Manifest
import android.content.Context
import android.telephony.TelephonyManager
import androidx.lifecycle.viewModelScope
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.APIErrorResponse
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.user.PhoneFormat
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.Country
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.lib.library.util.DeviceUtils
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmergencyAddViewModel @Inject constructor(): AppViewModel() {
    val saveContactSuccess = SingleLiveEvent<Any>()
    /**
     * Holds a string resource id rather than the error itself. saveContact and updateContact both
     * use it, so the UI handles create and edit failures the same way.
     */
    val saveContactFailure = SingleLiveEvent<Int>()

    val deleteContactSuccess = SingleLiveEvent<Any>()
    /**
     * Unlike saveContactFailure, this receives the raw error object passed to the error callback.
     */
    val deleteContactFailure = SingleLiveEvent<Any>()

    val countriesObserver = SingleLiveEvent<List<Country>?>()
    val currentView = SingleLiveEvent<Int?>()
    val countryObserver = SingleLiveEvent<Country?>()
    val countryEdit = SingleLiveEvent<Country?>()
    private val mPhoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()

    /**
     * Full, unfiltered country list. onQueryTextChange always filters from here, so clearing the
     * query brings every country back.
     */
    private val originCountries = ArrayList<Country>()

    fun saveContact(phone: PhoneFormat, name: String, autoAlert: Boolean){
        showLoading()
        val addUrl = hashMapOf<String, Any>()
        addUrl["phone"] = phone
        addUrl["name"] = name
        addUrl["autoAlert"] = autoAlert
        networkBoundResource2(
                viewModelScope,
                fetch = {
                    repository.addContact(addUrl)
                },
                success = {
                    closeLoading()
                    saveContactSuccess.value = it
                },
                error = {
                    closeLoading()
                    if (it is APIErrorResponse) {
                        // Only these two API codes get specific messages. For example,
                        // "PhoneAlreadyExists" becomes error_contact_exist, while any other code
                        // falls through to error_server_unavailable.
                        saveContactFailure.value = when (it.code) {
                            "PhoneFormatInvalid" -> R.string.error_phone_number_invalid
                            "PhoneAlreadyExists" -> R.string.error_contact_exist
                            else -> R.string.error_server_unavailable
                        }
                    } else {
                        // Errors that are not APIErrorResponse, such as network failures, carry no
                        // code, so they get the generic message.
                        saveContactFailure.value = R.string.error_server_unavailable
                    }
                }
        )
    }

    fun updateContact(emergencyContact: EmergencyContact){
        showLoading()
        val addUrl = hashMapOf<String, Any>()
        // Precondition: the contact's phone must be non-null, because the !! throws otherwise.
        // showLoading has already run at that point.
        addUrl["phone"] = emergencyContact.phone!!
        addUrl["name"] = emergencyContact.name
        addUrl["autoAlert"] = emergencyContact.autoAlert
        // The same fields as saveContact plus _id, which selects the contact to update. The
        // outcome goes to the same save events.
        addUrl["_id"] = emergencyContact._id
        networkBoundResource2(
            viewModelScope,
            fetch = {
                repository.updateContact(addUrl)
            },
            success = {
                closeLoading()
                saveContactSuccess.value = it
            },
            error = {
                closeLoading()
                if (it is APIErrorResponse) {
                    saveContactFailure.value = when (it.code) {
                        "PhoneFormatInvalid" -> R.string.error_phone_number_invalid
                        "PhoneAlreadyExists" -> R.string.error_contact_exist
                        else -> R.string.error_server_unavailable
                    }
                } else {
                    saveContactFailure.value = R.string.error_server_unavailable
                }
            }
        )
    }

    fun deleteContact(id: String){
        showLoading()
        val deleteUrl = hashMapOf<String, Any>()
        // Only the id is sent, so the server identifies the contact by _id alone.
        deleteUrl["_id"] = id
        networkBoundResource2(
                viewModelScope,
                fetch = {
                    repository.removeContact(deleteUrl)
                },
                success = {
                    closeLoading()
                    deleteContactSuccess.value = it
                },
                error = {
                    closeLoading()
                    deleteContactFailure.value = it
                }
        )
    }

    fun onQueryTextChange(newText: String) {
        // Case-insensitive substring match, with both sides uppercased in the default locale. For
        // example, "spa" matches "Spain". An empty query matches every entry, because contains("")
        // is true.
        countriesObserver.value = originCountries.filter {
            it.mName!!.uppercase(Locale.getDefault()).contains(newText.uppercase(Locale.getDefault()))
        }
    }

    fun onCountryClick(country: Country) {
        // The chosen country is published before switching back to the form, so the form sees the
        // new selection.
        countryObserver.value = country
        showAddCountView()
    }

    private fun showAddCountView() {
        currentView.value = 2
    }

    fun showCountriesView() {
        currentView.value = 1
    }

    fun loadCountries(context: Context, countryCodeEdit: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
           val data =  DeviceUtils.loadCountries(context)
            val countries = data.first
            val mapCountries = data.second
            // Loading runs on IO, and the observers and originCountries are then updated on Main.
            withContext(Dispatchers.Main) {
                originCountries.clear()
                originCountries.addAll(countries)
                countriesObserver.value = countries

                // An existing selection is kept, and a default is computed only when nothing has
                // been chosen yet.
                var countryPhoneDefault: Country? = countryObserver.value
                if (countryPhoneDefault == null) {
                    val currentRegion = getCountryRegionFromPhone(context)
                    // Turns a region into a calling code, e.g. "ES" gives 34, which is then used
                    // as the key into mapCountries.
                    val code = mPhoneNumberUtil.getCountryCodeForRegion(currentRegion)
                    val countriesDefault = mapCountries[code]
                    countryPhoneDefault = if (countriesDefault != null) {
                        // Among the countries sharing a calling code, the one with mPriority 0 is
                        // the default. If none has it, the default is null.
                        countriesDefault.firstOrNull { country ->
                            country.mPriority == 0
                        }
                    } else {
                        // When no country is mapped to the code, a Country built from resources is
                        // used instead.
                        Country(
                            context.getString(R.string.country_line),
                            context.resources.getInteger(R.integer.country_num)
                        )
                    }
                }

                countryObserver.value = countryPhoneDefault

                // The same lookup is done for the region of the contact being edited. If the code
                // maps to countries but none has mPriority 0, return@let leaves countryEdit
                // unchanged.
                countryCodeEdit?.let {
                    var countryPhoneEdit: Country?
                    val code = mPhoneNumberUtil.getCountryCodeForRegion(countryCodeEdit)
                    val countriesDefault = mapCountries[code]
                    countryPhoneEdit = if (countriesDefault != null) {
                        countriesDefault.firstOrNull { country ->
                            country.mPriority == 0
                        } ?: return@let
                    } else {
                        Country(
                            context.getString(R.string.country_line),
                            context.resources.getInteger(R.integer.country_num)
                        )
                    }
                    countryEdit.value = countryPhoneEdit
                }
            }
        }
    }


     /**
      * Tries the SIM line number first, then networkCountryIso, then the locale country. The
      * result is uppercased, so "es" becomes "ES". With READ_PHONE_STATE denied, telephonyManager
      * is null and only the locale is used.
      */
     private fun getCountryRegionFromPhone(paramContext: Context): String? {
        val telephonyManager: TelephonyManager? = if (!DeviceUtils.isNotGranted(
                paramContext,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            paramContext.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        } else null
        var countryCode: String? = null
        if (telephonyManager != null) {
            val phoneNumberTelManager = telephonyManager.line1Number
            // Empty numbers and all-zero numbers such as "0000" are skipped and not parsed.
            if (!phoneNumberTelManager.isNullOrEmpty() && !phoneNumberTelManager.matches(Regex("^0*$"))) countryCode =
                parseNumber(phoneNumberTelManager)
        }
        if (countryCode == null) {
            // Also reached when the line number parsed to no region.
            countryCode = if (!telephonyManager?.networkCountryIso.isNullOrEmpty()) {
                telephonyManager?.networkCountryIso
            } else {
                // fall back to the country of the device locale
                val config = paramContext.resources.configuration
                val locale = config.locale
                locale.country
            }
        }
        return countryCode?.uppercase(Locale.ROOT)
    }

    override fun resume(context: Context) {
        super.resume(context)
        // Loads only when no country is selected, so returning to the screen does not overwrite
        // the user's choice.
        loadCountry(context)
    }

    private fun loadCountry(context: Context) {
        // Because countryObserver is set after loading, later resumes do nothing.
        if (countryObserver.value != null) return
            loadCountries(context)
    }

    /**
     * Parses with no default region, so only numbers in international form can resolve. A
     * NumberParseException, or a number with no known region, yields null, which sends the caller
     * to its fallbacks.
     */
    private fun parseNumber(paramString: String?): String? {
        if (paramString == null) {
            return null
        }
        val instance = PhoneNumberUtil.getInstance()
        try {
            val countryCodeAndNumber = instance.getRegionCodeForNumber(
                instance.parse(
                    paramString,
                    null
                )
            )
                ?: return null
            return countryCodeAndNumber
        } catch (e: NumberParseException) {
        }
        return null
    }
}
