package com.ralvalix.pegasus.ui.home

import com.ralvalix.pegasus.AppViewModel
import javax.inject.Inject

/**
 * View model of [DeepLinkReceiveActivity], which only routes the link and keeps no state.
 */
class DeepLinkViewModel @Inject constructor() : AppViewModel()
