/*
 * Fetches the About setting for the current fleet once and publishes its pax part to the fragment
 * through aboutObserver. A 200 result is stored in the repository before it is published, and
 * other results use the stored copy, which may be null, so that the fragment shows its defaults.
 */
package com.ralvalix.pegasus.ui.about

import android.content.Context

import androidx.lifecycle.viewModelScope

import com.ralvalix.pegasus.AppViewModel
import com.ralvalix.pegasus.data.model.fleet.FleetInfo.AboutSetting.PaxApp
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent

import javax.inject.Inject

class AboutViewModel @Inject constructor() : AppViewModel() {

    /**
     * Read from the repository on each access, never cached here.
     */
    val imageUrl: String
        get() = repository.getImageUrl()
    val aboutObserver = SingleLiveEvent<PaxApp>()

    override fun resume(context: Context) {
        // Only the first resume loads, and clearing mFirstLoad stops later resumes from fetching
        // again.
        if (mFirstLoad) {
            getSettingFromLocal()
            mFirstLoad = false
            return
        }
    }

    private fun getSettingFromLocal() {
        showLoading()
        val fleetId = repository.getFleetId()
        val params = HashMap<String, Any>()
        params["fleetId"] = fleetId
        networkBoundResource2(viewModelScope,
                { repository.getAboutSetting(params) },
                { result ->
                    closeLoading()
                    if (result.returnCode == 200) {
                        repository.addAboutSetting(result.response)
                        aboutObserver.value = result.response?.pax
                    } else {
                        aboutObserver.value = repository.getAboutSetting()?.pax
                    }
                }) {
            // The trailing block publishes the stored setting, in the same way as a non-200
            // result.
            closeLoading()
            aboutObserver.value = repository.getAboutSetting()?.pax
        }

    }

}
