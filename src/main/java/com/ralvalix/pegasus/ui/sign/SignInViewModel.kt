/*
 * Drives the sign-in screen. It switches sub-views through currentView, loads the country list and
 * picks a default country, and builds login request bodies, either from a typed phone number or
 * from a referrer. resume calls loadCountry, which does nothing while countryObserver already
 * holds a country. loadCountries reads the countries on the IO dispatcher and posts them on Main.
 * The default country comes from the SIM line number, then the network country, then the locale.
 * The referrer path may first ask the server for a phone number before it calls login.
 */
package com.ralvalix.pegasus.ui.sign

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.viewModelScope
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.user.UserInfo
import com.ralvalix.pegasus.data.network.response.SignInResponse
import com.ralvalix.pegasus.data.network.response.TermsPolicyResponse
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.Country
import com.mivitra.lib.library.QUpReferrer
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.lib.library.util.DeviceUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

class SignInViewModel @Inject constructor() : AppViewModel() {

	internal val mPhoneNumberUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
	/**
	 * Unfiltered copy of the country list that onQueryTextChange filters; it is only replaced on
	 * the main thread in loadCountries.
	 */
	internal val originCountries: ArrayList<Country> = ArrayList()
	val currentView = SingleLiveEvent<Int>()
	val countriesObserver = SingleLiveEvent<List<Country>>()
	val countryObserver = SingleLiveEvent<Country>()
	val phone = SingleLiveEvent<Array<String?>>()
	val loginObserver = SingleLiveEvent<Int>()
	val resumeObserver = SingleLiveEvent<Boolean>()

	companion object {
		const val ENTERED_PHONE_VIEW = 1
		const val VERIFY_CODE_VIEW = 2
		const val LIST_COUNTRY_VIEW = 3
		const val WELCOME_VIEW = 4
	}

	fun getTermsModel(): TermsPolicyResponse? {
		return repository.getTermsModel()
	}

	fun getServer(): String {
		return repository.getServer()
	}

	fun getUserInfo(): UserInfo? {
		return repository.getUserInfo()
	}

	fun isUpdateAppReminded(): Boolean {
		return repository.isUpdateAppReminded()
	}

	override fun resume(context: Context) {
		super.resume(context)
		loadCountry(context)
		resumeObserver.value = true
	}

	/**
	 * Returns true when it handles the press by moving from the verify-code or country-list view
	 * back to the phone view. It returns false for the welcome view, the phone view or an unset
	 * view, so the caller handles those.
	 */
	fun back(): Boolean {
		val viewId: Int? = currentView.value
		return if (viewId == VERIFY_CODE_VIEW || viewId == LIST_COUNTRY_VIEW) {
			showPhoneView()
			true
		} else {
			false
		}
	}

	private fun loadCountry(context: Context) {
		// Skipped while a country is set, so resuming does not overwrite the user's choice.
		// onRequestPermissionsResult nulls it to force a reload.
		if (countryObserver.value == null) {
			// initCountries may set countryObserver from stored values first; loadCountries then
			// keeps that country instead of detecting one.
			initCountries()
			loadCountries(context)
		}
	}

	fun showWelcomeView() {
		currentView.value = WELCOME_VIEW
	}

	fun showVerifyCode() {
		currentView.value = VERIFY_CODE_VIEW
	}

	fun showPhoneView() {
		currentView.value = ENTERED_PHONE_VIEW
	}

	fun showCountryView() {
		currentView.value = LIST_COUNTRY_VIEW
	}

	/**
	 * Case-insensitive substring match on the name, so an empty query yields every country.
	 */
	fun onQueryTextChange(newText: String) {
		val list = ArrayList<Country>()
		for (c in originCountries) {
			if (c.mName!!.toUpperCase().contains(newText.toUpperCase())) {
				list.add(c)
			}
		}
		countriesObserver.value = list
	}

	private fun loadCountries(context: Context) {
		CoroutineScope(Dispatchers.IO).launch {
			val result = DeviceUtils.loadCountries(context)
			val listCountries: ArrayList<Country> = result.first
			val mapCountries: SparseArray<ArrayList<Country>> = result.second
			// Observer values are set on the main thread.
			withContext(Dispatchers.Main) {
				originCountries.clear()
				originCountries.addAll(listCountries)
				countriesObserver.value = listCountries
				var country: Country? = countryObserver.value
				if (country == null) {
					val countryISO = getCountryRegionFromPhone(context)
					// Region to calling code, for example "US" gives 1, whose entries in
					// mapCountries are searched for the one with priority 0. An unknown region
					// gives 0.
					val countryCode: Int = mPhoneNumberUtil.getCountryCodeForRegion(countryISO)
					val countries: List<Country>? = mapCountries[countryCode]
					if (countries != null) {
						country = countries.firstOrNull {
							it.mPriority == 0
						}
						if (country == null) {
							countryObserver.value = country
							return@withContext
						}
					} else {
						// No countries for that calling code, so a country built from app
						// resources is used instead.
						country = Country(context.getString(R.string.country_line), context.resources.getInteger(R.integer.country_num))
					}
				}
				countryObserver.value = country
			}
		}
	}

	/**
	 * Parse number from input string
	 * @param phoneNumber input string
	 * @return Region Code country ISO
	 */
	private fun parseNumber(phoneNumber: String?): String? {
		// With a null default region, parse only accepts numbers in international form with a
		// leading plus. Other input throws NumberParseException, which ends in null.
		if (phoneNumber == null) return null
		val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
		val numberExample: Phonenumber.PhoneNumber
		try {
			numberExample = phoneUtil.parse(phoneNumber, null)
			return phoneUtil.getRegionCodeForNumber(numberExample)
		} catch (e: NumberParseException) {
			// An unparseable number yields no region
		}
		return null
	}

	/**
	 * Method to get Country Region via phone number
	 * @param context context
	 */
	internal fun getCountryRegionFromPhone(context: Context): String? {
		var theTelephonyManager: TelephonyManager? = null
		// Telephony data is read only when READ_PHONE_STATE is granted. Otherwise the manager
		// stays null and the locale decides.
		if (!DeviceUtils.isNotGranted(context, Manifest.permission.READ_PHONE_STATE)) {
			theTelephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
		}
		var phoneNumber: String? = null
		if (theTelephonyManager != null) {
			val number = theTelephonyManager.line1Number
			// Empty line numbers and all-zero ones such as "0000" are not parsed.
			if (!TextUtils.isEmpty(number) && !Regex("^0*\$").matches(number)) {
				phoneNumber = parseNumber(number)
			}
		}
		// Priority is region from the line number, then network country ISO, then locale country.
		// The result is uppercased, for example "us" becomes "US", to match PhoneNumberUtil region
		// codes.
		var countryId: String? = phoneNumber
		if (countryId == null) {
			countryId = theTelephonyManager?.networkCountryIso
			if (countryId.isNullOrEmpty()) {
				countryId = context.resources.configuration.locale.country
			}
		}
		return countryId?.uppercase(Locale.ROOT)
	}

	private fun initCountries() {
		val result: Array<String?> = repository.getPhoneNumberAndCountry()
		if (result[0] != null) {
			// Index 1 of the stored pair is parsed as Country JSON; index 0 only gates whether
			// anything was stored.
			val country: Country = Gson().fromJson(result[1], Country::class.java)
			countryObserver.value = Country("${country.mName},${country.mCountryISO},${country.mCountryCode}", country.mNum)
			phone.value = result
		}
	}

	fun onCountryClick(country: Country) {
		countryObserver.value = country
		showPhoneView()
	}

	fun getReferrer(context: Context): Boolean {
		// Index 0 holds the referral token; indices 1 and 2 sit in the positions where signIn
		// passes the phone digits and the country ISO.
		val result: Array<String?> = QUpReferrer.getReferrer(context)
		if (!result[0].isNullOrEmpty()) {
			callApiGetUserInfo(context, result)
			return true
		}
		return false
	}

	private fun callApiGetUserInfo(context: Context, result: Array<String?>) {
		showLoading()
		var regId: String? = null
		if (DeviceUtils.checkPlayServices(context)) {
			// Get new device token
			try {
				regId = FirebaseInstanceId.getInstance().token
			} catch (tr: Throwable) {
				tr.printStackTrace()
			}
		}
		// If no push token was obtained, the device id is sent in its place.
		if (TextUtils.isEmpty(regId)) {
			// Fall back to the device id
			regId = DeviceUtils.getDeviceId(context)
		}
		val body = UserInfo.getUserLogin(context, result[1], result[2], regId!!, repository.getFleetId(), DeviceUtils.getDeviceId(context))
		// A referrer that already carries a number logs in directly; otherwise the server is asked
		// for the number behind the referral token.
		if (!result[1].isNullOrEmpty()) {
			login(body)
			return
		}
		body.put("referralToken", result[0])
		networkBoundResource2(
				viewModelScope,
				fetch = {
					repository.getUserByReferrerAsync(body)
				},
				success = {
					if (it.returnCode == 1) {
						// The referrer is saved without a number and loading stops whenever the
						// server gives no usable number.
						if (it.info == null || it.number == null) {
							closeLoading()
							QUpReferrer.saveReferrer(context)
						} else {
							// The number and country returned by the server are saved with the
							// referrer and added to the body as a phone object before login.
							QUpReferrer.saveReferrer(context, it.number, it.country)
							val phone = JSONObject()
							phone.put("country", it.country)
							phone.put("number", it.number)
							body.put("phone", phone)
							login(body)
						}
					} else {
						closeLoading()
						QUpReferrer.saveReferrer(context)
					}
				},
				error = {
					closeLoading()
				}
		)
	}

	/**
	 * Non-digits are stripped from phone, for example "(12) 345-67" becomes "1234567". The raw
	 * phone and the country JSON are stored before the request.
	 */
	fun signIn(phone: String, ime: String, regId: String, verifyCode: String?, backupVerifyCode: String?, context: Context) {
		val country: Country? = countryObserver.value
		val body = UserInfo.getUserLogin(
				context,
				Regex("""[^0-9]""").replace(phone, ""),
				country?.mCountryISO,
				regId,
				repository.getFleetId(),
				ime)
		body.put("verifyCode", verifyCode)
		body.put("backupVerifyCode", backupVerifyCode)
		val json = Gson().toJson(country)
		repository.addPhoneNumberAndCountry(phone, json)
		showLoading()
		login(body)
	}

	/**
	 * Both listener callbacks are empty, so loading is not closed here.
	 */
	private fun login(body: JSONObject) {
		repository.login(body, object : SignInResponse.Listener {
			override fun onSuccess(currentRev: String) {
				// do nothing
			}

			override fun onError(response: SignInResponse) {
				// do nothing
			}
		})
	}

	fun onRequestPermissionsResult(context: Context, permissions: Array<out String>, grantResults: IntArray) {
		// Acts only on the first grant result and only when no phone was stored. Clearing the
		// country makes loadCountry detect it again, now with telephony access.
		if (!permissions.isNullOrEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && repository.getPhoneNumberAndCountry()[0] == null) {
			// Permission granted: load the country again
			countryObserver.value = null
			loadCountry(context)
		}
	}
}
