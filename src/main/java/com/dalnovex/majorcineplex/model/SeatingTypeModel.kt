/*
 * Holds one seat of a seating plan as a Realm object, together with the ticket chosen for it.
 * initWith fills the layout fields from a SeatScheme. initData adds the ticket fields.
 * initDataWith copies another instance onto this one. initData and initDataWith return this, so
 * calls can be chained. seatDisplay is built from marker and columnIndex on first read, so set the
 * layout fields before reading it.
 */
package com.dalnovex.majorcineplex.model

import com.dalnovex.majorcineplex.model.response.SeatPosition
import hall.SeatScheme
import io.realm.RealmObject

open class SeatingTypeModel : RealmObject() {

    var id: String? = null

    var marker: String? = null

    // Built lazily from the marker and column when not set explicitly
    var seatDisplay: String = ""
        get() {
            // An empty value means the label has not been built yet. Once built, it is stored in
            // the field, so later changes to marker or columnIndex do not change it. Example:
            // marker "A" at column 5 with a group seat in column 6 on a package seat gives "A5+6".
            // Any other seat at that spot gives "A5".
            if (field.isEmpty()) {
                val col = columnIndex
                val displayCol = if (isPairPackageType) {
                    col.toString() + "+" + (seatInGroup?.getColumnIndex() ?: 0)
                } else {
                    "${col}"
                }
                field = marker + displayCol
            }
            return field
        }

    var seatName: String? = null

    var price: Double? = null

    var icon: Int? = null

    var areaCategoryCode: String? = null

    var description: String? = null

    var areaNumber: Int? = null

    var rowIndex: Int = 0

    var columnIndex: Int = 0

    var realRowIndex: Int = 0

    var realColumnIndex: Int = 0

    var totalColumn: Int = 0

    var totalRow: Int = 0

    var isPackageType: Boolean = false

    var ticketTypeCode: String = ""

    var seatInGroup: SeatPosition? = null

    var pairedId: Int? = null

    var paired: Int = -1

    var secondSeatName: String? = null

    var secondPrice: Double? = null

    var trueFalsePackage: Boolean = false

    /**
     * A null argument leaves every field unchanged. Reading it.seatDisplay runs the source's
     * getter, so the copy receives a built label. secondSeatName and secondPrice are not copied.
     */
    fun initDataWith(otherObject: SeatingTypeModel?): SeatingTypeModel {
        otherObject?.let {
            id = it.id
            marker = it.marker
            seatDisplay = it.seatDisplay
            seatName = it.seatName
            price = it.price
            icon = it.icon
            areaCategoryCode = it.areaCategoryCode
            description = it.description
            areaNumber = it.areaNumber
            rowIndex = it.rowIndex
            columnIndex = it.columnIndex
            realColumnIndex = it.realColumnIndex
            realRowIndex = it.realRowIndex
            seatInGroup = it.seatInGroup
            isPackageType = it.isPackageType
            totalRow = it.totalRow
            totalColumn = it.totalColumn
            trueFalsePackage = it.trueFalsePackage
            paired = it.paired
            pairedId = it.pairedId
            ticketTypeCode = it.ticketTypeCode
        }
        return this
    }

    fun initData(
        seatName: String?,
        price: Double?,
        icon: Int?,
        isPackageType: Boolean,
        ticketTypeCode: String): SeatingTypeModel {
        this.seatName = seatName
        this.price = price
        this.icon = icon
        this.isPackageType = isPackageType
        this.ticketTypeCode = ticketTypeCode
        return this
    }

    /**
     * Resets the pairing state to false, -1 and null. seatInGroup is replaced only when the scheme
     * has a group seat; otherwise the earlier value stays.
     */
    fun initWith(seat: SeatScheme) {
        id = seat.id
        areaNumber = seat.areaNumber
        areaCategoryCode = seat.areaCategoryCode
        description = seat.description
        rowIndex = seat.row
        columnIndex = seat.col
        realRowIndex = seat.raelRow
        realColumnIndex = seat.raelCol
        marker = seat.marker
        isPackageType =  seat.isPackageType
        trueFalsePackage =  false
        paired = -1
        pairedId = null
        seat.seatInGroup?.let {
            seatInGroup = SeatPosition().initWith(
                it.areaNumber,
                it.rowIndex,
                it.colIndex
            )
        }
    }

    fun isPairSeats(): Boolean {
        return seatInGroup != null
    }

    /**
     * True only when a group seat exists and the package flag is set. This chooses the two-column
     * label in seatDisplay.
     */
    val isPairPackageType: Boolean
        get() = isPairSeats() && isPackageType
}
