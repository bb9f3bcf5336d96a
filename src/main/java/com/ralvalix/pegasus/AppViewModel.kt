/*
 * Base view model shared by screens: it exposes loading, error and banner events, collects Rx
 * disposables and lazily builds one map provider. Network calls go through networkBoundResource2,
 * mostly in viewModelScope. The repository is field-injected, so locationMode, getBanners and
 * updateDeviceToken need injection to have run first. onCleared resets the first-load flag,
 * disposes collected subscriptions and cleans the map provider.
 */
package com.ralvalix.pegasus

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvalix.pegasus.data.model.Banner
import com.ralvalix.pegasus.data.source.Repository
import com.ralvalix.pegasus.data.source.remote.ServiceUtils
import com.ralvalix.pegasus.util.networkBoundResource2
import com.mivitra.lib.library.SingleLiveEvent
import com.mivitra.mapprovider.MapProvider2
import com.mivitra.mapprovider.database.LocationDB
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONException
import org.json.JSONObject

abstract class AppViewModel() : ViewModel() {
    @Inject
    lateinit var repository: Repository
    val loader = SingleLiveEvent<Boolean>()
    val error = SingleLiveEvent<Throwable?>()
    val banners = SingleLiveEvent<List<Banner?>>()
    /**
     * Set back to true in onCleared; subclasses read it to tell a first load from later ones.
     */
    protected var mFirstLoad = true
    private val mCompositeDisposable = CompositeDisposable()

    // region MapProvider
    internal var mapProvider: MapProvider2? = null
    // endregion
    val locationMode: Int
        get() = repository.getLocationMode()

    override fun onCleared() {
        super.onCleared()
        mFirstLoad = true
        // Disposes everything passed to addDisposable.
        mCompositeDisposable.clear()
        mapProvider?.clean()
    }

    fun showLoading() {
        loader.value = true
    }

    fun closeLoading() {
        loader.value = false
    }

    fun showLoadingError() {
        // Publishes a null error, signalling failure without a Throwable.
        error.value = null
    }

    protected fun addDisposable(disposable: Disposable) {
        mCompositeDisposable.add(disposable)
    }

    // region MapProvider
    fun getMapToken(repository: Repository) {
        val tokenMap: JSONObject = ServiceUtils.getTokenMap(repository.getDeviceToken())
        networkBoundResource2(viewModelScope, { repository.getMapToken(tokenMap) })
    }

    fun getMapProvider(context: Context, repository: Repository): MapProvider2 {
        // Returns the cached provider when one exists, so the context and repository values are
        // read only on the first call.
        return mapProvider ?: MapProvider2(
            LocationDB.getInstance(context).isInChina(),
            repository.getServerLocation(),
            repository.getFleetId(),
            repository.getTokenMap(),
            "android_v3_autoaide",
            repository.getGoogleKey()
        ).also {
            mapProvider = it
        }
    }
    // endregion

    fun getBanners(applyTo: Banner.ApplyTo) {
        val showBanner = when(applyTo){
            Banner.ApplyTo.HOME -> AppActivity2.isShowBannerHome()
            Banner.ApplyTo.OTHER -> AppActivity2.isShowBannerOther()
        }
        // Banners load only when both this placement's flag and repository.isBannersON() are set.
        if (showBanner) {
            if (repository.isBannersON()) {
                networkBoundResource2(
                    viewModelScope,
                    { repository.getBanners() },
                    {
                        // Keeps only banners for this placement that are explicitly active: with
                        // applyTo HOME, a HOME banner whose activate is null or false is dropped,
                        // as is any OTHER banner.
                        banners.value = it.filter {
                            it.apply == applyTo && it.activate == true
                        }
                    }
                )
            }
        }
    }

    open fun resume(context: Context) {}

    open fun updateDeviceToken(token: String) {
        val queries = JSONObject()
        try {
            queries.put("deviceToken", token)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Uses a fresh IO scope rather than viewModelScope, so this request is not cancelled when
        // onCleared runs.
        networkBoundResource2(
            CoroutineScope(Dispatchers.IO),
            {repository.updateDeviceToken(queries)}
        )
    }
}
