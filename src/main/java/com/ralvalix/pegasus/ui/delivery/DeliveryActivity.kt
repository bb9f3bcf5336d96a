/*
 * Hosts the delivery booking screen: PlaceOrderFragment fills the main frame while a bottom sheet
 * shows a form chosen by the view model's viewState. Two LiveData streams drive it. viewState
 * handles the home and package-detail states directly, and each location change is routed to the
 * location or package form according to the state current when it arrives. The sheet cannot be
 * dragged, so it expands when a form is shown and collapses on returning home. Back presses step
 * from the forms back to home before leaving the activity.
 */
package com.ralvalix.pegasus.ui.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ralvalix.pegasus.AppActivity2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.ui.delivery.DeliveryViewModel.ChangeLocation
import com.ralvalix.pegasus.util.replaceFragmentInActivity
import com.ralvalix.pegasus.util.showMessageConfirm
import com.mivitra.lib.ui.QUpBottomSheetBehavior

class DeliveryActivity : AppActivity2<DeliveryViewModel>() {
    private var behavior: QUpBottomSheetBehavior<*>? = null

    companion object {
        const val HOME = 0
        const val LOCATION_INFO = 1
        const val PACKAGE_INFO = 2
        const val PACKAGE_INFO_DISPLAY = 3
        /**
         * The from extra is read back by DeliveryModule.fromMode, which yields -1 when it is
         * missing.
         */
        fun getIntent(context: Context, from: Int): Intent {
            return Intent(context, DeliveryActivity::class.java).putExtra("from", from)
        }
    }

    override fun getViewModel(): Class<DeliveryViewModel> {
        return DeliveryViewModel::class.java
    }

    override fun getDefaultLayout(): Int {
        return R.layout.delivery_act
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bottomSheetBehavior = BottomSheetBehavior.from(findViewById<FrameLayout>(R.id.cdt_delivery))
        // Dragging is switched off only when the layout's behavior is the custom subclass;
        // otherwise behavior stays null and later state changes made through it do nothing.
        if (bottomSheetBehavior is QUpBottomSheetBehavior<*>) {
            bottomSheetBehavior.setAllowDragging(false)
            behavior = bottomSheetBehavior
        }

        presenter!!.let {
            it.changeLocationObserver.observe(this, Observer { locationChangeInfo ->
                handleChangeLocationInfo(locationChangeInfo)
            })

            it.viewState.observe(this, Observer { viewState ->
                if (viewState == HOME) {
                    setTitle(R.string.book_delivery)
                    // This uses the local behavior, so the collapse happens even when the field is
                    // null.
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                if (viewState == PACKAGE_INFO_DISPLAY) {
                    toDisplayPackageDetail()
                }
            })

            // The order form is attached after both observers are registered.
            toPlaceOrder()
        }
    }

    private fun handleChangeLocationInfo(locationInfo: ChangeLocation?) {
        locationInfo?.let {
            presenter!!.let {
                it.viewState.value?.let { viewState ->
                    when (viewState) {
                        HOME -> {
                        }
                        LOCATION_INFO -> showAddLocationInfo(locationInfo)
                        PACKAGE_INFO -> showPackageInfo(locationInfo)
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun showAddLocationInfo(locationInfo: ChangeLocation) {
        // typeLocation 0 titles the form as sender, 1 as merchant, and any other value as
        // recipient.
        val headerText: Int = when (locationInfo.typeLocation) {
            0 -> R.string.about_sender
            1 -> R.string.about_merchant
            else -> R.string.about_recipient
        }
        setTitle(headerText)
        replaceFragmentInActivity(
            this,
            DeliveryLocationInfoFragment().apply { changeLocationInfo = locationInfo },
            com.mivitra.autoaide.R.id.cdt_delivery
        )
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun showPackageInfo(locationInfo: ChangeLocation) {
        setTitle(R.string.package_information)
        replaceFragmentInActivity(
            this, PackageInformationFragment().apply { changeLocationInfo = locationInfo },
            com.mivitra.autoaide.R.id.cdt_delivery
        )
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun toPlaceOrder() {
        replaceFragmentInActivity(this, PlaceOrderFragment(), R.id.contentFrame)
    }

    private fun toDisplayPackageDetail() {
        setTitle(R.string.package_details)
        replaceFragmentInActivity(this, PackageInfoDisplayDetailFragment(), com.mivitra.autoaide.R.id.cdt_delivery)
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onBackPressed() {
        presenter!!.let {
            // Trace: in PACKAGE_INFO with typeLocation 2 and no packageInfo, the view model is
            // asked to reopen the location form; with packageInfo set, or with typeLocation 0, the
            // sheet returns home.
            if (it.viewState.value == LOCATION_INFO || it.viewState.value == PACKAGE_INFO) {
                if (it.viewState.value == PACKAGE_INFO) {
                    // Without a pending location change the back press is consumed and nothing
                    // happens.
                    val changeLocationInfo = it.changeLocationObserver.value ?: return
                    if (changeLocationInfo.typeLocation != 0) {
                        changeLocationInfo.packageInfo?.let { _ ->
                            toHome()
                        } ?: it.changeLocation(changeLocationInfo, LOCATION_INFO)
                    } else toHome()
                } else toHome()
            } else if (it.viewState.value == PACKAGE_INFO_DISPLAY) {
                toHome()
            } else {
                // Ask for confirmation before leaving once package information has been entered
                if (it.packageInformation.firstOrNull { packageInfo -> packageInfo != null } != null)
                    showMessageConfirm(
                        getString(R.string.confirm_change_service)
                    ) {
                        // Calling super here lets the confirm callback exit without running this
                        // state logic again.
                        super.onBackPressed()
                    }
                else super.onBackPressed()
            }
        }
    }

    private fun toHome() {
        presenter!!.let {
            // Setting HOME also notifies the viewState observer, which repeats the title change
            // and the collapse.
            it.viewState.value = HOME
            setTitle(R.string.book_delivery)
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
