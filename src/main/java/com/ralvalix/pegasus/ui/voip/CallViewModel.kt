/*
 * Injectable view model with an empty body; all its behaviour comes from AppViewModel.
 */
package com.ralvalix.pegasus.ui.voip

import com.ralvalix.pegasus.AppViewModel

import javax.inject.Inject

class CallViewModel @Inject constructor() : AppViewModel()
