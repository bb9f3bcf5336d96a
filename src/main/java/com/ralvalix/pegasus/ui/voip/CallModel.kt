/*
 * Declares an empty Dagger module that adds no bindings of its own.
 */
package com.ralvalix.pegasus.ui.voip

import dagger.Module

@Module
abstract class CallModel
