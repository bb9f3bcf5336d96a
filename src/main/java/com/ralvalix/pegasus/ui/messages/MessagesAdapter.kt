/*
 * Binds chat messages to list rows. Each row inflates a sent or received layout according to
 * isSender and shows one body chosen by checkPhotoUrl: a Glide image for 0, an audio player for 1,
 * or plain text otherwise. The status area shows the time on success, a sending marker, or a
 * failure icon that retries through the fragment. Audio keeps one MediaPlayer per message id in
 * medias. id records the message last started or paused, and every toggle calls
 * notifyDataSetChanged so that getView redraws the play and pause icons from that state.
 */
package com.ralvalix.pegasus.ui.messages

import android.content.Context
import android.graphics.Color
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.ralvalix.pegasus.R
import com.ralvalix.pegasus.data.model.book.Message
import com.ralvalix.pegasus.util.DateUtils
import com.ralvalix.pegasus.util.addOnClick
import com.ralvalix.pegasus.util.checkPhotoUrl
import com.ralvalix.pegasus.util.gone
import com.ralvalix.pegasus.util.visibility
import java.util.Date
import org.apache.commons.lang3.time.DurationFormatUtils

class MessagesAdapter(
    private val mContext: Context, var fragment: MessagesFragment, var presenter: MessagesViewModel, val imageClick: (message: Message) -> Unit = {}
) : ArrayAdapter<Message>(mContext, 0) {
    // Countdown for the clip prepared most recently; startAudio reuses it when the same message is
    // resumed.
    private var timeProgress: TimeProgress? = null
    private val glide: RequestManager = Glide.with(mContext)
    private val medias = HashMap<String, MediaPlayer>()
    // Id of the message whose player was last started or paused. It is null before any playback
    // and after a failed start.
    private var id: String? = null
    // Returns 0 for sent and 1 for received, matching the two layouts so that recycling never
    // hands a row of the other layout to a message; a null item falls back to 0.
    override fun getItemViewType(position: Int): Int {
        return getItem(position)?.run {
            return if (isSender) 0 else 1
        } ?: 0
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val message = getItem(position)!!
        var view: View
        val holder: ViewHolder
        // A recycled view is only offered for the same view type, so its tag holds a ViewHolder
        // built for the right layout.
        if (null == convertView) {
            view = if (message.isSender) {
                LayoutInflater.from(mContext).inflate(R.layout.messages_item_send, parent, false)
            } else {
                LayoutInflater.from(mContext).inflate(R.layout.messages_item_receive, parent, false)
            }

            holder = ViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        // Recycled rows keep the listener and time of their previous message, so both are cleared
        // first; only the failure branch sets the listener again.
        holder.imvStatus?.setOnClickListener(null)
        holder.tvTime?.text = ""
        when (message.status) {
            Message.SUCCESS -> {
                val chatTime = StringBuilder()
                // On success, time must be non-null and hold epoch milliseconds as a numeric
                // string, otherwise this line throws.
                val messageTime = message.time!!.toLong()
                val date = Date(messageTime)
                chatTime.append(DateUtils.formatDateGetTime(DateUtils.formatDateGMT(date), presenter.is24H))
                holder.imvStatus?.setImageResource(R.drawable.ic_chat_sent)
                holder.tvStatus?.setTextColor(Color.parseColor("#9B9B9B"))
                holder.tvStatus?.text = chatTime.toString()
                holder.tvTime?.text = chatTime.toString()
            }
            Message.SENDING -> {
                holder.imvStatus?.setImageResource(R.drawable.ic_chat_loading)
                holder.tvStatus?.setText(R.string.sending)
                holder.tvStatus?.setTextColor(Color.parseColor("#9B9B9B"))
            }
            else -> {
                holder.imvStatus?.setImageResource(R.drawable.ic_chat_failure)
                holder.tvStatus?.setText(R.string.not_delivery)
                holder.tvStatus?.setTextColor(Color.parseColor("#de6c59"))
                holder.imvStatus?.run {
                    visibility()
                    // Tapping the failure icon retries sending the message
                    setOnClickListener {
                        setImageResource(R.drawable.ic_chat_loading)
                        holder.tvStatus?.setText(R.string.sending)
                        fragment.reSendMessage(message)
                    }
                }
            }
        }

        val msg = message.message ?: ""
        holder.imvContent?.addOnClick { imageClick(message) }
        // All four body views start hidden, and the checkPhotoUrl branch below shows only the one
        // that fits, so a reused row never shows a stale body.
        holder.imvContent?.gone()
        holder.tvMessage?.gone()
        holder.viewAudio?.gone()
        holder.imvPlay?.gone()
        // On the active audio row, the icon is play only when the player exists and is paused, and
        // pause otherwise; tvDuration is left untouched so the countdown is not reset. Every other
        // row is reset to 00:00 with a play icon.
        if (id == message.id) {
            val media = medias[id!!]
            if (media != null && !media.isPlaying) {
                holder.imvPlay?.setImageResource(R.drawable.ic_play)
            } else {
                holder.imvPlay?.setImageResource(R.drawable.ic_pause)
            }
        } else {
            holder.tvDuration?.text = DurationFormatUtils.formatDuration(0, "mm:ss")
            holder.imvPlay?.setImageResource(R.drawable.ic_play)
        }

        when (checkPhotoUrl(msg)) {
            0 -> {
                if (holder.imvContent != null) {
                    holder.imvContent?.visibility()
                    glide.load(msg).asBitmap().into(holder.imvContent)
                }
            }

            1 -> {
                // One MediaPlayer per message id, created on first bind and kept in medias until
                // releaseAudio.
                if (medias[message.id] == null) {
                    medias[message.id] = MediaPlayer()
                }
                // Audio controls are wired only when the layout contains viewAudio.
                holder.viewAudio?.let {
                    holder.imvPlay?.visibility()
                    holder.viewAudio?.visibility()
                    holder.imvPlay?.addOnClick {
                        if (null != id) {
                            if (message.id != id) {
                                // Starting a different message stops the old player. When that old
                                // message is played again, startAudio resets and re-prepares it,
                                // because this.id will differ by then.
                                medias[id!!]?.stop()
                            }
                        }
                        val media = medias[message.id]!!
                        startAudio(media, msg, message.id, holder.imvPlay!!, holder.tvDuration!!)
                    }
                }
            }

            else -> {
                holder.tvMessage?.visibility()
                holder.tvMessage?.text = message.message
            }
        }

        return view
    }

    // Toggles playback for one message. A paused player of the active message resumes without
    // re-preparing. Any other message is reset, loaded from msg and prepared synchronously, and
    // gets a fresh TimeProgress.
    private fun startAudio(media: MediaPlayer, msg: String, id: String?, imvPlay: ImageView, tvDuration: TextView) {
        if (!media.isPlaying) {
            try {
                if (this.id != id) {
                    media.reset()
                    media.setDataSource(msg)
                    media.prepare()
                    media.setOnCompletionListener {
                        imvPlay.setImageResource(R.drawable.ic_play)
                        tvDuration.text = DurationFormatUtils.formatDuration(0, "mm:ss")
                    }
                    tvDuration.text = DurationFormatUtils.formatDuration(media.duration.toLong(), "mm:ss")
                    timeProgress = TimeProgress(media, tvDuration)
                }
                // The first tick comes 500 ms after start, and TimeProgress then reschedules
                // itself.
                tvDuration.postDelayed(timeProgress, 500)
                imvPlay.setImageResource(R.drawable.ic_pause)
                media.start()
            } catch (e: Throwable) {
                e.printStackTrace()
                this.id = null
                notifyDataSetChanged()
                return
            }
        } else {
            // Pausing drops the pending tick, so the label freezes at the remaining time.
            timeProgress?.let {
                tvDuration.removeCallbacks(it)
            }
            media.pause()
            imvPlay.setImageResource(R.drawable.ic_play)
        }
        // Both start and pause record this message as active and redraw the list so that every row
        // updates its icon.
        this.id = id
        notifyDataSetChanged()
    }

    // Releases every message's player when the chat view is destroyed; a countdown still posted
    // stops at its next tick, as its player is no longer in medias.
    fun releaseAudio() {
        medias.values.forEach { it.release() }
        medias.clear()
    }

    // Shows remaining time, e.g. duration 90000 ms at position 30000 gives 01:00, and stops
    // rescheduling once playback ends or pauses, or its player is released.
    private inner class TimeProgress(val media: MediaPlayer, val tvDuration: TextView) : Runnable {
        override fun run() {
            if (!medias.containsValue(media) || !media.isPlaying) {
                tvDuration.removeCallbacks(this)
            } else {
                tvDuration.text = DurationFormatUtils.formatDuration(media.duration.toLong() - media.currentPosition, "mm:ss")
                tvDuration.postDelayed(this, 500)
            }
        }
    }

    // findViewById returns null for an id that the inflated layout lacks, and getView reaches
    // every field through safe calls, so a missing view just skips that part of the binding.
    inner class ViewHolder(row: View) {
        var imvStatus: ImageView? = row.findViewById(R.id.imvStatus)

        var imvContent: ImageView? = row.findViewById(R.id.imv_content)

        var tvMessage: TextView? = row.findViewById(com.mivitra.autoaide.R.id.tvContent)

        var tvStatus: TextView? = row.findViewById(com.mivitra.autoaide.R.id.tvStatus)

        var tvTime: TextView? = row.findViewById(com.mivitra.autoaide.R.id.tvTime)

        var viewAudio: View? = row.findViewById(R.id.viewAudio)

        var imvPlay: ImageView? = row.findViewById(R.id.imvPlay)

        var tvDuration: TextView? = row.findViewById(R.id.tvDuration)
    }
}
