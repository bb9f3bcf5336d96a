// Stand-in for the Linphone SDK's org.linphone.core.tools (see ../Linphone.kt): the members the
// app calls.
package org.linphone.core.tools

import org.linphone.core.Core

object H264Helper {
    const val MODE_AUTO = "Auto"

    /** The stand-in has no video codecs, so the mode is accepted and nothing changes. */
    @JvmStatic
    fun setH264Mode(mode: String?, core: Core?) {}
}

object Log {
    @JvmStatic
    fun i(vararg objects: Any?) = android.util.Log.i("Linphone", objects.joinToString(" "))

    @JvmStatic
    fun e(vararg objects: Any?) = android.util.Log.e("Linphone", objects.joinToString(" "))
}
