/*
 * Shows a reward sort-and-filter screen with a single-choice list of three sort options and a
 * range seekbar for points. The starting state comes from the first stored
 * SortAndFilterItemViewModel row, else from the shared Constant.sortType, sortMin and sortMax
 * values, else from a default range of 0 to 900. Item clicks and seekbar releases update
 * clickedPosition, selectedSortAndFilter and the min and max fields. Apply copies these into
 * Constant, replaces the stored row with the selected item carrying the new range, and finishes
 * the activity with RESULT_OK. Reset clears the selection and the Constant values but does not
 * touch the stored row.
 */
package com.dalnovex.majorcineplex.features.rewardsection

import android.app.Activity
import android.os.Bundle
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.AppCompatTextView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar
import com.dalnovex.majorcineplex.MajorApplication
import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.adapter.SortAndFilterAdapter
import com.dalnovex.majorcineplex.base.BaseFragment
import com.dalnovex.majorcineplex.listener.OnClickTicketListener
import com.dalnovex.majorcineplex.model.SoftFilterRewardType
import com.dalnovex.majorcineplex.model.SortAndFilterItemViewModel
import com.dalnovex.majorcineplex.utils.Constant
import com.dalnovex.majorcineplex.utils.DialogUtils
import com.dalnovex.majorcineplex.utils.Utils
import com.vicpin.krealmextensions.deleteAll
import com.vicpin.krealmextensions.queryFirst
import com.vicpin.krealmextensions.save

class SortAndFilterFragment : BaseFragment(), OnClickTicketListener, OnRangeSeekbarChangeListener, OnRangeSeekbarFinalValueListener {

    private var sortType: Int? = null //if == 0 LATEST | 1 LOW 2 HIGH | 2 HIGH 2 LOW
    private lateinit var dataList: ArrayList<SortAndFilterItemViewModel>
    /**
     * Index in dataList of the checked row, or -1 when none is checked; Apply stores it in
     * Constant.sortType, so that value is a list index.
     */
    private var clickedPosition: Int = -1
    /**
     * The choice that Apply saves. Clicks set it, the stored row sets it on open, and Reset clears
     * it, in which case Apply saves nothing.
     */
    private var selectedSortAndFilter: SortAndFilterItemViewModel? = null

    /**
     * The last item whose initial flag came out selected; it is only used when no stored row
     * exists.
     */
    private var seletedItem: SortAndFilterItemViewModel? = null
    /**
     * The range picked on the seekbar, updated by finalValue when a drag ends; Apply reads both
     * with !!, so initPoint must run before the Apply button can be used.
     */
    private var minStartPoint: Int? = null
    private var maxStartPoint: Int? = null

    private lateinit var mSortByRecyclerView: RecyclerView
    private lateinit var mTvReset: AppCompatTextView
    private lateinit var mTvApply: AppCompatTextView
    private lateinit var seekBarFilter: CrystalRangeSeekbar
    private lateinit var tvRangePoint: AppCompatTextView
    private var itemAdapter: SortAndFilterAdapter? = null

    /**
     * item is the clicked row's position as an Int. Unchecking the previous row first keeps at
     * most one row selected; for example, clicking row 2 after row 0 leaves only row 2 checked and
     * sets clickedPosition to 2.
     */
    override fun onClickedItem(item: Any?) {
        if (clickedPosition != -1) {
            dataList[clickedPosition].isSelected = false
        }

        dataList[item as Int].isSelected = true
        clickedPosition = item

        selectedSortAndFilter = dataList[item]
        itemAdapter?.notifyDataSetChanged()
    }

    companion object {
        fun newInstance(sortType: Int) = SortAndFilterFragment().apply { this.sortType = sortType }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_sort_and_filter, container, false).apply {

        // These initial flags treat Constant.sortType as the index 0, 1 or 2; the loop further
        // down recomputes them.
        dataList = arrayListOf(
                SortAndFilterItemViewModel().initData(
                        getString(R.string.latest),
                        Constant.sortType == 0,
                        SoftFilterRewardType.LATEST.value
                ),
                SortAndFilterItemViewModel().initData(
                        getString(R.string.low_to_high_point),
                        Constant.sortType == 1,
                        SoftFilterRewardType.LOW2HIGH.value
                ),
                SortAndFilterItemViewModel().initData(
                        getString(R.string.higt_to_low_point),
                        Constant.sortType == 2,
                        SoftFilterRewardType.HIGH2LOW.value
                )
        )

        mSortByRecyclerView = findViewById(R.id.rcl_sort_by)
        mTvReset = findViewById(R.id.tv_reset_sort_and_filter)
        mTvApply = findViewById(R.id.tv_apply_sort_and_filter)
        seekBarFilter = findViewById(R.id.seekbar_filter)
        tvRangePoint = findViewById(R.id.tv_filter_range_point)

        seekBarFilter.apply {
            setOnRangeSeekbarChangeListener(this@SortAndFilterFragment)
            setOnRangeSeekbarFinalValueListener(this@SortAndFilterFragment)
        }

        dataList.forEach {
            if (it.isSelected) {
                seletedItem = it
            }
        }

        // A stored row takes priority over the flags above. This must run before initPoint and
        // initSortFilter, because both branch on it.
        selectedSortAndFilter = SortAndFilterItemViewModel().queryFirst() ?: seletedItem

        initPoint()

        // Recomputes the selection by comparing Constant.sortType with each item's sortType minus
        // one. For example, Constant.sortType 1 selects the item whose sortType is 2 and sets
        // clickedPosition to its index, while -1 clears every row and leaves clickedPosition at
        // -1.
        dataList.forEachIndexed { index, it ->
            if (Constant.sortType == -1) {
                it.isSelected = false
            } else {
                val select = Constant.sortType == it.sortType!! - 1
                if (select) clickedPosition = index
                it.isSelected = select
            }
        }

        itemAdapter = SortAndFilterAdapter(dataList, this@SortAndFilterFragment)

        val manager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        mSortByRecyclerView.run {
            adapter = itemAdapter
            layoutManager = manager
        }

        setTitle(getString(R.string.reward_sort_and_filter))
        showActionBarRight(true)
        showActionBarLeft(false, false)
        // Turns the right action-bar icon into a close button that finishes the activity without
        // setting a result.
        activity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.apply {
            setImageDrawable(Utils.getDrawable(activity!!, R.drawable.ic_close))
        }
        activity?.findViewById<AppCompatImageView>(R.id.img_action_bar_right)?.setOnClickListener { activity?.finish() }

        initSortFilter()

        mTvReset.setOnClickListener {
            resetSortAndFilter()
            DialogUtils.showToastDialog(mActivity, "Reset")
        }
        mTvApply.setOnClickListener {
            // Writes the shared state before finishing, so the caller can read the new sort and
            // range once it sees RESULT_OK.
            Constant.sortType = clickedPosition
            Constant.sortMax = maxStartPoint!!
            Constant.sortMin = minStartPoint!!

            // Deleting every stored row before saving leaves at most one row, which queryFirst
            // reads on the next open. updatePoint runs first so that this row carries the current
            // range.
            SortAndFilterItemViewModel().deleteAll()
            updatePoint()
            selectedSortAndFilter?.save()

            DialogUtils.showToastDialog(mActivity, getString(R.string.apply))
            mActivity?.setResult(Activity.RESULT_OK)
            mActivity?.finish()
        }
    }

    /**
     * Runs while the thumbs move and only updates the label; the kept range changes in finalValue
     * when the drag ends.
     */
    override fun valueChanged(minValue: Number?, maxValue: Number?) {
        tvRangePoint.text = java.lang.String.format(getString(R.string.reward_filter_point_range), minValue, maxValue)
    }

    override fun finalValue(minValue: Number?, maxValue: Number?) {
        minStartPoint = minValue?.toInt()
        maxStartPoint = maxValue?.toInt()
    }

    /**
     * Places the thumbs and the label using the same priority as initPoint: first the selected
     * item's range, then Constant.sortMin and sortMax when sortMax is not -1, then 0 to 900. A
     * null point on the selected item becomes 0f.
     */
    private fun initSortFilter() {
        if (selectedSortAndFilter != null) {
            seekBarFilter.setMinStartValue(selectedSortAndFilter?.minStartPoint?.toFloat() ?: 0f)
            seekBarFilter.setMaxStartValue(selectedSortAndFilter?.maxStartPoint?.toFloat() ?: 0f)

            tvRangePoint.text = java.lang.String.format(
                    getString(R.string.reward_filter_point_range),
                    selectedSortAndFilter?.minStartPoint,
                    selectedSortAndFilter?.maxStartPoint
            )
        } else {
            if (Constant.sortMax != -1) {
                seekBarFilter.setMinStartValue(Constant.sortMin!!.toFloat())
                seekBarFilter.setMaxStartValue(Constant.sortMax!!.toFloat())

                tvRangePoint.text = java.lang.String.format(
                        getString(R.string.reward_filter_point_range),
                        Constant.sortMin,
                        Constant.sortMax
                )
            } else {
                seekBarFilter.setMinStartValue(0f)
                seekBarFilter.setMaxStartValue(900f)

                tvRangePoint.text = java.lang.String.format(
                        getString(R.string.reward_filter_point_range),
                        0,
                        900
                )
            }
        }

        // This is the seekbar's own apply(), not Kotlin's scope function, and it is called after
        // both start values are set.
        seekBarFilter.apply()
    }

    /**
     * Copies the seekbar range into the item that Apply saves; when nothing is selected, nothing
     * changes.
     */
    private fun updatePoint() {
        if (selectedSortAndFilter != null) {
            selectedSortAndFilter?.minStartPoint = minStartPoint
            selectedSortAndFilter?.maxStartPoint = maxStartPoint
        }
    }

    /**
     * Seeds minStartPoint and maxStartPoint so that Apply has values even if the seekbar is never
     * dragged.
     */
    private fun initPoint() {
        if (selectedSortAndFilter != null) {
            minStartPoint = selectedSortAndFilter?.minStartPoint
            maxStartPoint = selectedSortAndFilter?.maxStartPoint
        } else {
            if (Constant.sortMin != -1) {
                minStartPoint = Constant.sortMin
                maxStartPoint = Constant.sortMax
            } else {
                minStartPoint = 0
                maxStartPoint = 900
            }
        }
    }

    /**
     * Clears Constant right away rather than waiting for Apply, but leaves the stored Realm row as
     * it is. The fields go back to 0 and 900, and no row is checked.
     */
    private fun resetSortAndFilter() {
        dataList.forEach {
            it.isSelected = false
        }
        selectedSortAndFilter = null
        Constant.sortType = -1
        Constant.sortMin = -1
        Constant.sortMax = -1

        minStartPoint = 0
        maxStartPoint = 900
        clickedPosition = -1
        updatePoint()
        seekBarFilter.setMinStartValue(0f)
        seekBarFilter.setMaxStartValue(900f)

        tvRangePoint.text = java.lang.String.format(
                getString(R.string.reward_filter_point_range),
                0,
                900
        )
        seekBarFilter.apply()

        itemAdapter?.notifyDataSetChanged()
    }

    /**
     * Logs a screen view named reward_filter every time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        MajorApplication.trackScreenView(activity!!, "reward_filter")
    }
}
