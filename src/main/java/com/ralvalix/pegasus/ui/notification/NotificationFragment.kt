/*
 * Shows a paged, searchable list of inbox notifications and a detail view for one of them,
 * switching between the conList and conDetail containers of the same layout. The fragment asks the
 * presenter for pages, details and deletions, then reacts through lifecycle-bound observers that
 * fill the adapter, render the HTML body in a WebView, or return to the list. Paging state (start,
 * num, endData, mIsLoadMore, mIsLoadingPage) is shared by the scroll listener, the pull-to-refresh
 * listener and the page response handler. Reads and deletions adjust the unread count through the
 * presenter and post InboxEvent on the Otto bus.
 */
package com.ralvalix.pegasus.ui.notification

import android.os.Bundle
import android.util.Base64
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Filter
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.Notification
import com.ralvalix.pegasus.data.network.response.InboxDetailResponse
import com.ralvalix.pegasus.ui.home.event.InboxEvent
import com.ralvalix.pegasus.ui.home.event.NewInboxEvent
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.MyRecyclerViewItemClickListener
import com.ralvalix.pegasus.util.afterTextChanged
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showMessageConfirm
import com.ralvalix.pegasus.util.showToastRed
import com.ralvalix.pegasus.util.visibility
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.ui.CustomLayoutManager
import com.squareup.otto.Subscribe
import kotlinx.android.synthetic.main.notification_frag.*
import javax.inject.Inject

/**
 * Receives taps and long presses from MyRecyclerViewItemClickListener: a tap opens a detail or
 * toggles selection, and a long press starts multi-select.
 */
@ActivityScoped
class NotificationFragment @Inject constructor() : AppFragment2<NotificationViewModel>(),
    MyRecyclerViewItemClickListener.OnItemClickListener {

    companion object {
        /**
         * Bundle keys for the JSON of the list and the paging offset, written in
         * onSaveInstanceState and read back in onViewCreated.
         */
        const val INBOX_DATA = "data"
        const val INBOX_START = "start"
    }

    /**
     * When injected non-empty, the screen opens that content's detail directly, and leaving the
     * detail finishes the activity instead of showing the list.
     */
    @JvmField
    @field:Inject
    var inboxContentId: String? = null
    /**
     * Injected notification to open on launch; later reassigned to the item whose detail is on
     * screen, and used by deleteNotify as the item to delete.
     */
    @JvmField
    @field:Inject
    var notificationDetail: Notification? = null
    private var btnDelete: MenuItem? = null
    /**
     * Set when the user drags the list; makes the next page response append instead of replace,
     * and is cleared once a page is appended.
     */
    private var mIsLoadMore: Boolean = false
    /**
     * Becomes true once a page comes back shorter than num, or empty during load-more; blocks
     * further scroll requests until a refresh resets it.
     */
    private var endData: Boolean = false
    private var data: String? = null
    /**
     * Offset of the most recently requested page; num is the page size added to it for each new
     * page.
     */
    private var start: Int = 0
    private var num: Int = 20
    internal var notificationAdapter: NotificationAdapter? = null
    private var modelSelect: Notification? = null
    private var mPosition = -1
    /**
     * True when the detail was opened from the injected notification; reading an unread item then
     * leaves presenter.currentView unchanged.
     */
    private var mLocalFromNotify = false
    /**
     * Guards against overlapping load-more requests and is cleared by every page response, failed
     * or not.
     */
    private var mIsLoadingPage = false

    override fun getDefaultLayout(): Int = R.layout.notification_frag

    /**
     * Listeners and the adapter are set up before any restore or request, and observers before any
     * request, so the first response always has an adapter to fill.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        initListener()
        initRecyclerView()
        presenter!!.listNotifyObservable.observe(this, Observer {
            getListNotificationResponse(it)
        })
        presenter!!.deletedNotifyObservable.observe(this, Observer {
            if (it) {
                showListNotification()
            }
        })
        presenter!!.hideKeyboardObservable.observe(this, Observer {
            if (it) {
                hideKeyboard()
            }
        })
        presenter!!.inboxDetailObservable.observe(this, Observer {
            showViewDetail(it)
        })
        // With an inbox id, the detail and the list are both loaded; with only an injected
        // notification, the method returns before loading any list.
        if (!inboxContentId.isNullOrEmpty()) {
            presenter?.getInboxDetail(inboxContentId!!)
        } else if (notificationDetail != null) {
            modelSelect = notificationDetail
            showDetail(notificationDetail, true)
            return
        }
        if (savedInstanceState != null && !savedInstanceState.getString(INBOX_DATA).isNullOrEmpty()) {
            data = savedInstanceState.getString(INBOX_DATA)
            start = savedInstanceState.getInt(INBOX_START)
            // A TypeToken keeps the generic element type, so Gson builds Notification objects
            // rather than plain maps.
            val model = Gson().fromJson<ArrayList<Notification>>(data, object : TypeToken<ArrayList<Notification?>?>() {}.type)
            notificationAdapter?.setNotifications(model)
            notificationAdapter?.notifyDataSetChanged()
            return
        }
        presenter?.getListNotification(start, num, true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.action_delete, menu)
        // Delete stays hidden until items are selected or a detail is shown.
        btnDelete = menu.findItem(R.id.actionDelete)
        btnDelete?.let {
            it.isVisible = false
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt(INBOX_START, start)
        outState.putString(INBOX_DATA, data)
        super.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.actionDelete -> {
                showDialogConfirmDelete()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun initRecyclerView() {
        val mLayoutManager = CustomLayoutManager(context!!)
        // The 24-hour setting is read once, so a later change applies only after the adapter is
        // rebuilt.
        notificationAdapter = NotificationAdapter(presenter!!.is24h())
        rvNotifications.apply {
            adapter = notificationAdapter
            layoutManager = mLayoutManager
            addOnItemTouchListener(MyRecyclerViewItemClickListener(context, this@NotificationFragment, this))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Only a user drag arms load-more, so layout passes that happen to reach the
                    // end fetch nothing.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        mIsLoadMore = true
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // The end counts as reached when the first visible position plus the visible
                    // count equals the item count: 20 items with position 14 first and 6 visible
                    // gives 20.
                    val visibleItemCount = mLayoutManager.childCount
                    val totalItemCount = mLayoutManager.itemCount
                    val pastVisibleItems = mLayoutManager.findFirstVisibleItemPosition()
                    // Request the next page once the end of a full page has been reached
                    if (mIsLoadMore && totalItemCount == pastVisibleItems + visibleItemCount) {
                        // This asks again only when the last page came back full and no page is
                        // still loading. With num 20 and start 0, a full page moves start to 20 and
                        // requests items 20 to 39. A shorter page means no more requests.
                        if (!endData && !mIsLoadingPage) {
                            mIsLoadingPage = true
                            start += num
                            presenter?.getListNotification(start, num, true)
                        }
                    }
                }
            })
        }

    }

    private fun initListener() {
        // Refresh resets selection and paging, then requests the first page; because mIsLoadMore
        // is now false, the response replaces the adapter contents.
        swipeRefreshNotification.setOnRefreshListener {
            notificationAdapter?.let {
                it.startSelect = false
            }
            endData = false
            start = 0
            mIsLoadMore = false
            mIsLoadingPage = false
            btnDelete?.let {
                it.isVisible = false
            }
            swipeRefreshNotification.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary)
            presenter?.getListNotification(0, 20, false)
        }
        edtSearch.afterTextChanged {
            imgClear.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            // Filtering runs asynchronously, and the callback receives the match count; zero
            // matches shows the no-message text.
            notificationAdapter?.filter?.filter(it, Filter.FilterListener { count ->
                if (count == 0) {
                    tvNoMessage.visibility()
                } else {
                    tvNoMessage.gone()
                }
            })
        }
        imgClear.addOnClick {
            edtSearch.setText(null)
        }
    }

    /**
     * True only while the detail container is showing, which decides which delete path runs.
     */
    private fun isShowScreenDetail(): Boolean {
        return (conDetail.visibility == View.VISIBLE &&
                conList.visibility == View.GONE)
    }

    private fun getListNotificationResponse(model: ArrayList<Notification>?) {
        swipeRefreshNotification.isRefreshing = false
        // A failed page is asked for again from the same start on the next scroll.
        if (model == null && mIsLoadingPage) start -= num
        mIsLoadingPage = false
        if (model == null) return
        // A page of 7 with num 20 sets endData; a full page of 20 leaves further loading open.
        if (model.isNotEmpty()) {
            if (model.size < num) {
                endData = true
            }
            notificationAdapter?.let {
                // A refresh or first load replaces the list, and a scroll-triggered page is
                // appended.
                if (!mIsLoadMore) {
                    it.setNotifications(model)
                } else {
                    it.addAll(model)
                    mIsLoadMore = false
                }
            }
            tvNoMessage.visibility = View.GONE
        } else {
            // An empty page during load-more only marks the end, while an empty first page shows
            // the no-message text.
            if (mIsLoadMore && model.isEmpty()) {
                mIsLoadMore = false
                tvNoMessage.visibility = View.GONE
                endData = true
            } else {
                tvNoMessage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Title and date come from the tapped list item when there is one, otherwise from the
     * response; both paths need a non-null createdDate, and inboxContent must be non-null.
     */
    private fun showNotificationDetail(inboxDetail: InboxDetailResponse?, notify: Notification?) {
        conList.visibility = View.GONE
        conDetail.visibility = View.VISIBLE
        inboxDetail?.let {
            if (notify != null) {
                notificationDetail = notify
                tvTitleInDetail.text = notify.subject
                tvDateInDetail.text = DateUtils.formatDateInbox(DateUtils.parseDateGTM(notify.createdDate!!), presenter!!.is24h())
            } else {
                tvTitleInDetail.text = it.subject
                tvDateInDetail.text = DateUtils.formatDateInbox(DateUtils.parseDateGTM(it.createdDate!!), presenter!!.is24h())
            }
            val settings = wvContent.getSettings()
            settings.setDefaultTextEncodingName("utf-8")
            val content = it.inboxContent!!
            val data: ByteArray? = content.toByteArray(charset("UTF-8"))
            val base64 = Base64.encodeToString(data, Base64.NO_PADDING)
            wvContent.loadDataWithBaseURL(null, content, "text/html", "base64", null)
            btnDelete?.let {
                btnDelete ->btnDelete.isVisible = true
            }
        }
    }

    /**
     * When the screen was opened by inbox id there is no list to return to, so the activity is
     * closed.
     */
    private fun showListNotification() {
        if (!inboxContentId.isNullOrEmpty()) {
            activity?.finish()
        } else {
            if (notificationAdapter != null && notificationAdapter?.itemCount == 0) {
                tvNoMessage.visibility()
            } else {
                tvNoMessage.gone()
            }
            conList.visibility = View.VISIBLE
            conDetail.visibility = View.GONE
            btnDelete?.let {
                it.isVisible = false
            }
        }
    }

    /**
     * Otto calls this for each NewInboxEvent posted while the fragment is registered; the item
     * goes to the top without reloading.
     */
    @Subscribe
    fun inboxEvent(event: NewInboxEvent) {
        notificationAdapter?.add(0, event.notification)
        notificationAdapter?.notifyItemInserted(0)
        tvNoMessage.visibility = View.GONE
    }


    /**
     * Deleting from the detail view asks for confirmation, while deleting the selected list items
     * runs at once.
     */
    private fun showDialogConfirmDelete() {
        if (isShowScreenDetail()) {
            activity!!.showMessageConfirm(getString(R.string.message_confirm_delete_notification_detail), R.string.cancel, R.string.yes) {
                deleteNotify()
            }
        } else {
            deleteNotify()
        }
    }

    private fun deleteNotify() {
        if (isShowScreenDetail()) {
            // With a known _id, the item is removed locally, the unread count is lowered if it was
            // unread, and the server delete uses the id; otherwise it deletes by content id.
            if (notificationDetail != null && notificationDetail?._id != null) {
                val model = notificationDetail
                notificationAdapter?.remove(model!!)
                notificationAdapter?.notifyDataSetChanged()
                if (notificationDetail != null && !notificationDetail!!.isRead) {
                    presenter!!.updateInboxNumber(false)
                }
                bus.post(InboxEvent())
                presenter?.deleteNotification(arrayListOf(model!!._id!!), null)
                notificationDetail = null
            } else {
                presenter?.deleteNotification(null, arrayListOf(inboxContentId ?: ""))
            }
        } else {
            // The unread count is lowered once for each unread selected item, and all ids go to
            // the server in one call.
            val listSelected = ArrayList<String?>()
            notificationAdapter!!.getSelected().forEach { notify ->
                if (!notify.isRead) {
                    presenter!!.updateInboxNumber(false)
                }
                notificationAdapter?.remove(notify)
                listSelected.add(notify._id!!)
            }
            bus.post(InboxEvent())
            notificationAdapter?.notifyDataSetChanged()
            presenter?.deleteNotification(listSelected, arrayListOf(inboxContentId ?: ""))
        }
    }

    /**
     * In select mode a tap toggles the item; otherwise it opens the item's detail.
     */
    override fun onItemClick(view: View, position: Int) {
        if (notificationAdapter != null && notificationAdapter!!.startSelect) {
            multiSelect(position)
        } else {
            modelSelect = notificationAdapter!!.getItem(position)
            showDetail(modelSelect, false)
            mPosition = position
        }
    }

    /**
     * A detail can only be fetched by contentId, so an item without one shows an error toast
     * instead.
     */
    private fun showDetail(notify: Notification?, isShowFromNotify: Boolean) {
        notify ?: return
        val contentId = notify.contentId
        if (contentId.isNullOrEmpty()) {
            activity!!.showToastRed(R.string.error_server_unavailable, false)
            return
        }
        mLocalFromNotify = isShowFromNotify
        presenter?.getInboxDetail(contentId)
    }

    private fun showViewDetail(response: InboxDetailResponse?) {
        hideKeyboard()
        response ?: return
        // Reading an unread item marks it read both on the server and in the adapter, and posts
        // InboxEvent so unread counters refresh.
        modelSelect?.let { notify ->
            if (!notify.isRead) {
                presenter?.readNotification(modelSelect!!)
                notificationAdapter?.read(modelSelect!!)
                if (!mLocalFromNotify) {
                    presenter!!.currentView = 2
                }
                bus.post(InboxEvent())
            } else {
                presenter!!.currentView = 2
            }
        } ?: run {
            presenter!!.currentView = 2
            bus.post(InboxEvent())
        }
        // The detail is drawn 1000 ms later, and only if the fragment still has a view;
        // modelSelect is read when the delay ends.
        conDetail.postDelayed({
            if (view != null) showNotificationDetail(response, modelSelect)
        }, 1000)
    }

    /**
     * A long press turns on select mode, checks the pressed item and shows delete.
     */
    override fun onItemLongClick(view: View, position: Int) {
        btnDelete?.let {
            it.isVisible = true
        }
        notificationAdapter?.let {
            it.startSelect = true
            it.getItem(position).isChecked = true
            it.notifyDataSetChanged()
        }
    }

    /**
     * Unchecking the last selected item leaves select mode and hides delete again.
     */
    private fun multiSelect(position: Int) {
        notificationAdapter?.let {
            it.getItem(position).isChecked = !it.getItem(position).isChecked
            val listSelect = it.getSelected()
            btnDelete?.isVisible = listSelect.isNotEmpty()
            if (listSelect.isEmpty()) {
                it.startSelect = false
            }
            it.notifyDataSetChanged()
        }
    }

    /**
     * Back handling is passed to the presenter; with no presenter the event is not consumed.
     */
    override fun back(): Boolean {
        return presenter?.back() ?: false
    }
}
