package hall

import android.graphics.Bitmap
import android.graphics.Color
import android.support.annotation.ColorInt

class SeatScheme {

    /** Id of this seat  */
    var id: String? = null

    /** Row index  */
    var row: Int = 0

    /**
     * Kept separately from row, which may differ.
     */
    var raelRow: Int = 0

    /** Col index  */
    var col: Int = 0

    var raelCol: Int = 0

    /** State of this seat  */
    lateinit var status: SeatStatus

    /** Description to show in tooltip  */
    var description: String? = null

    /** Color of the marker  */
    @ColorInt
    var color: Int = Color.RED

    /** Marker  */
    var marker: String? = null

    var areaNumber: Int = 0

    var bitmap: Bitmap? = null

    var areaCategoryCode: String? = null

    //pair seats
    var isPackageType: Boolean = false
    /**
     * A non-null value alone marks the seat as part of a pair.
     */
    var seatInGroup: SeatInGroup? = null

    fun isPairSeats(): Boolean {
        return seatInGroup != null
    }

    fun setSeatInGroup(areaNumber: Int, rowIndex: Int, colIndex: Int) {
        seatInGroup = SeatInGroup(areaNumber, rowIndex, colIndex)
    }

    /**
     * True only for a paired seat that is also flagged as a package.
     */
    fun isPairPackageType() = isPairSeats() && isPackageType
}
