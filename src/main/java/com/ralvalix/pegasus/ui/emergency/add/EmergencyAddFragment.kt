/*
 * Runs the screen that adds or edits an emergency contact: a form with name, phone, calling code
 * and an auto-alert switch, plus a searchable country list. Taps and text changes go to the
 * presenter. Its LiveData values come back through observers here. currentView switches between
 * the list and the form, the country observers set the code, the flag and a phone input filter,
 * and a save or delete success finishes the activity with RESULT_OK. Edit mode starts when an
 * emergencyContact is injected: the fields are prefilled, the delete row is shown, and Save calls
 * updateContact instead of saveContact. Each input listener calls enableSave, which shows the Save
 * item only while both name and phone hold non-blank text.
 */
package com.ralvalix.pegasus.ui.emergency.add

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.EmergencyContact
import com.ralvalix.pegasus.data.model.user.PhoneFormat
import com.ralvalix.pegasus.ui.sign.CountryAdapter
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessage
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.slideFromBottom
import com.ralvalix.pegasus.util.slideFromLeft
import com.ralvalix.pegasus.util.slideFromRight
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.Country
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.lib.ui.PhoneTextWatcher
import kotlinx.android.synthetic.main.emergency_add_frag.*
import java.util.Locale
import javax.inject.Inject

@ActivityScoped
class EmergencyAddFragment @Inject constructor() : AppFragment2<EmergencyAddViewModel>() {
    /**
     * A non-null value puts the screen in edit mode in onViewCreated. updateContact changes this
     * same object in place.
     */
    @JvmField
    @Inject
    var emergencyContact: EmergencyContact? = null

    private lateinit var mAdapter: CountryAdapter
    private lateinit var watcher: PhoneTextWatcher
    private var menuSave: MenuItem? = null
    /**
     * The country last applied by initCountryCode or tapped in the list. The save and update paths
     * read its ISO code and calling code.
     */
    private var country: Country? = null
    private var isEdit = false
    /**
     * Set by a tap in the list so countryObserver applies the choice even in edit mode. The
     * observer clears it after one use.
     */
    private var isSelectCountry = false

    override fun getDefaultLayout(): Int {
        return R.layout.emergency_add_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Fires enableSave as the phone text changes. initCountryCode later gives it a calling
        // code.
        watcher = PhoneTextWatcher {
            enableSave()
        }
        edtContactName.addTextChange { enableSave() }
        edtPhoneNumber.addTextChange { enableSave() }
        edtPhoneNumber.addTextChangedListener(watcher)

        mAdapter = CountryAdapter(requireContext())
        lvCountry.adapter = mAdapter

        presenter?.apply {
            countriesObserver.observe(this@EmergencyAddFragment, Observer {
                if (it != null) {
                    mAdapter.clear()
                    mAdapter.addAll(it)
                    mAdapter.notifyDataSetChanged()
                }
            })

            // In add mode every non-null country is applied. In edit mode one is applied only
            // after a list tap, so the contact's own country from countryEdit stays until the user
            // picks another.
            countryObserver.observe(this@EmergencyAddFragment, Observer {
                when {
                    it != null && !isEdit -> initCountryCode(it)
                    it != null && isSelectCountry -> {
                        initCountryCode(it)
                        isSelectCountry = false
                    }
                }
            })

            currentView.observe(this@EmergencyAddFragment, Observer {
                // 1: country list, 2: contact form
                when (it!!) {
                    1 -> {
                        setTitle(getString(R.string.register_select_a_country))
                        showTitle()
                        (countryView as ConstraintLayout).slideFromLeft()
                        showKeyboard(search_src_text)
                        setDisplayHomeAsUpEnabled(true)
                        countryView.visibility()
                        cslAddContact.gone()
                    }
                    2 -> {
                        setTitle(getString(R.string.emergency_contacts))
                        showTitle()
                        setDisplayHomeAsUpEnabled(true)
                        // The form slides in from the right when it replaces the country list, and
                        // from the bottom otherwise.
                        if (countryView.visibility == View.VISIBLE) {
                            cslAddContact.slideFromRight()
                        } else {
                            cslAddContact.slideFromBottom()
                        }
                        countryView.gone()
                        cslAddContact.visibility()
                    }
                }
            })

            // Saving and deleting end the same way: the activity finishes with RESULT_OK.
            saveContactSuccess.observe(this@EmergencyAddFragment, Observer {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            })

            saveContactFailure.observe(this@EmergencyAddFragment, Observer {
                it?.let {
                    showMessage(requireActivity(), getString(it))
                }
            })

            countryEdit.observe(this@EmergencyAddFragment, Observer {
                if (isEdit && it != null) {
                    initCountryCode(it)
                }
            })

            deleteContactSuccess.observe(this@EmergencyAddFragment, Observer {
                requireActivity().setResult(Activity.RESULT_OK)
                requireActivity().finish()
            })

            deleteContactFailure.observe(this@EmergencyAddFragment, Observer {
                showMessage(requireActivity(), getString(R.string.error_server_unavailable))
            })
        }
        initCountryView()
        initListener()

        // Edit mode: prefills the form and asks for countries with the contact's country code
        // uppercased. Locale.ROOT keeps the case change the same on every device locale.
        emergencyContact?.let {
            line.visibility()
            tvDeleteContact.visibility()
            isEdit = true
            edtPhoneNumber.setText("${it.phone?.number}")
            edtContactName.setText(it.name)
            swAlert.isChecked = it.autoAlert

            presenter!!.loadCountries(requireContext(), it.phone?.country?.uppercase(Locale.ROOT).toString())
        } ?: run {
            line.gone()
            tvDeleteContact.gone()
        }

        swAlert.setOnCheckedChangeListener { _, _ ->
            enableSave()
        }
    }

    /**
     * Returns true and goes back to the form when the country list is open, so Back does not leave
     * the screen. Otherwise it returns false. enableSave runs again because opening the list hid
     * Save.
     */
    override fun back(): Boolean {
        val backValue = countryView.visibility == View.VISIBLE

        if (backValue) {
            cslAddContact.slideFromRight()
            countryView.gone()
            cslAddContact.visibility()
            setTitle(getString(R.string.emergency_contacts))
            enableSave()
        }
        return backValue
    }

    /**
     * Applies a country. It stores it, shows its code and flag, and passes the code to the
     * watcher. It then sets a new single input filter, re-enters the current text so that text
     * goes through the new filter, and scrolls the list to the country's mNum position.
     */
    private fun initCountryCode(country: Country) {
        this.country = country
        tvCountryCode?.text = country.mCountryCodeStr
        imvFlag?.setImageResource(country.getResId(requireContext()))
        watcher.setCountryCode(country.mCountryCodeStr)
        // add filter to phone
        val filter =
            InputFilter { source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int ->
                var rs = source
                // For US only, the text already in the field is stripped of spaces and dashes and
                // then trimmed by the loop below. If more than 9 characters remain and the edit
                // inserts a single character (end == 1), the insert becomes empty. Example: the
                // field holds "555 123-4567", which becomes "5551234567" (10 characters), so the
                // next typed digit is dropped.
                if (country.mCountryISO.equals("US", ignoreCase = true)) {
                    val str = dest.toString().replace(" ", "").replace("-", "")
                    var st = 0
                    var et = str.length - 1
                    var flag = false
                    // Hand-written trim. With flag false it moves st past leading characters at or
                    // below ' '. After the first other character it moves et back past trailing
                    // ones.
                    while (st <= et) {
                        val c = str[if (!flag) st else et]
                        val isSpace = c <= ' '
                        if (!flag) {
                            if (!isSpace) {
                                flag = true
                            } else st++
                        } else {
                            if (!isSpace) {
                                break
                            }
                            et--
                        }
                    }
                    if (str.subSequence(st, et + 1).toString().length > 9 && end == 1) {
                        rs = ""
                    }
                }

                // For inserts after position 0, any non-digit in the inserted text sets the result
                // back to source. That accepts the edit unchanged, even when the US check above
                // emptied it.
                for (i in start until end) {
                    val c = source[i]
                    if (dstart > 0 && !Character.isDigit(c)) {
                        rs = source
                        break
                    }
                }
                rs
            }
        // Assigning a new array replaces the earlier filter, so switching countries does not stack
        // filters.
        edtPhoneNumber?.filters = arrayOf(filter)

        // Setting the same text again runs it through the new filter and watcher. The cursor then
        // goes to the end.
        val phoneNumber = edtPhoneNumber.text.toString()
        if (phoneNumber.isNotEmpty()) {
            edtPhoneNumber.setText(phoneNumber)
            edtPhoneNumber.setSelection(edtPhoneNumber.text!!.length)
        }
        lvCountry?.setSelection(country.mNum)
    }

    /**
     * Each change in the search field is sent to presenter.onQueryTextChange. The clear button
     * shows only while the query is non-empty.
     */
    private fun initCountryView() {
        search_src_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                search_close_btn.visibility = if (s == null || s.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                presenter!!.onQueryTextChange(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        search_close_btn.addOnClick {
            search_src_text.setText(null)
        }

        // isSelectCountry is set before onCountryClick, so a countryObserver value that follows is
        // applied in edit mode too. Clearing the search sends an empty query.
        lvCountry.setOnItemClickListener { _, _, position, _ ->
            isSelectCountry = true
            val country = lvCountry.getItemAtPosition(position) as Country
            this.country = country
            lvCountry.setSelection(this.country!!.mNum)
            presenter!!.onCountryClick(this.country!!)
            search_src_text.setText(null)
            enableSave()
        }
    }

    /**
     * Builds a PhoneFormat from the ISO code, the raw field text, the calling code joined to the
     * field text, and the shown code label. Example: code "+1" and field "555 1234" give the phone
     * "+1555 1234".
     */
    private fun saveContact() {
        val number = country?.mCountryISO
        val phoneNumber = edtPhoneNumber.text.toString()
        val phone = country?.mCountryCodeStr + edtPhoneNumber.text
        val callingCode = tvCountryCode.text.toString()
        val phoneFormat = PhoneFormat(number, phoneNumber, phone, callingCode)
        presenter!!.saveContact(phoneFormat, edtContactName.text.toString(), swAlert.isChecked)
    }

    /**
     * Only reached when isEdit is true, which onViewCreated sets just when emergencyContact is
     * non-null. That is why the final !! holds.
     */
    private fun updateContact() {
        val number = country?.mCountryISO
        val phoneNumber = edtPhoneNumber.text.toString()
        val phone = country?.mCountryCodeStr + edtPhoneNumber.text
        val callingCode = tvCountryCode.text.toString()
        val phoneFormat = PhoneFormat(number, phoneNumber, phone, callingCode)
        emergencyContact?.apply {
            name = edtContactName.text.toString()
            this.phone = phoneFormat
            autoAlert = swAlert.isChecked
        }

        presenter!!.updateContact(emergencyContact!!)
    }

    private fun initListener() {
        // Opening the country list hides Save. back() or a list tap brings it back through
        // enableSave.
        imvFlag.addOnClick {
            menuSave?.isVisible = false
            presenter!!.showCountriesView()
        }
        tvCountryCode.addOnClick {
            menuSave?.isVisible = false
            presenter!!.showCountriesView()
        }
        tvAddFromContact.addOnClick {
            checkPermissionContact()
        }
        tvDeleteContact.addOnClick {
            // Deletion runs only when the confirm dialog is accepted, and it uses the contact's
            // _id.
            showMessageConfirm(requireActivity(), R.string.msg_delete_contact, R.string.no, R.string.yes) {
                emergencyContact?.let { presenter!!.deleteContact(it._id) }
            }
        }
    }

    /**
     * When READ_CONTACTS is missing, it asks for it and onRequestPermissionsResult continues the
     * flow. Otherwise it opens the picker at once.
     */
    private fun checkPermissionContact() {
        if (DeviceUtils.isNotGranted(requireContext(), Manifest.permission.READ_CONTACTS)) {
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_PERMISSION_CONTACT)
        } else {
            addFromContact()
        }
    }

    private fun addFromContact() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // The phone content type makes the picker return a phone row. onActivityResult reads the
        // name, HAS_PHONE_NUMBER and NUMBER columns from that row.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, REQUEST_READ_CONTACT)
    }

    /**
     * Does nothing until onCreateOptionsMenu has set menuSave.
     */
    private fun enableSave() {
        menuSave?.apply {
            isVisible = edtPhoneNumber.text!!.trim().isNotEmpty() && edtContactName.text!!.trim().isNotEmpty()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is requested, so only the first grant result is checked.
        if (requestCode == REQUEST_PERMISSION_CONTACT && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addFromContact()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_save, menu)

        menuSave = menu.findItem(R.id.actionSave)
        // Save starts hidden until enableSave finds both fields filled.
        menuSave?.isVisible = false
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            // isEdit chooses between updating and creating. The method still returns super's
            // result.
            R.id.actionSave -> if (!isEdit) saveContact() else updateContact()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reads the first row of the picked URI. The phone field is filled only when
        // HAS_PHONE_NUMBER parses above zero. Setting the text fires the input listeners and
        // enableSave.
        if (requestCode == REQUEST_READ_CONTACT && resultCode == Activity.RESULT_OK){
            data?.data?.let { uri ->
                val cursor = requireContext().contentResolver.query(uri, null, null, null, null)
                if (cursor?.moveToFirst() == true) {
                    edtContactName.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))
                    Integer.parseInt(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))).takeIf { it > 0 }?.apply {
                        edtPhoneNumber.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                    }
                }
                // Closed whether or not moveToFirst found a row.
                cursor?.close()
            }
        }
    }

    companion object {
        /**
         * These codes tell the permission request apart from the contact picker result.
         */
        private const val REQUEST_PERMISSION_CONTACT = 1111
        private const val REQUEST_READ_CONTACT = 1112
    }
}
