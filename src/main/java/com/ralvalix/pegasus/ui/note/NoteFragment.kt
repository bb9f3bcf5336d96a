/*
 * The fragment shows existing images from the injected instruction, prefixing each stored entry
 * with the view model's imageUrl, and collects new photos by chaining a gallery pick into
 * CropActivity. Save posts at once when nothing is new; otherwise it asks the view model to upload
 * the picked files and waits on updateImageObservable, whose success path calls save with the
 * uploaded urls.
 */
package com.ralvalix.pegasus.ui.note

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.ralvalix.pegasus.AppFragment2
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.util.CropActivity
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.showToastRed
import com.mivitra.lib.library.anotation.ActivityScoped
import java.io.File
import javax.inject.Inject

/**
 * Shows or edits a booking's instructions: a note and photos. With [action] "edit" the user can
 * change the note and add photos; Save uploads the new photos and posts the result as an
 * [InstructionsEvent] on the bus. Any other action only shows the instructions.
 */
@ActivityScoped
class NoteFragment @Inject constructor() : AppFragment2<NoteViewModel>() {

    /**
     * Null when there are no instructions; the note then starts empty and no earlier images are
     * kept on save.
     */
    @Inject
    @JvmField
    var instruction: InstructionsEvent? = null

    /**
     * Must be injected before onViewCreated, since reading it uninitialised throws; any value
     * other than ACTION_EDIT gives the read-only screen.
     */
    @Inject
    lateinit var action: String

    /**
     * Photos picked on this screen, not uploaded yet.
     */
    private val files = ArrayList<File>()

    private val isEdit get() = action == ACTION_EDIT

    override fun getDefaultLayout(): Int = R.layout.note_frag

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(getString(R.string.instructions))
        val edtNote = view.findViewById<EditText>(R.id.edtNote)
        edtNote.setText(instruction?.content)
        // Stored entries are joined to imageUrl by plain string concatenation, while url is loaded
        // as given.
        instruction?.images?.forEach { addImage(presenter!!.imageUrl + it) }
        instruction?.url?.let { addImage(it) }
        if (!isEdit) {
            edtNote.isEnabled = false
            view.findViewById<View>(R.id.btnAddImage).gone()
            view.findViewById<View>(R.id.btnSave).gone()
        }
        view.findViewById<View>(R.id.btnAddImage).addOnClick {
            val pick = Intent(Intent.ACTION_PICK).setType("image/*")
            startActivityForResult(Intent.createChooser(pick, getString(R.string.instructions)), PICK_PHOTO)
        }
        view.findViewById<Button>(R.id.btnSave).addOnClick {
            hideKeyboard()
            // With no new photos the upload is skipped and save runs at once with an empty list,
            // keeping only the earlier images.
            if (files.isEmpty()) {
                save(ArrayList())
            } else {
                presenter!!.processSaveImages(ArrayList(files))
            }
        }
        // The uploaded urls join the instruction's earlier images; a failed upload keeps the
        // screen open so the user can try again.
        presenter!!.updateImageObservable.observe(viewLifecycleOwner, Observer {
            if (it == null) return@Observer
            // first is the failure flag: true shows the error and keeps files for another Save;
            // false clears them and saves with the urls in second.
            if (it.first) {
                activity?.showToastRed(R.string.error_update_image_instruction, false)
            } else {
                files.clear()
                save(it.second)
            }
        })
    }

    private fun save(uploaded: ArrayList<String>) {
        // Copies the earlier list into a new one; two earlier images plus one upload, for example,
        // posts three urls with the earlier ones first.
        val images = ArrayList(instruction?.images ?: arrayListOf())
        images.addAll(uploaded)
        val content = requireView().findViewById<EditText>(R.id.edtNote).text.toString()
        bus.post(InstructionsEvent(content, images))
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun addImage(source: Any) {
        val container = requireView().findViewById<LinearLayout>(R.id.llImages)
        val size = resources.getDimensionPixelSize(R.dimen.pad_50) * 2
        val image = ImageView(requireContext())
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        container.addView(image, LinearLayout.LayoutParams(size, size))
        // Glide loads both url strings and File objects, which is why source is typed Any.
        Glide.with(this).load(source).into(image)
    }

    /**
     * Touches outside the text field close the keyboard.
     */
    fun touchEvent(event: MotionEvent) {
        if (event.action == MotionEvent.ACTION_DOWN) hideKeyboard()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK || data == null) return
        when (requestCode) {
            PICK_PHOTO -> data.data?.let {
                // The picked image goes through CropActivity first; only the cropped file path
                // returned under "file" becomes a pending photo.
                startActivityForResult(CropActivity.callingIntent(requireActivity(), it, true), CROP_PHOTO)
            }
            CROP_PHOTO -> data.getStringExtra("file")?.let {
                val file = File(it)
                files.add(file)
                addImage(file)
            }
        }
    }

    companion object {
        const val ACTION_EDIT = "edit"
        private const val PICK_PHOTO = 5
        private const val CROP_PHOTO = 4
    }
}
