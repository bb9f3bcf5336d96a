/*
 * Holds the vehicle types available near a pickup point and turns them into the service types,
 * menu types and sorted vehicle lists that booking screens need. Each vehicle's booking flags
 * (bNb, bLb, superHelper, delivery, intercity, hourly pricing) decide which service each entry
 * belongs to. getVehicleType(serviceType) is the shared filter that sorts by `no`, and the
 * grouping getters, lookups and hasGroup all build on it using the `serviceType` field. Several
 * methods write pkCorp on the shared VehicleNear objects as a side effect, so results depend on
 * `corp` and `differentRate`.
 */
package com.ralvalix.pegasus.data.model.vehicle

import android.text.TextUtils
import androidx.collection.ArraySet
import com.google.common.base.Predicate
import com.google.common.collect.Iterables
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.ralvalix.pegasus.data.model.fleet.FleetInfo
import java.io.Serializable
import java.util.Date

class VehicleDriverNear : Serializable {
    var zoneIds: List<String>? = null
    var drivers: JsonElement? = null
    var corp = false
    /**
     * Deserialization accepts either JSON key for this list, so both payload shapes fill the same
     * field.
     */
    @SerializedName(value = "vehicleType", alternate = ["carTypeAffiliate"])
    var vehicleTypes: MutableList<VehicleNear> = ArrayList()
    private var affiliationSetting: JsonElement? = null
    var currency: JsonElement? = null
    var crossZone = false
    var additionalService: FleetInfo.AdditionalService? = null
    /**
     * When `corp` is true and this is false, every pass through the getters below overwrites each
     * vehicle's pkCorp with its pk.
     */
    private var differentRate = false
    var info: JsonElement? = null

    var serviceType: ServiceType? = null
    var menuType: MenuType? = null
    var pickTime: Date? = null

    enum class ServiceType {
        NOW, LATER, HOURLY, SUPER_HELP, DELIVERY, INTERCITY
    }

    enum class MenuType {
        TRANSPORT, DELIVERY, INTERCITY
    }

    /**
     * Collects service types into a set so each appears once, then sorts by enum ordinal, so the
     * result follows declaration order. SUPER_HELP is never added here. Example: one vehicle with
     * bNb and bLb true, superHelper false and pk true gives [NOW, LATER, HOURLY].
     */
    fun getServiceTypes(): List<ServiceType> {
        val serviceTypes: MutableSet<ServiceType> = ArraySet()

        for (vehicleType in vehicleTypes) {
            //เช็คแบบรายชั่วโมง
            if (corp && !differentRate) {
                vehicleType.pkCorp = vehicleType.pk
            }
            if (vehicleType.bNb && !vehicleType.superHelper) {
                serviceTypes.add(ServiceType.NOW)
            }
            if (vehicleType.bLb && !vehicleType.superHelper) {
                serviceTypes.add(ServiceType.LATER)
            }
            if (isHourly(vehicleType) && (vehicleType.bNb || vehicleType.bLb)) {
                serviceTypes.add(ServiceType.HOURLY)
            }
            // `&&` binds tighter than `||`, so this is delivery OR (superHelper AND not bNb).
            if (vehicleType!!.delivery || vehicleType.superHelper && !vehicleType.bNb) {
                serviceTypes.add(ServiceType.DELIVERY)
            }
            if (vehicleType.intercity) {
                serviceTypes.add(ServiceType.INTERCITY)
            }
        }
        val groupServiceTypes: MutableList<ServiceType> = ArrayList(serviceTypes)
        groupServiceTypes.sortBy { it.ordinal }
        return groupServiceTypes
    }

    /**
     * Uses the same rules as getServiceTypes but folds NOW, LATER and HOURLY into TRANSPORT.
     * Example: a delivery-only vehicle plus a bNb car gives [TRANSPORT, DELIVERY].
     */
    fun getMenuTypes(): List<MenuType> {
        val menuTypes: MutableSet<MenuType> = ArraySet()

        for (vehicleType in vehicleTypes) {
            //เช็คแบบรายชั่วโมง
            if (corp && !differentRate) {
                vehicleType.pkCorp = vehicleType.pk
            }
            if (vehicleType.bNb && !vehicleType.superHelper) {
                menuTypes.add(MenuType.TRANSPORT)
            }
            if (vehicleType.bLb && !vehicleType.superHelper) {
                menuTypes.add(MenuType.TRANSPORT)
            }
            if (isHourly(vehicleType) && (vehicleType.bNb || vehicleType.bLb)) {
                menuTypes.add(MenuType.TRANSPORT)
            }
            if (vehicleType.delivery || vehicleType.superHelper && !vehicleType.bNb) {
                menuTypes.add(MenuType.DELIVERY)
            }
            if (vehicleType.intercity) {
                menuTypes.add(MenuType.INTERCITY)
            }
        }
        val groupServiceTypes: MutableList<MenuType> = ArrayList(menuTypes)
        groupServiceTypes.sortBy { it.ordinal }
        return groupServiceTypes
    }

    /**
     * Reads maximumBookAhead from the affiliation JSON and returns 0 when the setting is absent,
     * is not an object, lacks the key or holds JSON null.
     */
    val maximumBookAhead: Long
        get() {
            if (affiliationSetting != null && affiliationSetting!!.isJsonObject) {
                val jsonObject = affiliationSetting!!.asJsonObject
                if (jsonObject.has("maximumBookAhead")) {
                    val jsonElement = jsonObject["maximumBookAhead"]
                    return if (!jsonElement.isJsonNull) {
                        jsonObject["maximumBookAhead"].asLong
                    } else {
                        0
                    }
                }
            }
            return 0
        }

    /**
     * True when at least one vehicle matching the current serviceType names a parent group, which
     * makes getVehicleType() return the grouped list.
     */
    fun hasGroup(): Boolean {
        return getVehicleType(serviceType).any { !it.parentVehicleType.isNullOrEmpty() }
    }

    fun getVehicleType(): ArrayList<VehicleNear> {
        return if (hasGroup()) {
            vehicleTypeWithGroup
        } else {
            vehicleTypeNoGroup
        }
    }

    /**
     * A null serviceType keeps every vehicle. Otherwise each case applies the same booking-flag
     * rules as getServiceTypes. The result is a new list sorted by `no`, ascending.
     */
    fun getVehicleType(serviceType: ServiceType?): ArrayList<VehicleNear> {
        val vehicleTypes = ArrayList<VehicleNear>()
        for (vehicleType in this.vehicleTypes) {
            var add = false
            if (serviceType != null) {
                when (serviceType) {
                    ServiceType.NOW -> if (vehicleType.bNb && !vehicleType.superHelper) {
                        add = true
                    }
                    ServiceType.LATER -> if (vehicleType.bLb && !vehicleType.superHelper) {
                        add = true
                    }
                    // For hourly bookings, a missing pickTime is treated as booking now, so bNb is
                    // required; with a pickTime, bLb is required.
                    ServiceType.HOURLY -> if ((if (pickTime == null) vehicleType.bNb else vehicleType.bLb) && !vehicleType.superHelper && isHourly(
                            vehicleType
                        )
                    ) {
                        add = true
                    }
                    ServiceType.INTERCITY -> add = vehicleType.intercity
                    ServiceType.SUPER_HELP -> if (vehicleType.superHelper && !vehicleType.bNb) {
                        add = true
                    }
                    ServiceType.DELIVERY -> if (vehicleType.delivery || vehicleType.superHelper && !vehicleType.bNb) {
                        add = true
                    }
                    else -> add = true
                }
            } else {
                add = true
            }
            if (add) {
                vehicleTypes.add(vehicleType)
            }
        }
        vehicleTypes.sortWith(CustomComparator())
        return vehicleTypes
    }

    /**
     * Keeps vehicles flagged for the map that support none of delivery, super help or intercity,
     * sorted by `no`.
     */
    fun getVehicleShowMap(): ArrayList<VehicleNear> {
        val vehicleTypes = ArrayList<VehicleNear>()
        for (vehicleType in this.vehicleTypes) {
            var add = false
            if (vehicleType.isShowMap && !vehicleType.isSupport(ServiceType.DELIVERY, false)
                && !vehicleType.isSupport(ServiceType.SUPER_HELP, false)
                && !vehicleType.isSupport(ServiceType.INTERCITY, false)
            ) {
                add = true
            }

            if (add) {
                vehicleTypes.add(vehicleType)
            }
        }
        vehicleTypes.sortWith(CustomComparator())
        return vehicleTypes
    }

    /**
     * Same filter as getVehicleType(serviceType), except HOURLY accepts bNb or bLb regardless of
     * pickTime. The result is left in source order, not sorted.
     */
    fun getVehicleTypeHourly(serviceType: ServiceType?): ArrayList<VehicleNear> {
        val vehicleTypes = ArrayList<VehicleNear>()
        for (vehicleType in this.vehicleTypes) {
            var add = false
            if (serviceType != null) {
                when (serviceType) {
                    ServiceType.NOW -> if (vehicleType.bNb && !vehicleType.superHelper) {
                        add = true
                    }
                    ServiceType.LATER -> if (vehicleType.bLb && !vehicleType.superHelper) {
                        add = true
                    }
                    ServiceType.HOURLY -> if ((vehicleType.bNb || vehicleType.bLb) && !vehicleType.superHelper && isHourly(
                            vehicleType
                        )
                    ) {
                        add = true
                    }
                    ServiceType.INTERCITY -> add = vehicleType.intercity
                    ServiceType.SUPER_HELP -> if (vehicleType.superHelper && !vehicleType.bNb) {
                        add = true
                    }
                    ServiceType.DELIVERY -> if (vehicleType.delivery || vehicleType.superHelper && !vehicleType.bNb) {
                        add = true
                    }
                    else -> add = true
                }
            } else {
                add = true
            }
            if (add) {
                vehicleTypes.add(vehicleType)
            }
        }
        return ArrayList(vehicleTypes)
    }

    /**
     * An explicit serviceType overrides the field. A direct vehicleType match wins; otherwise the
     * first vehicle whose parentVehicleType equals the string is returned.
     */
    fun getVehicleNearByType(vehicleTypeStr: String, serviceType: ServiceType? = null): VehicleNear? {
        val vehicleNears = getVehicleType(serviceType ?: this.serviceType)
        val vehicleNear = getVehicle(vehicleNears, vehicleTypeStr)
        return vehicleNear ?: getVehicleTypeParent(vehicleNears, vehicleTypeStr)

    }

    /**
     * Searches the grouped or ungrouped list. A top-level vehicleType match is returned first;
     * failing that, the group whose children contain the type is returned, else null.
     */
    fun getGroundByVehicleType(vehicleType: String?): VehicleNear? {
        val vehicleTypes = getVehicleType()
        val topLevelMatch = Iterables.tryFind(vehicleTypes, findVehicleNear(vehicleType)).orNull()
        if (topLevelMatch == null) {
            for (group in vehicleTypes) {
                if (group.child != null) {
                    if (group.child!!.any { it.vehicleType == vehicleType }) {
                        return group
                    }
                }
            }
        }

        return topLevelMatch
    }

    /**
     * Has the same pkCorp side effect as the getters. Example: with corp true, differentRate true,
     * pk false and pkCorp true, this returns true; with corp false, only pk counts.
     */
    private fun isHourly(vehicleType: VehicleNear): Boolean {
        if (corp && !differentRate) {
            vehicleType.pkCorp = vehicleType.pk
        }
        return corp && vehicleType.pkCorp || vehicleType.pk
    }

    /**
     * Builds a list of standalone vehicles and synthetic parent groups from vehicles bookable now
     * or later. Input is sorted by `no` first, so children join their groups in ascending order.
     */
    private val vehicleTypeWithGroup: ArrayList<VehicleNear>
        get() {
            val vehicleTypes = getVehicleType(serviceType)
            val vehicleNears = ArrayList<VehicleNear>()
            vehicleTypes.sortWith(CustomComparator())
            for (vehicleType in vehicleTypes) {
                if (vehicleType.bLb || vehicleType.bNb) {
                    if (!TextUtils.isEmpty(vehicleType.parentVehicleType)) {
                        // Finds an existing group with indexOf on a freshly built VehicleNear, so
                        // matching relies on VehicleNear's equality for two entries with the same
                        // parent name.
                        val vehicleNear = vehicleNears.indexOf(VehicleNear(vehicleType.parentVehicleType))
                        if (vehicleNear > -1) {
                            val groupChild = vehicleNears[vehicleNear]
                            if (groupChild.child == null) {
                                groupChild.child = ArrayList()
                            }
                            groupChild.child!!.add(vehicleType)
                            // Each later child overwrites the group's icons, so after the sort the
                            // icons come from the child with the highest `no`.
                            vehicleNears[vehicleNear].icon = vehicleType.icon
                            vehicleNears[vehicleNear].iconVehicle = vehicleType.iconVehicle

                        } else {
                            val groupChild = VehicleNear(vehicleType.parentVehicleType)
                            groupChild.child = ArrayList()
                            groupChild.child!!.add(vehicleType)
                            groupChild.icon = vehicleType.icon
                            groupChild.iconVehicle = vehicleType.iconVehicle

                            groupChild.displayName = vehicleType.parentVehicleType
                            // When the new group's `no` is still -1, it takes its first child's
                            // `no`, which is the lowest in the group because of the earlier sort.
                            if (groupChild.no == -1) {
                                groupChild.no = vehicleType.no
                            }
                            vehicleNears.add(groupChild)
                        }
                    } else {
                        vehicleNears.add(vehicleType)
                    }
                }
            }
            // Groups and standalone vehicles are re-sorted together by `no`, then each group's
            // children are sorted as well.
            vehicleNears.sortWith(CustomComparator())

            for (vehicleNearGroup in vehicleNears) {
                if (vehicleNearGroup.child != null) {
                    vehicleNearGroup.child!!.sortWith(CustomComparator())
                }
            }
            return vehicleNears
        }


    /**
     * Always returns exactly one placeholder entry whose children are every vehicle, for the
     * current serviceType, that can be booked now or later, in `no` order.
     */
    private val vehicleTypeNoGroup: ArrayList<VehicleNear>
        get() {
            val vehicleTypes = getVehicleType(serviceType)
            val vehicleNears = ArrayList<VehicleNear>()
            val groupChild = VehicleNear("")
            groupChild.child = ArrayList()
            vehicleTypes.sortWith(CustomComparator())
            for (vehicleType in vehicleTypes) {
                if (vehicleType.bLb || vehicleType.bNb) {
                    groupChild.child!!.add(vehicleType)
                }
            }
            vehicleNears.add(groupChild)
            return vehicleNears
        }

    /**
     * Builds a Guava predicate for Iterables.tryFind that skips null elements and compares
     * vehicleType exactly.
     */
    private fun findVehicleNear(vehicleType: String?): Predicate<VehicleNear> {
        return Predicate<VehicleNear> {
            it != null && it.vehicleType == vehicleType
        }
    }

    /**
     * Returns the first entry whose non-empty parentVehicleType equals the given string, or null.
     */
    private fun getVehicleTypeParent(
        vehicleNears: List<VehicleNear>,
        vehicleType: String
    ): VehicleNear? {
        return Iterables.tryFind(vehicleNears,
            Predicate<VehicleNear> {
                it != null && !TextUtils.isEmpty(it.parentVehicleType)
                        && it.parentVehicleType == vehicleType
            }).orNull()
    }

    /**
     * Returns the first entry with a non-empty vehicleType equal to the given string, or null.
     */
    private fun getVehicle(vehicleNears: List<VehicleNear>?, vehicleType: String): VehicleNear? {
        return Iterables.tryFind(vehicleNears!!,
            Predicate<VehicleNear> {
                it != null && !TextUtils.isEmpty(it.vehicleType)
                        && it.vehicleType == vehicleType
            }).orNull()
    }

    /**
     * Orders vehicles by `no`, ascending, as used by every sorted list above. Example: `no` values
     * 3 and 1 compare as 2, so the vehicle with `no` 1 comes first.
     */
    class CustomComparator : Comparator<VehicleNear> {
        override fun compare(o1: VehicleNear, o2: VehicleNear): Int {
            return o1.no - o2.no
        }
    }
}
