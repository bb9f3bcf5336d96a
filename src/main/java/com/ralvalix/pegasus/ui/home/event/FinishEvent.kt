/*
 * Plain event holder for a nullable bookId; as a regular class, its instances compare by
 * reference.
 */
package com.ralvalix.pegasus.ui.home.event

class FinishEvent(val bookId: String?)
