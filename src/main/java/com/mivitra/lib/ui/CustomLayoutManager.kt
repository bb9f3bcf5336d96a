package com.mivitra.lib.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list layout of the app's lists.
 */
class CustomLayoutManager(context: Context) : LinearLayoutManager(context)
