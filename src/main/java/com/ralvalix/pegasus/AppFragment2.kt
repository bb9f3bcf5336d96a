/*
 * Base fragment that ties each screen to its hosting AppActivity2 and to a view model of type T
 * obtained from that activity. onCreateView inflates the subclass layout, caches the activity and
 * presenter, and registers on the event bus once. onResume refreshes the activity and resumes the
 * presenter, and onDestroy unregisters and drops both references. Most other methods forward to
 * the cached activity and do nothing once it is null.
 */
package com.ralvalix.pegasus

import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.tasks.Task
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.mivitra.analytics.utils.Logger
import com.mivitra.lib.library.BusProvider
import dagger.android.support.DaggerFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlinx.coroutines.launch

abstract class AppFragment2<T: AppViewModel> : DaggerFragment(){
    abstract fun getDefaultLayout(): Int

    @Inject
    lateinit var bus: BusProvider

    /**
     * An instance of the parent [AppActivity2]
     */
    private var activity: AppActivity2<*>? = null
    /**
     * Shared view model taken from the activity in onCreateView; it is null before that and after
     * onDestroy, so calls made through it are skipped.
     */
    var presenter: T? = null
    /**
     * Tracks bus registration so the fragment registers only once even if onCreateView runs again
     * for a recreated view, and unregisters once in onDestroy.
     */
    private var mIsRegister = false

    private val mCompositeDisposable = CompositeDisposable()
    /**
     * Uses the runtime subclass name, so log lines identify the concrete screen.
     */
    private val logTag = javaClass.simpleName // for debug

    /**
     * The parent Toolbar's shared instance.
     *
     * @return a reference to the Toolbar widget `null` otherwise.
     */
    val toolbar: Toolbar?
        get() = activity?.toolbar

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root: View = inflater.inflate(getDefaultLayout(), container, false)
        // Precondition: the host activity must be an AppActivity2, because a plain as cast throws
        // ClassCastException otherwise.
        activity = getActivity() as AppActivity2<*>
        @Suppress("UNCHECKED_CAST")
        presenter = activity?.obtainViewModel() as? T
        Logger.d(logTag,"onCreateView")
        if (!mIsRegister) {
            mIsRegister = true
            bus.register(this)
            Logger.d(logTag,"register")
        }
        return root
    }

    override fun onResume() {
        super.onResume()
        Logger.d(logTag,"onResume")
        activity = getActivity() as? AppActivity2<*>
        presenter?.resume(activity!!)
    }

    override fun onDestroy() {
        if (mIsRegister) {
            mIsRegister = false
            bus.unregister(this)
            Logger.d(logTag,"unregister")
        }
        activity = null
        presenter = null
        Logger.d(logTag,"onDestroy")
        super.onDestroy()
    }

    open fun back():Boolean {
        return false
    }

    protected fun setDisplayHomeAsUpEnabled(showHomeAsUp: Boolean) {
        activity?.setDisplayHomeAsUpEnabled(showHomeAsUp)
    }

    protected fun hideTitle() {
        activity?.hideTitle()
    }

    protected fun setHeaderVisibility(visibility: Int) {
        activity?.setHeaderVisibility(visibility)
    }

    protected fun showTitle() {
        activity?.showTitle()
    }

    fun getLastLocation(location:(Location?) -> Unit) {
        activity?.getLastLocation(location)
    }

    fun startShareLocation(location: Location?) {
        activity?.startShareLocation(location)
    }


    fun setTitle(title: CharSequence) {
        activity?.setTitle(title)
    }

    fun setsSubTitle(subTitle: CharSequence) {
        activity?.setSubtitle(subTitle)
    }

    fun showKeyboard(view: View) {
        activity?.showKeyboard(view)
    }

    fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    fun schedule(action: () -> Unit) {
        // Runs on the view lifecycle scope, so a pending action is cancelled when the view is
        // destroyed; calling this while no view exists throws, since viewLifecycleOwner requires
        // one.
        viewLifecycleOwner.lifecycleScope.launch {
            action()
        }
    }

    fun setToolbar(header: Header) {
        activity?.setToolbar(header)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    fun getFCMToken() {
        // A failed task, or a missing result or token, returns early, so the presenter is only
        // updated with a real token; if the presenter is null by then, nothing is sent.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener { task: Task<InstanceIdResult> ->
            val fcmToken: String = task.takeIf { it.isSuccessful }?.result?.token ?: return@addOnCompleteListener
            presenter?.updateDeviceToken(fcmToken)
        }
    }

    fun startCall(phone: String?) {
        activity?.startCall(phone)
    }

    fun showCallOption(voipSIP: String?, phone: String?, name: String?, showPhoneCall: Boolean = true, bookId: String? = null) {
        activity?.showCallOption(voipSIP, phone, name, showPhoneCall, bookId)
    }

    fun cancelNotification() {
        activity?.cancelNotification()
    }
}
