/*
 * Builds a package-information form for a delivery from a menu that the presenter fetches, then
 * stores the entered values as the location's package info and submits them. When the view is
 * created, it observes menu responses and image-upload results, then asks for the menu of the
 * selected delivery vehicle type. Each form component reports its actions through a callback,
 * which sets the cash flags, rechecks the review button or opens the photo source dialog. A photo
 * goes through a permission check, a camera capture or gallery pick, and a crop step, and the
 * cropped file lands in the upload row that was clicked. Reviewing first uploads the image list if
 * it holds local files, and submits only after the upload result arrives.
 */
package com.ralvalix.pegasus.ui.delivery

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.vehicle.VehicleDriverNear
import com.ralvalix.pegasus.util.CropActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.DeviceUtils
import com.mivitra.lib.ui.models.Item
import com.mivitra.lib.ui.models.Menu
import com.mivitra.lib.ui.models.getView
import com.mivitra.lib.ui.qup_component.QUpAction
import com.mivitra.lib.ui.qup_component.QUpViewImpl
import com.mivitra.lib.ui.qup_component.image.UploadImageRow
import java.io.File
import java.io.IOException
import javax.inject.Inject

@ActivityScoped
class PackageInformationFragment @Inject constructor() : AppFragment2<DeliveryViewModel>() {

    /**
     * Target file for a camera capture, created before the camera starts and read back when the
     * CAPTURE_PHOTO result arrives.
     */
    private var uri: Uri? = null

    /**
     * Upload row whose click opened the photo dialog; cropped files and uploaded URLs are written
     * into it, and it stays null until such a click happens.
     */
    private var uploadImage: UploadImageRow? = null

    /**
     * Form components in display order, rebuilt on every menu response and used both for
     * validation and for collecting the submitted data.
     */
    private val views = ArrayList<QUpViewImpl>()

    /**
     * Assigned from outside this class; its packageInfo prefills the fields and receives the
     * submitted values, and onReviewClick requires it to be non-null.
     */
    var changeLocationInfo: DeliveryViewModel.ChangeLocation? = null

    /**
     * Action code saved while permissions are requested, so it can be retried once they are
     * granted; -1 means nothing is pending.
     */
    private var pendingAction: Int = -1

    /**
     * Permissions asked for in the latest request, checked again against the grant results.
     */
    private var request: ArrayList<String>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter!!.menuObservable.observe(viewLifecycleOwner) {
            onMenuResponse(it)
        }
        // The pair's first value true means the upload failed; otherwise the second holds names
        // that get the image base URL prefixed, so base "B" and name "n" become "Bn".
        presenter!!.updateImageObservable.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe
            if (it.first) {
                activity?.showToastRed(R.string.error_update_image_instruction, false)
            } else {
                val imageRow = uploadImage
                if (imageRow != null) {
                    imageRow.replaceFileByUrl(
                        ArrayList(it.second.map {
                            "${presenter!!.getImageUrl()}$it"
                        })
                    )
                }

                // Runs review again so submission continues now that the upload has returned.
                onReviewClick()
            }
        }

        // Resolves vehicle type, then the nearby delivery vehicle of that type, then its menuId;
        // if any step is null no menu is requested, and a null menuId is sent as an empty string.
        presenter!!.vehicleTypeRequest?.let {
            presenter!!.tripViewModel.vehicleDriverNear.value?.getVehicleNearByType(
                it,
                VehicleDriverNear.ServiceType.DELIVERY
            )
        }?.let {
            presenter!!.getMenu(it.menuId ?: "")
        }
    }

    private fun onMenuResponse(menuResponse: Menu?) {
        if (menuResponse != null) {
            // The layout and the views list are both cleared so a repeated menu response does not
            // duplicate fields.
            requireView().findViewById<LinearLayout>(R.id.dynamic_view).removeAllViews()
            views.clear()
            menuResponse.categories?.forEach { category ->
                category.items?.forEach {
                    val quView = it.getView(context!!)

                    // Prefills the component from earlier package info, if there is any.
                    quView.setValue(changeLocationInfo?.packageInfo, it)
                    val view = quView.getView()

                    quView.bloc = { data ->
                        handleAction(data, it, quView)
                    }

                    views.add(quView)
                    requireView().findViewById<LinearLayout>(R.id.dynamic_view).addView(
                        view
                    )

                }
            }
            val btnReview = requireView().findViewById<Button>(R.id.btn_review)
            // The click listener is set again on every menu response.
            addOnClick(btnReview) {
               onReviewClick()
            }
            // Sets the button's first enabled state for the newly built form.
            checkValid()
        }
    }

    private fun onReviewClick() {
        val result = ArrayList<HashMap<String, Any?>>()
        val images = uploadImage?.getData()?.get("fieldValue") as? ArrayList<*>

        // Local image files must be uploaded before the package info is submitted
        images?.let {
            // One File anywhere in the list sends the whole list to upload and stops here;
            // submission resumes from the updateImageObservable observer.
            if (it.any { file -> file is File }) {
                presenter!!.uploadFile(it)
                return
            }
        }

        views.forEach { view ->
            result.add(view.getData())
        }
        // Holds one map per view, in the same order as the views list.
        changeLocationInfo?.packageInfo = result as ArrayList<HashMap<String, Any>>
        presenter!!.changeLocation(changeLocationInfo!!, 0)
    }

    private fun checkValid() {
        val btnReview = requireView().findViewById<Button>(R.id.btn_review)
        // With no views, all returns true, so the button is enabled.
        btnReview.isEnabled = views.all {
            it.valid()
        }
    }

    private fun handleAction(
        it: Pair<QUpAction, Any?>,
        item: Item,
        quUpViewImpl: QUpViewImpl
    ): Any {
        // Only a CLICK on an upload row opens the picker, and that row is remembered as the target
        // for the resulting image.
        if (item.componentType == "upload-images-row" && it.first == QUpAction.CLICK) {
            uploadImage = quUpViewImpl as? UploadImageRow
            addPhoToClick()
        }
        if (item.rules?.fieldKey == "cashOnDelivery") {
            // typeLocation 2 writes slot 0 of cashOnDelivery and any other value writes slot 1, so
            // typeLocation 1 stores the selection in slot 1.
            val index = if (changeLocationInfo?.typeLocation == 2) 0 else 1
            presenter!!.cashOnDelivery[index] = item.isSelected
        }
        if (item.rules?.fieldKey == "cashOnPickup") {
            presenter!!.cashOnPickUp = item.isSelected
        }
        checkValid()
        // Returns true every time, whichever branch ran.
        return true
    }

    private fun addPhoToClick() {
        val view =
            layoutInflater.inflate(R.layout.profile_avatar_dialog, null)
        val dialog = context!!.createDialog()
        val mBtnTakePhoto = view.findViewById<Button>(R.id.btnTakePhoto)
        val mBtnLibrary = view.findViewById<Button>(R.id.btnLibrary)
        val mBtnCancel = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)
        addOnClick(mBtnTakePhoto) {
            dialog.cancel()
            startAvatarSelect(CAPTURE_PHOTO)
        }
        addOnClick(mBtnLibrary) {
            dialog.cancel()
            startAvatarSelect(PICK_PHOTO)
        }
        addOnClick(mBtnCancel) {
            dialog.cancel()
        }
        dialog.setContentView(view)
        dialog.show()
    }

    private fun startAvatarSelect(action: Int) {
        // Rebuilt on each call so only the permissions still missing are requested.
        request = ArrayList()
        if (DeviceUtils.isNotGranted(
                context!!,
                Manifest.permission.CAMERA
            )
        ) {
            request!!.add(Manifest.permission.CAMERA)
        }
        if (DeviceUtils.isNotGranted(
                context!!,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            request!!.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // While permissions are missing, the action is saved and nothing launches;
        // onRequestPermissionsResult calls this method again after they are granted.
        if (request!!.isNotEmpty()) {
            requestPermissions(
                request!!.toTypedArray(),
                REQUEST_PERMISSION
            )
            pendingAction = action
            return
        }
        var intent = Intent()
        when (action) {
            PICK_PHOTO -> {
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                // Wraps the pick intent in a chooser so the user can select the gallery app.
                intent = Intent.createChooser(intent, "Select Picture")
            }
            CAPTURE_PHOTO -> {
                try {
                    // If the output file cannot be created, the capture is abandoned with an error
                    // toast rather than starting the camera without an output target.
                    uri = CropActivity.createNewEmptyFile(context!!)
                } catch (ignored: Throwable) {
                    uri = null
                }
                if (uri == null) {
                    activity?.showToastRed(R.string.error_update_image_instruction, false)
                    return
                }
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
        }
        // The action code doubles as the request code so that onActivityResult can tell a pick
        // from a capture.
        startActivityForResult(intent, action)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == REQUEST_PERMISSION) {
            if (DeviceUtils.isPermissionGranted(
                    permissions,
                    grantResults,
                    request!!.toTypedArray()
                )
            ) {
                // pendingAction is cleared before the retry, so a later permission result cannot
                // replay the same action.
                val pendingRequest = pendingAction
                pendingAction = -1
                startAvatarSelect(pendingRequest)
                return
            }
            activity?.showToastRed(R.string.not_allowed_to_access_library, false)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result is ignored silently; any other non-OK result shows the error toast.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PICK_PHOTO -> {
                    if (data != null && data.data != null) {
                        cropCapturedImage(data.data!!)
                    } else {
                        activity?.showToastRed(R.string.error_update_image_instruction, false)
                    }
                }
                CAPTURE_PHOTO -> {
                    if (uri != null) {
                        cropCapturedImage(uri!!)
                    } else {
                        activity?.showToastRed(R.string.error_update_image_instruction, false)
                    }
                }
                CROP_PHOTO -> {
                    // The crop result carries the cropped Uri in "data" and a file path in "file";
                    // the image is set on the upload row only if that Uri decodes into a bitmap.
                    if (data != null && data.hasExtra("data")) {
                        val croppedUri =
                            data.getParcelableExtra<Parcelable>("data") as Uri
                        val path = data.getStringExtra("file")!!
                        var bm: Bitmap? = null
                        try {
                            bm = MediaStore.Images.Media.getBitmap(
                                activity!!.contentResolver,
                                croppedUri
                            )
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        if (bm != null) {
                            uploadImage?.setImage(File(path))
                        }
                    }
                }
                else -> {
                    activity?.showToastRed(R.string.error_update_image_instruction, false)
                }
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            activity?.showToastRed(R.string.error_update_image_instruction, false)
        }
    }
    private fun cropCapturedImage(picUri: Uri) {
        try {
            // The crop result comes back under CROP_PHOTO; a failed launch is only printed and the
            // user sees nothing.
            startActivityForResult(CropActivity.callingIntent(activity!!, picUri, true), CROP_PHOTO)
        } catch (anfe: Exception) {
            anfe.printStackTrace()
        }
    }
    override fun getDefaultLayout(): Int {
        return R.layout.package_info_frag
    }

    companion object {
        /**
         * The permission code is kept apart from the three activity request codes, which
         * onActivityResult tells apart.
         */
        private const val REQUEST_PERMISSION = 103
        private const val CAPTURE_PHOTO = 3
        private const val CROP_PHOTO = 4

        private const val PICK_PHOTO = 5
    }
}
