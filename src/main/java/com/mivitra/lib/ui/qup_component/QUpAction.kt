/*
 * Action kinds sent as the first part of a component's callback pair.
 */
package com.mivitra.lib.ui.qup_component

enum class QUpAction {
    CLICK, CHECK, CLOSE, DONE, REMOVE_VIEW, DELETE, MODIFIER, CHANGE
}
