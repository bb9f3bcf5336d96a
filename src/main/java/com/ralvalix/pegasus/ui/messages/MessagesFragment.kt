/*
 * A chat screen for one booking, where the user sends typed text, preset template phrases, a photo
 * (captured or picked, then cropped and uploaded) or a recorded voice clip. Each outgoing message
 * is built locally with status SENDING, added to the adapter at once and passed to the presenter.
 * Status changes and incoming messages come back through updateMessage, from both presenter
 * LiveData and an Otto subscription. Photo and audio uploads report back through LiveData, and the
 * first returned string is sent as a message text. onViewCreated must find the booking; if it does
 * not, the activity finishes and the popups and adapter stay uninitialised.
 */
package com.ralvalix.pegasus.ui.messages

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaRecorder
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Book
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.ui.book.detail.MyBookDetailActivity
import com.ralvalix.pegasus.ui.note.InstructionsEvent
import com.ralvalix.pegasus.ui.note.NoteActivity
import com.ralvalix.pegasus.ui.trip.event.UpdateBookEvent
import com.ralvalix.pegasus.util.CropActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.addTextChange
import com.ralvalix.pegasus.util.createDialog
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import com.mivitra.lib.library.util.DeviceUtils
import com.squareup.otto.Subscribe
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip
import java.io.File
import java.io.RandomAccessFile
import java.util.Date
import javax.inject.Inject

@ActivityScoped
class MessagesFragment @Inject constructor() : AppFragment2<MessagesViewModel>() {
    companion object {
        /**
         * Request codes for startActivityForResult. CAPTURE_PHOTO and PICK_PHOTO are also the
         * action values passed to startAvatarSelect and kept in pendingAction, so one number both
         * picks the intent and routes the result.
         */
        private const val CAPTURE_PHOTO = 3
        private const val CROP_PHOTO = 4
        private const val PICK_PHOTO = 5
        /**
         * Permission request codes, so onRequestPermissionsResult can tell the photo flow from the
         * audio flow.
         */
        private const val REQUEST_PERMISSION = 103
        private const val REQUEST_PERMISSION_AUDIO = 104
    }

    override fun getDefaultLayout(): Int = R.layout.messages_frag
    /**
     * Output location for the camera capture. startAvatarSelect sets it and onActivityResult reads
     * it back for CAPTURE_PHOTO.
     */
    private var uri: Uri? = null
    private var mBook: Book? = null
    private var tooltip: SimpleTooltip? = null
    private val msgTemps = ArrayList<String>()
    /**
     * -1 means no photo action is waiting. It holds CAPTURE_PHOTO or PICK_PHOTO only while a
     * permission prompt for that action is open.
     */
    private var pendingAction = -1
    @Inject
    lateinit var bookId: String
    private lateinit var popupWindowRecord: MessageRecordPopup
    private lateinit var popupWindow: MessageTempPopup
    /**
     * Permissions asked for in the latest prompt. onRequestPermissionsResult checks the grant
     * results against this list, so it must not change between asking and the callback.
     */
    private var request: ArrayList<String>? = null
    private var recorder : MediaRecorder? = null
    /**
     * Set by the record popup's start callback, and cleared by clearRecord and when recordUpload
     * emits.
     */
    private var recordFile: File? = null
    lateinit var adapter: MessagesAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        tooltip = SimpleTooltip.Builder(context!!)
                .anchorView(requireView().findViewById<AppCompatImageView>(R.id.imvCamera))
                .text(getString(R.string.tooltip_send_photo))
                .contentView(R.layout.tooltip)
                .gravity(Gravity.TOP)
                .arrowColor(Color.parseColor("#5891D8"))
                .animated(true)
                .overlayOffset(0f)
                .transparentOverlay(true)
                .build()

        // Restores bookId before any lookup below uses it.
        savedInstanceState?.apply {
            bookId = getString("bookId")!!
        }

        // Routes presenter message updates into the same handler used by the Otto subscription.
        presenter!!.getMessage().observe(this, Observer {
            it?.apply {
                updateMessage(it)
            }
        })

        // The emitted list is ignored and the messages are read again through getMessages(bookId).
        // They are appended to the adapter only when the list is non-empty, but the list is
        // redrawn in both cases.
        presenter!!.messages.observe(this, Observer<List<Message>?> {
            val messages = presenter!!.getMessages(bookId)
            messages?.let {
                if (it.size > 0) {
                    adapter.addAll(it)
                }
            }
            adapter.notifyDataSetChanged()
        })

        // Only the first returned string of an image upload is sent as a chat message.
        presenter!!.uploadImageObservable.observe(this, Observer<List<String>> {
            it?.let {
                if (it.isNotEmpty()) {
                    onSendMessages(it[0])
                }
            }
        })

        presenter!!.recordUpload.observe(this, Observer<List<String>> {
            // The file reference is dropped before sending, so a later send tap cannot upload the
            // same clip again.
            recordFile = null
            it?.let {
                if (it.isNotEmpty()) {
                    onSendMessages(it[0])
                }
            }
        })

        // A booking that cannot be found ends the screen through the run branch at the end of this
        // block.
        mBook = presenter!!.getBook(bookId)
        mBook?.apply {
            setTitle(driverFirstOrFullName ?: "")
            // With a model of "Sedan X" and plate "AB12", the subtitle becomes "Sedan X • AB12".
            // With an empty model, it is just "AB12".
            var carType = vehicleModeAndMake
            if (carType.isNullOrEmpty()) {
                carType = mBook!!.plateNumber
            } else {
                carType = String.format("$carType • ${mBook!!.plateNumber}")
            }
            setsSubTitle("$carType")
            // Popups and adapter must exist before the listeners below, which use popupWindow,
            // popupWindowRecord and adapter.
            initTemp()
            initRecordPopup()
            initAdapter()

            var imvSend = requireView().findViewById<ImageView>(R.id.imvSend)
            // Send stays disabled until the text watcher below sees a non-empty text.
            imvSend.isEnabled = false

            var editText = requireView().findViewById<AppCompatEditText>(R.id.edtMessages)
            editText.addTextChange {
                if (editText.text!!.isNotEmpty()) {
                    requireView().findViewById<ImageView>(R.id.imvSend).isEnabled = true
                    requireView().findViewById<ImageView>(R.id.imvSend).setImageResource(R.drawable.ic_chat_sent_enable)
                } else {
                    requireView().findViewById<ImageView>(R.id.imvSend).isEnabled = false
                    requireView().findViewById<ImageView>(R.id.imvSend).setImageResource(R.drawable.ic_chat_sent_disable)
                }
            }

            // Focusing the text field closes both popups and stops any recording in progress. The
            // voice icon switches to its unavailable state.
            editText.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    if (popupWindowRecord.isShowing) {
                        popupWindowRecord.dismiss()
                    }
                    stopRecording()
                    requireView().findViewById<ImageView>(R.id.imv_voice).setImageResource(R.drawable.ic_action_record_unavailable)
                    if (popupWindow.isShowing) {
                        popupWindow.dismiss()
                    }
                }
            }

            val camera = requireView().findViewById<AppCompatImageView>(R.id.imvCamera)
            // Any unsent recording is discarded before the photo chooser opens.
            camera.addOnClick {
                clearRecord()
                onAvatarClick()
            }

            imvSend.addOnClick {
                val textView = requireView().findViewById<AppCompatEditText>(R.id.edtMessages)
                val text = textView.text.toString()
                onSendMessages(text)
            }

            val template = requireView().findViewById<ImageView>(R.id.imvTemplate)
            template.addOnClick {
                clearRecord()
                onTemplateClick()
                // Moves focus off the text field, so a later tap on it counts as gaining focus and
                // runs the dismiss logic above.
                requireView().findViewById<ListView>(R.id.lvMessages).requestFocus()
            }
            val voice = requireView().findViewById<ImageView>(R.id.imv_voice)
            voice.addOnClick {
                clearRecord()
                onRecordClick()
                requireView().findViewById<ListView>(R.id.lvMessages).requestFocus()
            }
            showKeyboard(editText)
        } ?: kotlin.run {
            activity!!.finish()
        }
    }

    /**
     * Stops any recording, drops the file reference and resets the record popup's view, so no
     * half-made clip can be sent later.
     */
    private fun clearRecord() {
        stopRecording()
        recordFile = null
        popupWindowRecord.initView()
    }

    /**
     * Toggles the record popup. When the keyboard is closed, it uses showAtBottomPending and opens
     * the keyboard instead of showing at once.
     */
    private fun onRecordClick() {
        if (!popupWindowRecord.isShowing) {
            if (popupWindowRecord.isKeyBoardOpen) {
                popupWindowRecord.showAtBottom()
            } else {
                popupWindowRecord.showAtBottomPending()
                val editText = requireView().findViewById<AppCompatEditText>(R.id.edtMessages)
                showKeyboard(editText)
            }
            requireView().findViewById<ImageView>(R.id.imv_voice).setImageResource(R.drawable.ic_action_record_available)
        } else {
            popupWindowRecord.dismiss()
            requireView().findViewById<ImageView>(R.id.imv_voice).setImageResource(R.drawable.ic_action_record_unavailable)
        }
    }

    /**
     * Needs recordFile to be set by the popup's start callback first. If RECORD_AUDIO is missing,
     * it asks for it and returns; a grant calls this method again with the same recordFile.
     */
    private fun startRecording() {
        request = ArrayList()
        if (DeviceUtils.isNotGranted(context!!, Manifest.permission.RECORD_AUDIO)) {
            request!!.add(Manifest.permission.RECORD_AUDIO)
        }

        if (!request!!.isEmpty()) {
            requestPermissions(request!!.toTypedArray(), REQUEST_PERMISSION_AUDIO)
            return
        }

        val localMediaRecorder = MediaRecorder()
        localMediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        localMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
        localMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // The recorder writes through this file's descriptor. The file is closed in the finally
        // block whether start succeeds or fails.
        var randomAccessFile = RandomAccessFile(recordFile, "rw")
        localMediaRecorder.setOutputFile(randomAccessFile.fd)
        try {
            localMediaRecorder.prepare()
            localMediaRecorder.start()
        } catch (e: Throwable) {
            // On a failed prepare or start, the recorder is released and the record state cleared,
            // so recorder stays null.
            localMediaRecorder.release()
            clearRecord()
            return
        } finally {
            randomAccessFile.close()
        }

        recorder = localMediaRecorder
    }

    /**
     * MediaRecorder.stop throws when no valid data was recorded, for example after a very short
     * tap. That exception is swallowed and the recorder is released anyway.
     */
    private fun stopRecording() {
        try {
            if (recorder != null) {
                recorder!!.stop()
            }
        } catch (e: Exception) {

        }
        recorder?.release()
        recorder = null
    }

    /**
     * Recording is stopped first so the file is complete before upload. The extension comes from
     * the file path through MimeTypeMap.
     */
    private fun sendRecord() {
        stopRecording()
        // Returns when the clip file does not exist on disk.
        if (recordFile != null && !recordFile!!.exists()) {
            return
        }
        val extension = MimeTypeMap.getFileExtensionFromUrl(recordFile!!.absolutePath)
        presenter!!.uploadAudioFile(recordFile, bookId, extension)
    }

    /**
     * Shows a bottom sheet with take-photo, library and cancel buttons. The first two close the
     * sheet and start the matching action.
     */
    private fun onAvatarClick() {
        let {
            val view = layoutInflater.inflate(R.layout.profile_avatar_dialog, null)
            val bottomSheetDialog = context!!.createDialog()

            val btnTakePhoto = view.findViewById<Button>(R.id.btnTakePhoto)
            val btnLibrary = view.findViewById<Button>(R.id.btnLibrary)
            val btnCancel = view.findViewById<Button>(com.mivitra.autoaide.R.id.btnCancel)

            btnTakePhoto.addOnClick {
                bottomSheetDialog.cancel()
                startAvatarSelect(CAPTURE_PHOTO)
            }
            btnLibrary.addOnClick {
                bottomSheetDialog.cancel()
                startAvatarSelect(PICK_PHOTO)
            }
            btnCancel.addOnClick {
                bottomSheetDialog.cancel()
            }
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.show()
        }
    }

    /**
     * Both actions need the CAMERA and WRITE_EXTERNAL_STORAGE permissions. For example, PICK_PHOTO
     * with CAMERA missing asks for [CAMERA], stores 5 in pendingAction and returns. A grant then
     * calls this method again with 5.
     */
    private fun startAvatarSelect(action: Int) {
        request = ArrayList<String>()
        if (DeviceUtils.isNotGranted(context!!, Manifest.permission.CAMERA)) {
            request!!.add(Manifest.permission.CAMERA)
        }
        if (DeviceUtils.isNotGranted(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            request!!.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (!request!!.isEmpty()) {
            requestPermissions(request!!.toTypedArray(), REQUEST_PERMISSION)
            pendingAction = action
            return
        }
        var intent = Intent()
        when (action) {
            CAPTURE_PHOTO -> {
                try {
                    // A failure to create the file is ignored, which leaves uri at its previous
                    // value.
                    uri = CropActivity.createNewEmptyFile(context!!)
                } catch (e: Throwable) {
                }
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                intent.action = MediaStore.ACTION_IMAGE_CAPTURE
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
            }
            PICK_PHOTO -> {
                intent.type = "image/*"
                intent.action = Intent.ACTION_PICK
                intent.flags = Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                intent = Intent.createChooser(intent, "Select Picture")
            }
        }
        // The action number is the request code, so onActivityResult can route captured and picked
        // images to the crop step.
        startActivityForResult(intent, action)
    }

    /**
     * Flow: a capture or pick result goes to CropActivity, and its CROP_PHOTO result is uploaded
     * from the path in the "file" extra. That extra is read only when a "data" extra is present.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAPTURE_PHOTO -> if (uri != null) {
                    cropCapturedImage(uri!!)
                }
                PICK_PHOTO -> if (data != null && data.data != null) {
                    cropCapturedImage(data.data!!)
                }
                CROP_PHOTO -> if (data != null && data.hasExtra("data")) {
                    val file = data.getStringExtra("file")!!
                    presenter!!.uploadFile(File(file), bookId)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION -> {
                if (DeviceUtils.isPermissionGranted(permissions, grantResults, request!!.toTypedArray())) {
                    // pendingAction is cleared before retrying, so it is set again only if another
                    // prompt is needed.
                    val action = pendingAction
                    pendingAction = -1
                    startAvatarSelect(action)
                } else {
                    activity?.apply {
                        showToastRed(R.string.not_allowed_to_access_library, false)
                    }
                }
            }
            // A grant restarts recording into the recordFile created before the prompt.
            REQUEST_PERMISSION_AUDIO -> {
                if (DeviceUtils.isPermissionGranted(permissions, grantResults, request!!.toTypedArray())) {
                    startRecording()
                } else {
                    activity?.apply {
                        showToastRed(R.string.not_allowed_to_record, false)
                    }
                }
            }
        }
    }

    /**
     * Starting the crop screen can fail; the exception is only logged.
     */
    private fun cropCapturedImage(picUri: Uri) {
        try {
            startActivityForResult(CropActivity.callingIntent(activity!!, picUri, true), CROP_PHOTO)
        } catch (anfe: Exception) {
            anfe.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("bookId", bookId)
        super.onSaveInstanceState(outState)
    }

    /**
     * Callbacks in order: start (creates a new audio file and records), send (uploads only when a
     * file exists) and cancel (clears the record state).
     */
    private fun initRecordPopup() {
        val anchorView = requireView().findViewById<ListView>(R.id.lvMessages)
        popupWindowRecord = MessageRecordPopup(anchorView, {
            recordFile = CropActivity.createFileAudio(context!!)
            startRecording()
        }, {
            if (recordFile != null) {
                sendRecord()
            }
        }, {
            clearRecord()
        })
        // Dismissing the popup, by any route, resets the voice icon.
        popupWindowRecord.setOnDismissListener {
            requireView().findViewById<ImageView>(R.id.imv_voice).setImageResource(R.drawable.ic_action_record_available)
        }
        popupWindowRecord.setSizeForSoftKeyboard()
        popupWindowRecord.setOnSoftKeyboardOpenCloseListener(object : MessageRecordPopup.OnSoftKeyboardOpenCloseListener {
            override fun onKeyboardOpen(keyBoardHeight: Int) {
                requireView().findViewById<ImageView>(R.id.imv_voice).setImageResource(R.drawable.ic_action_record_unavailable)
            }
            override fun onKeyboardClose() {
                if (popupWindowRecord.isShowing) {
                    popupWindowRecord.dismiss()
                }
            }
        })
    }

    /**
     * Adds four preset phrases. Tapping one in the template popup sends it straight away as a
     * message.
     */
    private fun initTemp() {
        msgTemps.add(getString(R.string.messages_hello))
        msgTemps.add(getString(R.string.messages_ready))
        msgTemps.add(getString(R.string.messages_comming_over))
        msgTemps.add(getString(R.string.messages_wating))

        val anchorView = requireView().findViewById<ListView>(R.id.lvMessages)
        popupWindow = MessageTempPopup(anchorView, msgTemps, {
            onSendMessages(it)
        })
        popupWindow.setOnDismissListener {
            requireView().findViewById<ImageView>(R.id.imvTemplate).setImageResource(R.drawable.ic_chat_template)
        }

        popupWindow.setSizeForSoftKeyboard()
        popupWindow.setOnSoftKeyboardOpenCloseListener(object : MessageTempPopup.OnSoftKeyboardOpenCloseListener {
            override fun onKeyboardOpen(keyBoardHeight: Int) {
                // Shows the photo tooltip when the presenter's isShowToolTip is set, then calls
                // hideToolTip.
                if (presenter!!.isShowToolTip && tooltip != null) {
                    tooltip?.show()
                    presenter!!.hideToolTip()
                }
            }
            // Closing the keyboard also closes the template popup and the tooltip.
            override fun onKeyboardClose() {
                if (popupWindow.isShowing) {
                    popupWindow.dismiss()
                }
                if (tooltip?.isShowing!!) {
                    tooltip?.dismiss()
                }
            }
        })
    }

    /**
     * Tapping a message opens NoteActivity in "view" mode with the message text, or with an empty
     * string when the text is null. loadMessage starts the load that feeds the messages observer.
     */
    private fun initAdapter() {
        adapter = MessagesAdapter(activity!! as Context, this, presenter!!, { message ->
            val text = message.message?:""
            startActivity(NoteActivity.getIntent(activity!!, InstructionsEvent(null, null, text), "view"))
        })
        val listView = requireView().findViewById<ListView>(R.id.lvMessages)
        listView.adapter = adapter

        presenter!!.loadMessage(bookId)
    }

    override fun onDestroyView() {
        // The adapter exists only when onViewCreated found the booking.
        if (::adapter.isInitialized) {
            adapter.releaseAudio()
        }
        super.onDestroyView()
    }

    /**
     * If this activity was not started for a result, back opens the booking detail for the same
     * bookId. It returns false in every case.
     */
    override fun back(): Boolean {
        activity?.let {
            if (it.callingActivity == null) {
                startActivity(Intent(it, MyBookDetailActivity::class.java).apply {
                    putExtra("bookId", bookId)
                })
            }
        }
        return false
    }

    private fun onTemplateClick() {
        if (!popupWindow.isShowing) {
            if (popupWindow.isKeyBoardOpen) {
                popupWindow.showAtBottom()
            } else {
                popupWindow.showAtBottomPending()
                val editText = requireView().findViewById<AppCompatEditText>(R.id.edtMessages)
                showKeyboard(editText)
            }
            requireView().findViewById<ImageView>(R.id.imvTemplate).setImageResource(R.drawable.ic_keyboard)
        } else {
            popupWindow.dismiss()
            requireView().findViewById<ImageView>(R.id.imvTemplate).setImageResource(R.drawable.ic_chat_template)
        }
    }

    /**
     * The local id joins the booking and the current millis, for example "chat-b1-1700000000000".
     * Clearing the field also disables send through the text watcher.
     */
    private fun onSendMessages(text: String) {
        val localId = "chat-$bookId-${System.currentTimeMillis()}"
        val time = Date().time.toString()
        val message = Message(bookId, localId, true, text, time, Message.SENDING)
        presenter!!.sendMessage(message, mBook!!)
        adapter.add(message)
        adapter.notifyDataSetChanged()
        val editText = this.requireView().findViewById<AppCompatEditText>(R.id.edtMessages)
        editText.setText(null)
    }

    /**
     * Sends the same Message object again, so its local id and adapter row are reused.
     */
    fun reSendMessage(model: Message) {
        presenter!!.sendMessage(model, mBook!!)
    }

    /**
     * Ignores messages for other bookings. A sent message is matched through adapter.getPosition
     * and only its status is updated; when no row matches, nothing changes. Received messages are
     * appended.
     */
    @Subscribe
    fun updateMessage(message: Message) {
        if (mBook?.bookId != message.bookId) {
            return
        }
        if (message.isSender) {
            when (adapter.getPosition(message)) {
                -1 -> {

                }
                else -> adapter.getItem(adapter.getPosition(message))!!.apply { status = message.status }
            }

        } else {
            adapter.add(message)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Closes the screen when the event marks this booking as removed.
     */
    @Subscribe
    fun updateBook(event: UpdateBookEvent) {
        if (bookId == event.book.bookId && event.book.updateStatus == Book.REMOVE) {
            activity?.finish()
        }
    }
}
