/*
 * Edits one stop of a delivery: its address, a map preview with a marker, and the name, phone and
 * details fields. The edited location is then handed back to the presenter. The ChangeLocation in
 * changeLocationInfo must be set before the view is created, and its typeLocation (0, 1, or 2 and
 * above) picks the hints, icons, button label and validation rule. Address changes come back from
 * LocationActivity through onActivityResult, which replaces the location and refreshes the labels
 * and marker. Because the map can finish loading before or after a location exists, isMapLoaded
 * lets both initLocation and onMapLoaded place the marker.
 */
package com.ralvalix.pegasus.ui.delivery

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import com.google.android.gms.maps.model.LatLng
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.location.LocationActivity
import com.ralvalix.pegasus.ui.location.LocationActivity.SearchType
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.getBitmapFromVectorDrawable
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.mapprovider.map.QUpMap
import com.mivitra.mapprovider.map.QUpMarker
import com.mivitra.mapprovider.model.BookingLocation
import com.mivitra.mapprovider.model.BookingLocation.TypeAddress
import kotlinx.android.synthetic.main.about_sender_recipient_frag.*
import javax.inject.Inject

@ActivityScoped
class DeliveryLocationInfoFragment @Inject constructor(): AppFragment2<DeliveryViewModel>() {
    /**
     * Set only in onMapLoaded; until then initLocation skips addMarker and onMapLoaded adds the
     * marker later.
     */
    internal var isMapLoaded = false
    /**
     * Read by nearly every method here; while it or its location is null, checkEnable keeps the
     * save button disabled.
     */
    var changeLocationInfo: DeliveryViewModel.ChangeLocation? = null
    override fun getDefaultLayout(): Int {
       return R.layout.about_sender_recipient_frag
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInfo(changeLocationInfo)
        setupMap()
        imv_contract.addOnClick {
            checkPermissionContact()
        }
        tvAddressName.addOnClick {
            gotoSearchAddress()
        }

        tvAddress.addOnClick {
            gotoSearchAddress()
        }

        viewInfoMain.addOnClick {
            //consume click
        }

        btn_save.addOnClick {
            // Copies the field text into the shared location object before the presenter sees it.
            changeLocationInfo?.let {
                it.location?.let {location ->
                    location.customerName = edt_name.text.toString()
                    location.customerPhone = edt_phone.text.toString()
                    location.locationDetails = edt_location_detail.text.toString()
                }
                // The service type comes from the label chosen in initInfo: a "Next" label gives
                // 2, any other gives 0. For example, typeLocation 1 with no packageInfo shows
                // "Next", so checkServiceType receives 2.
                val serviceType = if (btn_save.text == getString(R.string.next)) 2 else 0
                presenter!!.checkServiceType(it, serviceType)
            }
        }
        // Runs after initInfo has filled the fields, so the first button state reflects the
        // prefilled values.
        checkEnable()
        // Only type 1 gets optional hints, matching checkEnable, which skips the name and phone
        // check for that type.
        when (changeLocationInfo?.typeLocation) {
            0 -> {
                edt_name.setHint(R.string.sender_name_required)
                edt_phone.setHint(R.string.phone_required)
            }
            1 -> {
                edt_name.setHint(R.string.merchant_name_optional)
                edt_phone.setHint(R.string.phone_optional)
            }
            else -> {
                edt_name.setHint(R.string.recipient_name_required)
                edt_phone.setHint(R.string.phone_required)
            }
        }

        edt_name.addTextChange {
            checkEnable()
        }
        edt_phone.addTextChange {
            checkEnable()
        }
    }

    private fun gotoSearchAddress() {
        // A null type counts as 0; types 2 and up are destinations and are searched as TO, the
        // rest as FROM. For example, type 1 passes its location as from and null as to.
        val isOrderLocation = (changeLocationInfo?.typeLocation ?: 0) >= 2
        val searchType = if (isOrderLocation) SearchType.TO else SearchType.FROM
        val from = if (!isOrderLocation) {
            changeLocationInfo?.location
        }else null
        val to = if (isOrderLocation) {
            changeLocationInfo?.location
        }else null

        // The chosen address returns under SEARCH_LOCATION and is handled in onActivityResult.
        startActivityForResult(LocationActivity.getSearchIntent(activity!!,searchType,
                from,to,null,null,!isOrderLocation,isOrderLocation,false,false,null,true), SEARCH_LOCATION)
    }


    private fun initInfo(changeLocation: DeliveryViewModel.ChangeLocation?) {
        changeLocation?.let {
            // The label is "Save" when packageInfo exists or the type is 0. Type 2 gets "Save"
            // only if the presenter is shop-for-you; every other case gets "Next". For example,
            // type 2 with no package and not shop-for-you shows "Next".
            btn_save.text = if (it.packageInfo == null && it.typeLocation != 0){
                if (it.typeLocation == 2) {
                    if (presenter!!.isShopForYou) {
                        getString(R.string.save)
                    } else getString(R.string.next)
                }else getString(R.string.next)
            } else getString(R.string.save)
            val location = it.location
            // Types 0 and 1 share the pickup icon; all other types use the destination icon.
            val drawableId = when (it.typeLocation){
                0 ->{
                    R.drawable.ic_pick
                }
                1 ->{
                    R.drawable.ic_pick
                }
                else -> R.drawable.ic_des
            }

            imvAddress.setImageResource(drawableId)
            edt_location_detail.setText(location?.locationDetails)

            edt_phone.setText(location?.customerPhone)

            edt_name.setText(location?.customerName)
            // With no location yet, the search opens at once; initLocation below then does nothing
            // because its argument is null.
            if (location == null) gotoSearchAddress()
            initLocation(location)
        }
    }

    private fun initLocation(location: BookingLocation?) {
        location?.let {
            val address = location.shortAddress(presenter!!.getFormatAddress())
            // HOME and WORK show a fixed title above the address. Other types show the location's
            // name above the address if it has one; otherwise the address becomes the title and
            // the second line is hidden.
            when (TypeAddress.get(it.type)) {
                TypeAddress.HOME -> {
                    tvAddressName.setText(getString(R.string.home_address))
                    tvAddress.visibility()
                    tvAddress.setText(address)
                }
                TypeAddress.WORK -> {
                    tvAddress.visibility()
                    tvAddressName.setText(getString(R.string.work))
                    tvAddress.setText(address)
                }
                else -> if (!it.name.isNullOrEmpty()){
                    tvAddress.visibility()
                    tvAddressName.setText(it.name)
                    tvAddress.setText(address)
                }else{
                    tvAddressName.setText(address)
                    tvAddress.gone()
                }
            }
            // When the map is not ready yet, the marker is added from onMapLoaded instead.
            if (isMapLoaded) {
                addMarker(it)

            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupMap() {
        // The map is initialized only inside the last-location callback, centred on that position
        // when one exists. The isAdded check stops setup if the fragment was detached while
        // waiting.
        getLastLocation {
            var current: LatLng? = null
            if (it != null) {
                current = LatLng(it.latitude, it.longitude)
            }
            if (!isAdded) return@getLastLocation

            map.initialize(childFragmentManager,presenter!!.isSwitchMap(), current ,object: QUpMap.Listener(){
                override fun onMapLoaded() {
                    if (!isAdded) return
                    try {
                        isMapLoaded = true
                        map.setRotateGesturesEnabled(false)
                        // Gestures are turned off, so the map serves only as a fixed preview of
                        // the marker.
                        map.setGestureEnable(false)
                        changeLocationInfo?.location?.let {
                            addMarker(it)
                        }
                    }catch (t: Throwable){
                        // map setup failures are ignored
                    }

                }

            })
        }
    }

    fun addMarker(location: BookingLocation){
        // geo holds longitude at index 0 and latitude at index 1, so the LatLng and the marker
        // read them swapped. A null geo throws here.
        val geo = location.geo!!
        // Clearing first keeps a single marker on the map when the address changes.
        map.clear()
        val des = LatLng(geo[1], geo[0])
        map.newLatLngZoom(des, false)

        val drawLocation = when (changeLocationInfo?.typeLocation) {
            0 -> R.drawable.ic_pick_up

            1 ->R.drawable.ic_pick_up

            else -> R.drawable.ic_marker_red
        }

        val bitmap = context!!.getBitmapFromVectorDrawable(drawLocation)!!

        val marker = QUpMarker.Builder<Any>()
                .icon(bitmap)
                .lat(geo[1])
                .lon(geo[0])
                .build()

        map.addMarker(marker)
    }


    private fun checkPermissionContact() {
        if (DeviceUtils.isNotGranted(context!!, Manifest.permission.READ_CONTACTS)) {
            // The answer arrives in onRequestPermissionsResult, which opens the picker only if the
            // first result is granted.
            requestPermissions(arrayOf(Manifest.permission.READ_CONTACTS), REQUEST_PERMISSION_CONTACT)
        } else addFromContact()
    }

    private fun addFromContact() {
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        // Setting the phone content type makes the picker return a phone data row, whose columns
        // include the number read in onActivityResult.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        startActivityForResult(intent, REQUEST_READ_CONTACT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_READ_CONTACT && resultCode == Activity.RESULT_OK) {
            val contactData = data?.data ?: return
            val cursor = context!!.contentResolver!!.query(contactData, null, null, null, null)
            // Only the first row is read. The display name is always copied, while the phone is
            // copied only when HAS_PHONE_NUMBER is above zero.
            if (cursor != null && cursor.moveToFirst()) {
                edt_name.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)))
                val hasPhone = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))
                if (hasPhone.toInt() > 0) edt_phone.setText(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)))
                checkEnable()
            }
            cursor?.close()
        }
        if (requestCode == SEARCH_LOCATION ){
            if (resultCode == Activity.RESULT_OK){
                val from = data?.getSerializableExtra("pickup") as? BookingLocation
                val to = data?.getSerializableExtra("destination") as? BookingLocation
                // The search returns a pickup or a destination extra; the pickup wins when both
                // are present, and the result replaces the edited location.
                changeLocationInfo?.location = (from ?: to)
                initLocation(changeLocationInfo?.location ?: null)
                checkEnable()
            }else {
                // A cancelled search that leaves no address at all sends the user on to place
                // order through the presenter.
                if ((changeLocationInfo?.location ?: null) == null){
                    presenter!!.goToPlaceOrder()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_PERMISSION_CONTACT && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) addFromContact()
    }

    private fun checkEnable() {
        // Both values are trimmed, so a name of only spaces counts as empty.
        val name = edt_name.text.toString().trim().isNotEmpty()
        val phone = edt_phone.text.toString().trim().isNotEmpty()
        // The button needs a location first. Type 1 needs nothing more, and every other type also
        // needs a name and a phone.
        btn_save.isEnabled = changeLocationInfo?.location?.let {
            return@let if (changeLocationInfo!!.typeLocation == 1) true
            else phone && name
        } ?: false
    }

    companion object{
        /**
         * These request codes tell apart the permission result, the contact pick and the address
         * search.
         */
        private const val REQUEST_PERMISSION_CONTACT = 1111
        private const val REQUEST_READ_CONTACT = 1112
        private const val SEARCH_LOCATION = 1236
    }
}
