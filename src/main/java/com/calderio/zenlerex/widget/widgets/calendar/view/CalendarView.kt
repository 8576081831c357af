/*
 * Draws the current month as a Sunday-first grid inside a vertical LinearLayout: a header row of
 * week-day names, then six rows of seven day cells. Every view is inflated once at construction
 * and reused. Each refresh detaches the views, re-adds them and restyles their text, size and
 * alpha from fields that readAttributes fills. refreshCalendar runs setWeek and then setDays, and
 * setDays moves one Calendar forward a day per cell through drawDay.
 */
package com.calderio.zenlerex.widget.widgets.calendar.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calderio.zenlerex.widget.utils.HollowTextView
import com.wk.theme.R
import unnamed.CalendarText
import unnamed.DensityUtils
import unnamed.ValueProvider
import java.util.Calendar
import java.util.HashMap

class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /**
     * Multiplies cell height and today-mark size, but only while all six week rows are shown.
     */
    private var cellScale = 1.0f
    /**
     * Alpha for past days of the current month; days from other months get 0 instead.
     */
    private var dimmedAlpha = 0.5f
    /**
     * Defaults in dp converted to pixels; readAttributes keeps them for any attribute the XML
     * leaves unset.
     */
    private var cellWidth = DensityUtils.dp(24f).toFloat()
    private var cellHeight = DensityUtils.dp(21f).toFloat()
    private var weekHeaderWidth = DensityUtils.dp(24f).toFloat()
    private var weekHeaderHeight = DensityUtils.dp(16f).toFloat()
    private var weekTextSize = DensityUtils.dp(10f).toFloat()
    private var cellTextSize = DensityUtils.dp(11f).toFloat()
    private var cellCornerRadius = 0f
    private var todayWidth = DensityUtils.dp(13f).toFloat()
    private var todayHeight = DensityUtils.dp(13f).toFloat()
    private var weekTextColor = Color.BLACK
    private var dayTextColor = Color.BLACK
    private var todayColor = Color.BLACK
    private var backgroundDrawable: BitmapDrawable? = null
    private var useAltWeekNames = false
    /**
     * When non-null it replaces weekTextColor, dayTextColor and todayColor; for today's number a
     * null leaves the text colour unchanged.
     */
    private var textColorOverride: Int? = null
    private var typeface: Typeface? = Typeface.DEFAULT

    /**
     * True once the last build found all weekRowCount rows visible; a change forces a second build
     * in refreshCalendar.
     */
    private var allRowsFull: Boolean = false
    private var weekRowCount = 6

    /**
     * Filled by reserved(): rowViews[i] holds the cells cellViews[i][0..6], and weekDayViews is
     * keyed by Calendar.SUNDAY..SATURDAY (1..7).
     */
    private var rowViews: ArrayList<ViewGroup> = arrayListOf()
    private var cellViews: ArrayList<ArrayList<View>> = arrayListOf()
    private var weekDayViews: HashMap<Int, View> = hashMapOf()

    private val headerRowFactory: ValueProvider<ViewGroup> =
        WeekRowFactory()

    init {
        init(attrs)
    }

    /**
     * removeAllViews comes first because the header and week rows are added to this layout again,
     * and Android refuses to add a view that still has a parent.
     */
    fun updateTextStyle(textColor: Int?, typeface: Typeface?) {
        this.textColorOverride = textColor
        this.typeface = typeface
        removeAllViews()
        refreshCalendar()
    }

    fun getWeekDayLayout(): Int {
        return R.layout.calendar_week_day_layout
    }

    fun getCellDayLayout(): Int {
        return R.layout.calendar_cell_day_layout
    }

    fun getWeekRowLayout(): Int {
        return R.layout.calendar_week_row_layout
    }

    fun getRowLayout(): Int {
        return R.layout.calendar_cell_row_layout
    }

    private var headerRow: ViewGroup? = null

    // Inflates the week row once.
    private fun getHeaderRowView(): ViewGroup {
        return headerRow ?: headerRowFactory.invoke().also { headerRow = it }
    }

    private fun init(attrs: AttributeSet?) {
        orientation = VERTICAL
        readAttributes(attrs)
        // The views must exist before refreshCalendar, which only reuses them; attributes are read
        // earlier so the first draw already uses them.
        reserved()
        refreshCalendar()
    }

    // The views the grid reuses on every refresh: one header view per week day, and the rows of day cells.
    private fun reserved() {
        val inflater = LayoutInflater.from(context)
        for (dayOfWeek in Calendar.SUNDAY..Calendar.SATURDAY) {
            // Inflated with this as parent only so the views get LinearLayout params; they are not
            // attached here.
            weekDayViews[dayOfWeek] = inflater.inflate(getWeekDayLayout(), this, false)
        }
        for (weekIndex in 0 until weekRowCount) {
            rowViews.add(inflater.inflate(getRowLayout(), this, false) as ViewGroup)
            val cells = ArrayList<View>()
            for (dayOfWeek in 0..6) {
                cells.add(inflater.inflate(getCellDayLayout(), this, false))
            }
            cellViews.add(cells)
        }
    }

    fun setWeek(root: LinearLayout) {
        // Detaches the seven day views from the header so that each call can re-add them in order.
        getHeaderRowView().removeAllViews()
        var dayOfWeek = Calendar.SUNDAY
        while (dayOfWeek <= Calendar.SATURDAY) {
            val headerDayView = weekDayViews[dayOfWeek]
            val textView = headerDayView?.findViewById<TextView>(android.R.id.text1)
            if (textView != null) {
                val weekName = if (useAltWeekNames) {
                    // The name arrays start at index 0 while Calendar.SUNDAY is 1, so Sunday maps
                    // to index 0.
                    CalendarText.alternateWeekNames()[dayOfWeek - 1]
                } else {
                    CalendarText.weekNames()[dayOfWeek - 1]
                }
                applyTextStyle(
                    view = textView,
                    text = weekName,
                    textColor = textColorOverride ?: weekTextColor,
                    typeface = typeface
                )
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, weekTextSize)
            }
            getHeaderRowView().addView(headerDayView)
            headerDayView?.layoutParams?.width = weekHeaderWidth.toInt()
            headerDayView?.layoutParams?.height = weekHeaderHeight.toInt()
            dayOfWeek++
        }
        // root must not already hold the header row, so callers clear it with removeAllViews
        // before a repeat call.
        root.addView(getHeaderRowView())
    }

    private fun setDays(layout: LinearLayout) {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        val currentMonth = calendar[Calendar.MONTH]
        val currentDay = calendar[Calendar.DAY_OF_YEAR]

        calendar[Calendar.DAY_OF_MONTH] = 1
        calendar[Calendar.MONTH] = currentMonth
        calendar[Calendar.YEAR] = currentYear

        // Steps back to the Sunday that opens the first week. If the 1st is a Wednesday,
        // DAY_OF_WEEK is 4, the shift is 1 - 4 = -3, and the grid starts three days earlier.
        val daysShift = 1 - calendar[Calendar.DAY_OF_WEEK]
        calendar.add(Calendar.DAY_OF_MONTH, daysShift)

        val rowCount = weekRowCount
        for (weekIndex in 0 until rowCount) {
            val weekRow = rowViews[weekIndex]
            // Set back to visible on every pass; drawDay may hide the sixth row again.
            weekRow.visibility = VISIBLE
            weekRow.removeAllViews()
            // Each drawDay call advances the calendar by one day, so the six rows cover 42
            // consecutive days.
            for (dayOfWeek in 0..6) {
                drawDay(
                    calendar, currentMonth, currentYear, currentDay,
                    weekIndex, dayOfWeek, weekRow
                )
            }
            layout.addView(weekRow)
        }
    }

    private fun drawDay(
        calendar: Calendar,
        currentMonth: Int,
        currentYear: Int,
        currentDay: Int,
        weekIndex: Int,
        dayOfWeek: Int,
        weekRow: ViewGroup
    ) {
        // Only the heights are scaled; the cell width stays at cellWidth.
        val scaleFactor = if (allRowsFull) cellScale else 1f
        val isCurrentMonth = calendar[Calendar.MONTH] == currentMonth
        val isCurrentYear = calendar[Calendar.YEAR] == currentYear
        // currentDay is a day of the year, so year, month and DAY_OF_YEAR together pick out today.
        val isCurrentDay =
            isCurrentYear && isCurrentMonth && calendar[Calendar.DAY_OF_YEAR] == currentDay
        val cellView = cellViews[weekIndex][dayOfWeek]
        val todayTextView = cellView.findViewById<HollowTextView>(R.id.cell_today)
        if (isCurrentDay) {
            todayTextView.alpha = 1f
            todayTextView.setSelectState(true)
            val dayText = calendar[Calendar.DAY_OF_MONTH].toString()
            applyTextStyle(
                view = todayTextView,
                text = dayText,
                textColor = textColorOverride,
                typeface = typeface
            )
            todayTextView?.setHollowBackgroundColor(textColorOverride ?: todayColor)
            todayTextView?.setBackgroundDrawable(backgroundDrawable)
            todayTextView?.setBgCornerRadius(cellCornerRadius.toInt())
            todayTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize)
            todayTextView?.layoutParams?.width = (todayWidth * scaleFactor).toInt()
            todayTextView?.layoutParams?.height = (todayHeight * scaleFactor).toInt()
        } else if (isCurrentMonth) {
            // Earlier days of this month are compared by day of year and dimmed; later days stay
            // at full alpha.
            val alpha = if (calendar[Calendar.DAY_OF_YEAR] < currentDay) dimmedAlpha else 1f
            todayTextView.alpha = alpha
            todayTextView.setSelectState(false)
            todayTextView?.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellTextSize)
            val dayText = calendar[Calendar.DAY_OF_MONTH].toString()
            applyTextStyle(
                view = todayTextView,
                text = dayText,
                textColor = textColorOverride ?: dayTextColor,
                typeface = typeface
            )
        } else {
            // Days of the neighbouring months keep their cell but are fully transparent, so the
            // columns stay aligned.
            todayTextView.alpha = 0f
        }
        weekRow.addView(cellView)
        cellView.layoutParams.width = cellWidth.toInt()
        cellView.layoutParams.height = (cellHeight * scaleFactor).toInt()
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        // Hides the sixth row when its Sunday already lies outside the month. A 30-day month that
        // starts on a Sunday fills cells 0..29, so cell 35 falls in the next month and five rows
        // show. A 31-day month that starts on a Saturday reaches cell 36 and keeps six rows.
        if (weekIndex == 5 && dayOfWeek == 0 && !isCurrentMonth) {
            weekRow.visibility = GONE
        }
    }

    private fun refreshCalendar() {
        try {
            setWeek(this)
            setDays(this)
            val visibleRows = arrayListOf<ViewGroup>()
            for (row in rowViews) {
                if (row.visibility == VISIBLE) {
                    visibleRows.add(row)
                }
            }
            // Rebuild once more when the full-rows state changed, so the cell scale is applied.
            val isAllRowsFull = visibleRows.size == weekRowCount
            // The first build uses the old allRowsFull. If the row count changed, the grid is
            // rebuilt once with the new value, and on that second pass the flag already matches,
            // which ends the recursion.
            if (allRowsFull != isAllRowsFull) {
                allRowsFull = isAllRowsFull
                removeAllViews()
                refreshCalendar()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Each null argument leaves that property unchanged, and a null view does nothing.
     */
    private fun applyTextStyle(
        view: TextView?,
        text: String? = null,
        textColor: Int? = null,
        typeface: Typeface? = null,
        visibility: Int? = null
    ) {
        if (view == null) return
        text?.let { view.text = it }
        textColor?.let { view.setTextColor(it) }
        typeface?.let { view.typeface = it }
        visibility?.let { view.visibility = it }
    }

    /**
     * Inflates the week header row with this CalendarView as layout parent, unattached;
     * getHeaderRowView caches the result, so this runs at most once.
     */
    private inner class WeekRowFactory : ValueProvider<ViewGroup> {
        override fun invoke(): ViewGroup {
            return LayoutInflater.from(context)
                .inflate(
                    getWeekRowLayout(),
                    this@CalendarView,
                    false
                ) as ViewGroup
        }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        attrs?.let {
            // Each read falls back to the field's current value; the numbers are indices into
            // R.styleable.CalendarView.
            val a = context.obtainStyledAttributes(attrs, R.styleable.CalendarView)
            cellScale = a.getFloat(
                9, cellScale
            )
            dimmedAlpha = a.getFloat(
                8, dimmedAlpha
            )
            cellWidth = a.getDimension(
                1, cellWidth
            )
            cellHeight = a.getDimension(
                0, cellHeight
            )
            weekHeaderWidth =
                a.getDimension(15, weekHeaderWidth)
            weekHeaderHeight =
                a.getDimension(13, weekHeaderHeight)
            weekTextSize = a.getDimension(
                14, weekTextSize
            )
            cellTextSize = a.getDimension(
                2, cellTextSize
            )
            cellCornerRadius = a.getDimension(
                11, cellCornerRadius
            )
            todayWidth =
                a.getDimension(12, todayWidth)
            todayHeight =
                a.getDimension(10, todayHeight)
            weekTextColor = a.getColor(
                6, weekTextColor
            )
            dayTextColor = a.getColor(
                3, dayTextColor
            )
            todayColor = a.getColor(
                4, todayColor
            )
            backgroundDrawable = a.getDrawable(
                5
            ) as BitmapDrawable?
            useAltWeekNames = a.getBoolean(
                7, false
            )
            // Returns the TypedArray to the framework, so no read may follow it.
            a.recycle()
        }
    }
}
