/*
 * Contract for a form component: its Android view and its submitted data map.
 */
package com.mivitra.lib.ui.qup_component

import android.view.View

interface QUpView {
    fun getData(): HashMap<String, Any?>
    fun getView(): View
}
