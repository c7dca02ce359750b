package hall

/**
 * Seat status
 *
 */
enum class SeatStatus(val value: Int) {
    /** Free seat, available to select  */
    FREE(0),
    /** Busy seat and not available to select  */
    BUSY(1),
    /** Empty place, no selecting seat  */
    EMPTY(2),
    /** Chosen seat color  */
    CHOSEN(3),
    /** Info place color without simple color  */
    INFO(4),
    FRIEND(5);

    /**
     * Only FREE counts as available; a CHOSEN seat returns false.
     */
    fun isAvailable(): Boolean {
        return this == FREE
    }

    fun isInfo(): Boolean {
        return this == SeatStatus.INFO
    }

    fun isChosen(): Boolean {
        return this == SeatStatus.CHOSEN
    }

    companion object {

        /**
         * This method check if seat could be selected or un-selected with a touch event. Only no empty and available or selected seats could be selected
         *
         * @param status seat status to check
         * @return true if pressed place could be selected/unselected
         */
        @Suppress("unused")
        fun canSeatBePressed(status: SeatStatus): Boolean {
            // Only these two states take part in toggling, matching pressSeat.
            return status == SeatStatus.FREE || status == SeatStatus.CHOSEN
        }
    }

    /**
     * Simple method to handle button press on the seat. Free seat could be chosen and chosen seat could be un-chosen
     *
     * @return new seat status
     */
    fun pressSeat(): SeatStatus {
        // FREE and CHOSEN swap with each other; every other status is returned unchanged, so busy,
        // empty, info and friend seats never toggle.
        if (this == FREE) {
            return SeatStatus.CHOSEN
        } else if (this == SeatStatus.CHOSEN) {
            return SeatStatus.FREE
        }

        return this
    }


}
