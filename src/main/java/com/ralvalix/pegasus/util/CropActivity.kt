package com.ralvalix.pegasus.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import java.io.File
import java.io.FileOutputStream

/**
 * Crops a picked or captured photo. Without [EXTRA_FREE_STYLE] the centred square is kept (avatar,
 * IC image); with it the whole picture is kept. The result carries the new image's uri under "data"
 * and its file path under "file".
 */
class CropActivity : AppCompatActivity() {

    private var bitmap: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val source: Uri? = intent.getParcelableExtra(EXTRA_URI)
        bitmap = try {
            source?.let { MediaStore.Images.Media.getBitmap(contentResolver, it) }
        } catch (e: Throwable) {
            null
        }
        if (bitmap == null) {
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        val imageView = ImageView(this).apply {
            adjustViewBounds = true
            setImageBitmap(crop(bitmap!!, intent.getBooleanExtra(EXTRA_FREE_STYLE, false)))
        }
        val done = Button(this).apply {
            setText(android.R.string.ok)
            setOnClickListener { finishWithResult() }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(imageView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(done)
        })
    }

    private fun crop(source: Bitmap, freeStyle: Boolean): Bitmap {
        if (freeStyle) return source
        val size = minOf(source.width, source.height)
        return Bitmap.createBitmap(source, (source.width - size) / 2, (source.height - size) / 2, size, size)
    }

    private fun finishWithResult() {
        val cropped = crop(bitmap!!, intent.getBooleanExtra(EXTRA_FREE_STYLE, false))
        val uri = createNewEmptyFile(this)
        val file = File(uri.path!!)
        FileOutputStream(file).use { cropped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(Activity.RESULT_OK, Intent().putExtra("data", uri).putExtra("file", file.absolutePath))
        finish()
    }

    companion object {
        private const val EXTRA_URI = "uri"
        private const val EXTRA_FREE_STYLE = "freeStyle"

        fun callingIntent(context: Context, uri: Uri, freeStyle: Boolean): Intent =
            Intent(context, CropActivity::class.java)
                .putExtra(EXTRA_URI, uri)
                .putExtra(EXTRA_FREE_STYLE, freeStyle)

        /**
         * A new empty image file in the app's cache, as a file uri (camera output, crop result).
         */
        fun createNewEmptyFile(context: Context): Uri {
            val dir = File(context.cacheDir, "images").apply { mkdirs() }
            return Uri.fromFile(File.createTempFile("IMG_", ".jpg", dir))
        }

        /**
         * A new empty file for a voice note.
         */
        fun createFileAudio(context: Context): File {
            val dir = File(context.cacheDir, "audio").apply { mkdirs() }
            return File.createTempFile("AUD_", ".m4a", dir)
        }
    }
}
