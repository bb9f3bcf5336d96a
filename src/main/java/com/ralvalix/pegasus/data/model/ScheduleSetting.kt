/*
 * One weekly schedule entry: a day of the week and the times offered on it.
 */
package com.ralvalix.pegasus.data.model

import java.io.Serializable

class ScheduleSetting : Serializable {
    /**
     * Inner class, so each Time keeps a reference to its enclosing ScheduleSetting.
     */
    inner class Time : Serializable {
        var isSelect: Boolean = false
        var hour: Int? = 0
        var minute: Int? = 0
        /**
         * Equality looks only at hour and minute, ignoring isSelect, so a selected and an
         * unselected 8:30 compare equal.
         */
        override fun equals(other: Any?): Boolean {
            if (other is Time) {
                if (this.hour == other.hour && this.minute == other.minute) {
                    return true
                }
            }

            return false
        }

        /**
         * Null hour or minute counts as 0; for example, 8:30 hashes to 8*31+30 = 278.
         */
        override fun hashCode(): Int {
            return ((hour ?: 0) * 31 + (minute ?: 0))
        }
    }

    var dayOfWeek: Int? = 0
    var times: List<Time>? = null
}
