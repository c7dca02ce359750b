package hall

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import view.ZoomableImageView

/**
 * Draws the seat map of a hall into [imageView] and handles seat taps.
 *
 * [scheme] is the grid of seats by row and column (INFO cells carry the row letter, EMPTY cells
 * are gaps). Tapping a FREE seat chooses it and tapping a CHOSEN seat frees it; the [SeatListener]
 * hears about each change. A paired seat is chosen and freed together with its partner: the
 * listener hears the first with shouldUpdateTicketType = false and the second with true, so the
 * ticket types are updated once. [chosenSeatBitmap] (the member's avatar) marks chosen seats;
 * [padding] is the margin in pixels around the map.
 */
class HallScheme(
        private val imageView: ZoomableImageView,
        scheme: Array<Array<SeatScheme?>>?,
        context: Context,
        private val chosenSeatBitmap: Bitmap?,
        private val padding: Int
) {

    /** Used through setZoneListener: called whenever the user taps the map. */
    fun interface ZoneListener {
        fun onZoneClick()
    }

    private val seats: Array<Array<SeatScheme?>> = scheme ?: emptyArray()
    private val rows = seats.size
    private val columns = seats.maxOfOrNull { it.size } ?: 0
    private val density = context.resources.displayMetrics.density
    private val cellSize = maxOf(1, (32 * density).toInt())
    private val seatInset = maxOf(1, (3 * density).toInt())

    private var seatListener: SeatListener? = null
    private var zoneListener: ZoneListener? = null

    /** Typeface of the row letters. */
    @set:JvmName("typefaceValue")
    var typeface: Typeface? = null
        set(value) {
            field = value
            draw()
        }

    /** Typeface of the screen label. */
    @set:JvmName("sceneTypefaceValue")
    var sceneTypeface: Typeface? = null
        set(value) {
            field = value
            draw()
        }

    @set:JvmName("scenePositionValue")
    var scenePosition: ScenePosition = ScenePosition.NORTH
        set(value) {
            field = value
            draw()
        }

    /** Text of the screen label, e.g. "SCREEN". */
    var sceneName: String? = null
        set(value) {
            field = value
            draw()
        }

    init {
        imageView.setOnImageTapListener(object : ZoomableImageView.OnImageTapListener {
            override fun onImageTap(x: Float, y: Float) {
                zoneListener?.onZoneClick()
                val column = ((x - padding) / cellSize).toInt()
                val row = ((y - padding - sceneHeight()) / cellSize).toInt()
                if (x >= padding && y >= padding + sceneHeight()) pressSeat(row, column)
            }
        })
        draw()
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
    }

    fun setSceneTypeface(typeface: Typeface?) {
        this.sceneTypeface = typeface
    }

    fun setScenePosition(position: ScenePosition) {
        this.scenePosition = position
    }

    fun setSeatListener(listener: SeatListener?) {
        seatListener = listener
    }

    fun setZoneListener(listener: ZoneListener?) {
        zoneListener = listener
    }

    /** Presses the seat at [row], [column] as a tap would: chooses a free seat, frees a chosen one. */
    fun setSeatScheme(row: Int, column: Int) {
        pressSeat(row, column)
    }

    private fun seatAt(row: Int, column: Int): SeatScheme? = seats.getOrNull(row)?.getOrNull(column)

    private fun partnerOf(seat: SeatScheme): SeatScheme? {
        val group = seat.seatInGroup ?: return null
        return seatAt(group.rowIndex, group.colIndex)?.takeIf { it !== seat }
    }

    private fun pressSeat(row: Int, column: Int) {
        val seat = seatAt(row, column) ?: return
        val partner = partnerOf(seat)
        when (seat.status) {
            SeatStatus.FREE -> {
                if (partner != null && partner.status != SeatStatus.FREE) return
                seat.status = SeatStatus.CHOSEN
                partner?.status = SeatStatus.CHOSEN
                draw()
                if (partner != null) {
                    seatListener?.selectSeat(seat, false)
                    seatListener?.selectSeat(partner, true)
                } else {
                    seatListener?.selectSeat(seat, true)
                }
            }
            SeatStatus.CHOSEN -> {
                seat.status = SeatStatus.FREE
                val chosenPartner = partner?.takeIf { it.status == SeatStatus.CHOSEN }
                chosenPartner?.status = SeatStatus.FREE
                draw()
                if (chosenPartner != null) {
                    seatListener?.unSelectSeat(seat, false)
                    seatListener?.unSelectSeat(chosenPartner, true)
                } else {
                    seatListener?.unSelectSeat(seat, true)
                }
            }
            else -> return
        }
    }

    private fun sceneHeight(): Int = cellSize * 2

    /** Draws the screen and every seat into a new bitmap and shows it. */
    private fun draw() {
        if (rows == 0 || columns == 0) {
            imageView.setImageBitmap(null)
            return
        }
        val width = columns * cellSize + padding * 2
        val height = rows * cellSize + sceneHeight() + padding * 2
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT)
        drawScene(canvas, width)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textAlign = Paint.Align.CENTER
            textSize = cellSize * 0.45f
            typeface = this@HallScheme.typeface ?: Typeface.DEFAULT
        }
        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        val top = padding + sceneHeight()

        for (row in 0 until rows) {
            for (column in 0 until seats[row].size) {
                val seat = seats[row][column] ?: continue
                val left = padding + column * cellSize
                val cellTop = top + row * cellSize
                val rect = RectF((left + seatInset).toFloat(), (cellTop + seatInset).toFloat(),
                        (left + cellSize - seatInset).toFloat(), (cellTop + cellSize - seatInset).toFloat())
                when (seat.status) {
                    SeatStatus.INFO -> seat.marker?.let {
                        val baseline = cellTop + cellSize / 2f - (textPaint.descent() + textPaint.ascent()) / 2
                        canvas.drawText(it, left + cellSize / 2f, baseline, textPaint)
                    }
                    SeatStatus.EMPTY -> Unit
                    SeatStatus.FREE -> drawSeat(canvas, seat.bitmap, rect, seat.color, 255, bitmapPaint, fillPaint)
                    SeatStatus.BUSY -> drawSeat(canvas, null, rect, BUSY_COLOR, 255, bitmapPaint, fillPaint)
                    SeatStatus.FRIEND -> drawSeat(canvas, seat.bitmap, rect, FRIEND_COLOR, 255, bitmapPaint, fillPaint)
                    SeatStatus.CHOSEN -> {
                        drawSeat(canvas, null, rect, CHOSEN_COLOR, 255, bitmapPaint, fillPaint)
                        chosenSeatBitmap?.let { drawBitmap(canvas, it, rect, bitmapPaint) }
                    }
                }
            }
        }
        imageView.setImageBitmap(bitmap)
    }

    private fun drawSeat(canvas: Canvas, seatBitmap: Bitmap?, rect: RectF, color: Int, alpha: Int,
                         bitmapPaint: Paint, fillPaint: Paint) {
        if (seatBitmap != null) {
            bitmapPaint.alpha = alpha
            drawBitmap(canvas, seatBitmap, rect, bitmapPaint)
        } else {
            fillPaint.color = color
            fillPaint.alpha = alpha
            val radius = cellSize * 0.15f
            canvas.drawRoundRect(rect, radius, radius, fillPaint)
        }
    }

    private fun drawBitmap(canvas: Canvas, bitmap: Bitmap, rect: RectF, paint: Paint) {
        canvas.drawBitmap(bitmap, Rect(0, 0, bitmap.width, bitmap.height), rect, paint)
    }

    /** The screen: a bar across the map with its name under it. */
    private fun drawScene(canvas: Canvas, width: Int) {
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            strokeWidth = maxOf(2f, 3 * density)
        }
        val lineY = padding + cellSize * 0.5f
        canvas.drawLine(padding + cellSize.toFloat(), lineY, width - padding - cellSize.toFloat(), lineY, linePaint)
        sceneName?.let {
            val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
                textAlign = Paint.Align.CENTER
                textSize = cellSize * 0.5f
                typeface = sceneTypeface ?: Typeface.DEFAULT_BOLD
            }
            canvas.drawText(it, width / 2f, padding + cellSize * 1.4f, textPaint)
        }
    }

    companion object {
        private val BUSY_COLOR = Color.rgb(90, 90, 90)
        private val FRIEND_COLOR = Color.rgb(80, 160, 230)
        private val CHOSEN_COLOR = Color.rgb(255, 193, 7)
    }
}
