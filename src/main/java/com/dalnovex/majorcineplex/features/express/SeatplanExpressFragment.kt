/*
 * Builds a seat-selection grid from a SeatingPlanModel, hands it to a HallScheme drawn on a
 * ZoomableImageView, and keeps a BookingTicketModel's selected seats and an on-screen seat counter
 * in step with what the user picks. newInstance must set the plan before onActivityCreated runs,
 * because that method builds the grid through initHallScheme and initSeatsData, attaches the seat
 * listeners in showSeats and then marks the plan's recommended seats. Every select or unselect
 * callback goes through updateSelectedSeatsList, which adds or removes a SeatingTypeModel,
 * rewrites the seat text and asks the listener to recompute cost. The grid kept in
 * mSeat2DimensionArray is read again by getNextSeats, and the per-category defaults from
 * getMSeatingTypeDefaultList are shared by grid building and seat adding.
 */
package com.dalnovex.majorcineplex.features.express

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.content.res.ResourcesCompat
import android.view.View

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.model.BookingTicketModel
import com.dalnovex.majorcineplex.model.CinemaModel
import com.dalnovex.majorcineplex.model.RealMovieModel
import com.dalnovex.majorcineplex.model.ScreenShowtimeModel
import com.dalnovex.majorcineplex.model.SeatingTypeModel
import com.dalnovex.majorcineplex.model.ShowtimeModel
import com.dalnovex.majorcineplex.model.response.Seat
import com.dalnovex.majorcineplex.model.response.SeatArea
import com.dalnovex.majorcineplex.model.response.SeatingPlanModel
import com.dalnovex.majorcineplex.model.response.TicketType
import com.dalnovex.majorcineplex.utils.extensions.centsToBath

import hall.HallScheme
import hall.ScenePosition
import hall.SeatListener
import hall.SeatScheme
import hall.SeatStatus

import kotlin.collections.sortedWith
import kotlin.comparisons.compareBy

import kotlinx.android.synthetic.main.fragment_seatplan_express.*

import view.ZoomableImageView

class SeatplanExpressFragment : BaseFragment() {
  var mBookingObject = BookingTicketModel()
  var isfirstInit = true
  var mSeatingPlanModel: SeatingPlanModel? = null
  var mHallScheme: HallScheme? = null
  private var mUserIconBitmap: Bitmap? = null
  /**
   * Indexed [row][column] as filled by initSeatsData, rows 0 to the largest rowCount and columns 0
   * to the largest columnCount, with the first and last columns used as label cells.
   */
  var mSeat2DimensionArray: Array<Array<SeatScheme?>>? = null
  var mTotalRow = 0
  var mTotalColumn = 0
  private val mSeatingTypeDefaultList = ArrayList<SeatingTypeModel>()
  /**
   * Changed only by the seat callbacks in showSeats; the plus and minus buttons just read it back
   * into the label.
   */
  var countSeat: Int = 0
  var listener: MainExpressListener? = null

    /**
     * Filled lazily with one entry per ticket type, so a category with both a normal and a package
     * ticket gets two entries, and callers using firstOrNull on the category code get the one
     * listed first. While the plan is missing or has no ticket types the list stays empty and the
     * next call tries again.
     */
    fun getMSeatingTypeDefaultList(): ArrayList<SeatingTypeModel> {

    if (mSeatingTypeDefaultList.isEmpty())
      mSeatingPlanModel?.ticketTypes?.forEach {
        mSeatingTypeDefaultList.add(convertTicketTypeToSeatingType(it))
      }
    return mSeatingTypeDefaultList
  }

    override fun layoutId() = R.layout.fragment_seatplan_express

  /**
   * The order matters: seat data is prepared, the grid and HallScheme are built, listeners are
   * attached, and only then are recommended seats marked, so any callbacks they cause already find
   * the listeners in place.
   */
  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    mBookingObject.mShowtimeModel = ShowtimeModel()
    mBookingObject.mMovieModel = RealMovieModel()
    mBookingObject.mCinemaModel = CinemaModel()
    mBookingObject.mScreenModel = ScreenShowtimeModel()

      fl_number_decrease_button.setBackgroundResource(R.drawable.circle_white_79)
      // The listener is asked to decrease only when at least one seat is counted; the label is
      // then refreshed from countSeat.
      fl_number_decrease_button.setOnClickListener {
          if(countSeat != 0) {
              listener?.onAddIncreaseSeat(false)
          }
          tv_number_increase_decrease.text = countSeat.toString()
      }
      fl_number_increase_button.setBackgroundResource(R.drawable.circle_white_79)
      fl_number_increase_button.setOnClickListener {
          listener?.onAddIncreaseSeat(true)
          tv_number_increase_decrease.text = countSeat.toString()

      }
      tv_number_increase_decrease.text = "0"


    // Runs on the layout before initHallScheme reads its seats.
    mSeatingPlanModel?.seatLayout?.manageSeatData(mSeatingPlanModel?.ticketTypeNormal)
    mHallScheme = initHallScheme(zoomable_image, mBookingObject)
            showSeats()

    // Each recommended index is subtracted from its area's rowCount or columnCount before reaching
    // setSeatScheme: with rowCount 10 and a row index of 2, row 8 is passed. Seats with any index
    // missing, or with no area of that number, are skipped, and a missing count or result becomes
    // 0.
    mSeatingPlanModel?.recommendSeat?.forEach { recommendSeat ->
      if (recommendSeat.getRowIndex() != null && recommendSeat.getColumnIndex() != null && recommendSeat.getAreaNumber() != null) {
        mSeatingPlanModel?.seatLayout?.areasList?.let {area->
          if (!area.isNullOrEmpty()) {
            area?.firstOrNull { it.number == recommendSeat.getAreaNumber() }?.let {
              val rowIndex = it.rowCount?.minus(recommendSeat.getRowIndex() ?: 0)
              val columnIndex = it.columnCount?.minus(recommendSeat.getColumnIndex() ?: 0)
              mHallScheme?.setSeatScheme(rowIndex ?: 0, columnIndex ?: 0)
            }
          }
        }
      }
    }
  // The counter panel is hidden when no seat was counted during setup.
  if(countSeat <= 0) {
      setHideCountSeat()
  }
    isfirstInit = false

  }

    fun setHideCountSeat() {
        count_add_seat.visibility = View.GONE
    }

    /**
     * Acts only when more than one seat is selected, so at least one stays; the last seat in the
     * selected list is passed back to setSeatScheme by its row and column. The selected list must
     * be non-null here.
     */
    fun popSeat() {
        if (mBookingObject.getMSelectedSeatingList()?.size!! > 1 ) {
            val seat = mBookingObject.getMSelectedSeatingList()?.get(mBookingObject.getMSelectedSeatingList()?.size?.minus(1)!!)
            seat?.apply {
                mHallScheme?.setSeatScheme(rowIndex, columnIndex)
            }
        }
    }

    /**
     * Looks first at the cell left of the selected seat with the smallest column, in that seat's
     * row, then at the cell right of the seat with the largest column; the first whose status is
     * available goes to setSeatScheme and true is returned. For selected columns 5 and 6 in row 3,
     * cells (3,4) and then (3,7) are tried. False when neither is available or nothing is
     * selected.
     */
    fun getNextSeats(): Boolean? {
        val leftSeat = mBookingObject.getMSelectedSeatingList()?.minBy { it.columnIndex }
        leftSeat?.apply {
            val col = this.columnIndex
            val row = this.rowIndex
            val scheme = mSeat2DimensionArray?.get(row)?.get(col -1)
            scheme.apply {
                if (this?.status?.isAvailable() ?: false) {
                    mHallScheme?.setSeatScheme(row, col-1)
                    return true
                }
            }
        }

        val rightSeat = mBookingObject.getMSelectedSeatingList()?.maxBy { it.columnIndex }
        rightSeat?.apply {
            val col = this.columnIndex
            val row = this.rowIndex
            val scheme = mSeat2DimensionArray?.get(row)?.get(col +1)
            scheme.apply {
                if (this?.status?.isAvailable() ?: false) {
                    mHallScheme?.setSeatScheme(row, col+1)
                    return true
                }
            }
        }

        return false
    }

    /**
     * If mHallScheme is null nothing is attached and the listener never receives
     * onHallSchemeCreated.
     */
    private fun showSeats() {
        mHallScheme?.apply {
        // Touching a zone hides the counter panel.
        mHallScheme?.setZoneListener {
            count_add_seat.visibility = View.GONE

        }
            this.setSeatListener(object : SeatListener {
                override fun selectSeat(seat: SeatScheme, shouldUpdateTicketType: Boolean) {
                    updateSelectedSeatsList(seat, false, shouldUpdateTicketType)
                    // countSeat moves even when updateSelectedSeatsList returned early without
                    // changing the booking.
                    countSeat += 1
                    tv_number_increase_decrease.text = countSeat.toString()

                }

                override fun unSelectSeat(seat: SeatScheme, shouldUpdateTicketType: Boolean) {
                    updateSelectedSeatsList(seat, true, shouldUpdateTicketType)
                    countSeat -= 1
                    tv_number_increase_decrease.text = countSeat.toString()

                }
            })
            listener?.onHallSchemeCreated(this)
        }

    }
    /**
     * Returns early when the activity reports it is not running or no default seating types exist.
     * Either path ends by refreshing the selected-seat text and notifying the listener of the cost
     * change.
     */
    private fun updateSelectedSeatsList(seat: SeatScheme, shouldRemove: Boolean = false, shouldUpdateTicketType: Boolean = true) {
    if (mActivity?.mIsActivityRunning == false || getMSeatingTypeDefaultList().isEmpty()) return
    if (shouldRemove) {
        var index = 0
        // The search runs over a copy sorted by area then row, the order removeSeat takes its
        // position in; when no match is found it stays 0.
        val seatingTypeModel = mBookingObject.getMSelectedSeatingList()!!.sortedWith(compareBy({ it.areaNumber }, { it.rowIndex })).withIndex().firstOrNull { it.value.areaCategoryCode == seat.areaCategoryCode && it.value.columnIndex == seat.col && it.value.rowIndex == seat.row}
        seatingTypeModel?.let {
          index = it.index
        }
        // A missing match reaches removeSeat as a null model.
        mBookingObject.removeSeat(seatingTypeModel?.value, index, mSeatingPlanModel?.ticketTypes, shouldUpdateTicketType = shouldUpdateTicketType)
     
    }
    else {

      // The first default for the seat's category supplies the starting values.
      val newModel = getMSeatingTypeDefaultList().firstOrNull { it.areaCategoryCode == seat.areaCategoryCode }

      val seatingTypeModel = SeatingTypeModel().initDataWith(newModel) // init with default value by ticket type
      var index = 0
      var secondPrice: Double? = null
      // index counts the ticket types sharing this category, and secondPrice keeps the price of
      // the last package ticket among them. For a category with one normal and one package ticket,
      // index ends at 2 and secondPrice holds the package ticket's converted price.
      mSeatingPlanModel?.ticketTypes!!.forEach {
        
        if(it.areaCategoryCode!! == seatingTypeModel.areaCategoryCode){
          if(it.isPackageTicket ?: false){
            secondPrice = centsToBath(it.priceInCents ?: 0)
          }
          index++
        }
      }
      seatingTypeModel.initWith(seat)  //  update value from new selected seat
      seatingTypeModel.totalRow = mTotalRow
      seatingTypeModel.totalColumn = mTotalColumn
      // A category counts as a package choice only when it has more than one ticket type;
      // otherwise secondPrice is cleared even if its single ticket is a package.
      seatingTypeModel.trueFalsePackage = index > 1

      if(index > 1) {
        seatingTypeModel.secondPrice = secondPrice
      } else {
        seatingTypeModel.secondPrice = null
      }


      mBookingObject.addSeat(seatingTypeModel, mSeatingPlanModel?.ticketTypes, shouldUpdateTicketType = shouldUpdateTicketType)
    }
    // A null seat text becomes an empty label.
    val notSort = mBookingObject.getSelectedSeatsText()
    if(notSort != null) {
      tv_seat_selected.text = notSort
    } else {
      tv_seat_selected.text = ""
    }

    // Called after the booking has changed so the cost reflects the new selection.
    listener?.onChangeCost()
  }



  /**
   * Returns null when the layout has no areas. The grid is stored in mSeat2DimensionArray before
   * the HallScheme is built on it, with the screen on the north side and labelled from the screen
   * string. The fragment must be attached to an activity here.
   */
  fun initHallScheme(zoomableImageView: ZoomableImageView, bookingObject: BookingTicketModel?): HallScheme? {
    mSeatingPlanModel?.seatLayout?.areasList?.let { area ->
      if (area.isNotEmpty()) {
        mSeat2DimensionArray =  initSeatsData(area, bookingObject)
        return HallScheme(zoomableImageView, mSeat2DimensionArray, activity!!, mUserIconBitmap, 0).apply {
          setTypeface(ResourcesCompat.getFont(activity!!, R.font.helvetica_neue))
          setSceneTypeface(ResourcesCompat.getFont(activity!!, R.font.helvetica_neue_medium))
          setScenePosition(ScenePosition.NORTH)
          sceneName = getString(R.string.screen)
        }
      }
    }
    return null
  }
  /**
   * Sizes the grid by the largest columnCount and rowCount over all areas, flattens every area's
   * seats into one list after copying the area number, category code and row physical name onto
   * each seat, then fills each cell by matching seats on their position's row and column index.
   * With areas of 12 and 10 columns and 8 rows, the grid has 9 rows and 13 columns, columns 0 and
   * 12 being labels. Returns null when either size is 0.
   */
  private fun initSeatsData(seatAreasList: ArrayList<SeatArea>, bookingObject: BookingTicketModel?): Array<Array<SeatScheme?>>? {

    var width = 0
    var heightTmp = 0
    val seatList = arrayListOf<Seat>()

    seatAreasList.forEach { area ->
      if ((area.columnCount ?: 0) > width) {
        width = area.columnCount ?: 0
      }
      if ((area.rowCount ?: 0) > heightTmp) {
        heightTmp = area.rowCount ?: 0
      }

      area.seatRows?.forEach { row ->
        row.seatsList?.forEach { seat ->
          seat.areaNumber = area.number
          seat.areaCategoryCode = area.categoryCode
          seat.physicalName = row.physicalName
          seat.areaCategoryCode = area.categoryCode
          seatList.add(seat)
        }
      }
    }

    val height = heightTmp
    if (height != 0 && width != 0) {
      val schemes = Array(height + 1) {
        arrayOfNulls<SeatScheme>(
          width + 1
        )
      }

      for (i in 0 until height + 1) {
        for (y in schemes[i].indices) {
          val scheme = SeatScheme()
          // The row label is the physical name of the first seat found in row i; rows without
          // seats get no marker.
          val rowList = seatList.filter { it.seatPosition != null && it.seatPosition?.getRowIndex() == i }
          if (rowList.isNotEmpty()) {
            scheme.marker = rowList[0].physicalName
          }
          val seats = when {
          y == 0 || y != width -> {
            seatList.filter {
              it.seatPosition != null && it.seatPosition?.getRowIndex() == i && it.seatPosition?.getColumnIndex() == y
            }
            }
          else -> {
            mutableListOf<Seat>()
            }
          }

          // the first and last columns hold the row labels
          if (y == 0 || y == width) {
            scheme.status = SeatStatus.INFO
          } else {
            // Seat cells keep grid coordinates in row and col and the position's real indices in
            // raelRow and raelCol.
            scheme.row = i
            scheme.col = y
            if (seats.isNotEmpty()) {
              scheme.id = seats.first().id
              scheme.areaNumber = seats.first().areaNumber ?: 0
              scheme.areaCategoryCode = seats.first().areaCategoryCode
              scheme.raelRow = seats.first().seatPosition?.getRealRowIndex() ?: 0
              scheme.raelCol = seats.first().seatPosition?.getRealColumnIndex() ?: 0

              // A paired seat links this cell to its partner's area, row and column, with 0 for
              // any missing part.
              if(seats.first().getOtherPairSeat() != null){
                scheme.setSeatInGroup(seats.first().getOtherPairSeat()?.getAreaNumber() ?: 0, seats.first().getOtherPairSeat()?.getRowIndex() ?: 0, seats.first().getOtherPairSeat()?.getColumnIndex() ?: 0)
              }

              // The category's default seating type decides the package flag and icon, decoded as
              // RGB_565; a category with no ticket type falls back to the yellow seat icon.
              val model = getMSeatingTypeDefaultList().firstOrNull { it ->
                seats.first().areaCategoryCode == it.areaCategoryCode
              }
              val options = BitmapFactory.Options()
              options.inPreferredConfig = Bitmap.Config.RGB_565
              if (model != null) {
                scheme.isPackageType = model.isPackageType
                scheme.areaCategoryCode = model.areaCategoryCode

                scheme.bitmap = BitmapFactory.decodeResource(resources, model.icon!!, options)
              } else {
                scheme.bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_yellow_seat, options)
              }
              // Status is applied in rising priority: free or busy from the seat, then CHOSEN if
              // the booking already holds this row and column, then FRIEND with the friend group's
              // icon, each later step overwriting the earlier.
              scheme.status = if (seats.first().isStatusAvailable()) SeatStatus.FREE else SeatStatus.BUSY

              bookingObject?.getMSelectedSeatingList()?.forEach {
                if (it.rowIndex == scheme.row && it.columnIndex == scheme.col) {
                  scheme.status = SeatStatus.CHOSEN
                }
              }
              // mapping friend seat
              mSeatingPlanModel?.let {
                it.friendSeats?.forEach { friendSeat ->
                  friendSeat.seats?.forEach {
                    if (it.getRowIndex() == scheme.row && it.getColumnIndex() == scheme.col) {
                      scheme.status = SeatStatus.FRIEND
                      scheme.bitmap = friendSeat.iconBitmap
                    }
                  }
                }
              }

            } else {
              // Positions without a seat are EMPTY but still carry their row and column.
              scheme.status = SeatStatus.EMPTY
            }

          }
          schemes[i][y] = scheme
        }
      }

      return schemes
    }
    return null
  }

  /**
   * Price comes from the ticket's cents via centsToBath and the label from the description of the
   * area whose category code matches, or an empty string; every type gets the blue seat icon. The
   * description is then set again from the ticket type itself, and totals fall back to 0 without a
   * plan.
   */
  private fun convertTicketTypeToSeatingType(ticketType: TicketType): SeatingTypeModel {
    val price = centsToBath(ticketType.priceInCents ?: 0)
    var category: SeatArea? = null
    mSeatingPlanModel?.seatLayout?.let {
      it.areasList?.let {
        category = it.firstOrNull { ticketType.areaCategoryCode == it.categoryCode }
      }
    }

    return SeatingTypeModel().initData(
            category?.description ?: "",
            price,
            R.drawable.ic_blue_seat,
            ticketType.isPackageTicket ?: false,
      ticketType.code ?: ""
    ).apply {
      areaCategoryCode = ticketType.areaCategoryCode
      description = ticketType.description

         totalRow = mSeatingPlanModel?.totalRow ?: 0

      totalColumn = mSeatingPlanModel?.totalColumn ?: 0
    }
  }
  companion object {

    /**
     * The plan is kept in a field rather than the arguments bundle, so it must be set here before
     * the fragment's activity is created.
     */
    fun newInstance(seatingPlanModel: SeatingPlanModel?): SeatplanExpressFragment {
      val fragment = SeatplanExpressFragment()
      fragment.mSeatingPlanModel = seatingPlanModel
      return fragment
    }
  }
}
