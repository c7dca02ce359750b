/*
 * Bottom payment bar of the express screen, showing the ticket total and a payment button. The
 * total arrives through the argument bundle and is read in onCreate, while the clickable and
 * hidden flags are plain fields set by newInstance. Once the activity is created, the total is
 * shown and the button is wired to the listener's payment callback. Its enabled look is then
 * applied, and the listener is told the cost view is ready. Afterwards the host can update the bar
 * through setTotalCost, setClickListener and setHidePayment.
 */
package com.dalnovex.majorcineplex.features.express

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView

import com.dalnovex.majorcineplex.R
import com.dalnovex.majorcineplex.base.BaseFragment

/**
 * A simple [Fragment] subclass.
 */
class PaymentExpressFragment : BaseFragment() {

    private var total: Int = 0
    private var isClickablePayment: Boolean = false
    private var isHidePayment: Boolean = false
    private var listener: MainExpressListener? = null

    override fun layoutId() = R.layout.fragment_payment_express

    companion object {
        fun newInstance(total: Int, hidePayment: Boolean, clickablePayment: Boolean): PaymentExpressFragment {
            val fragment = PaymentExpressFragment()
            fragment.isHidePayment = hidePayment
            fragment.isClickablePayment = clickablePayment

            val bundle = Bundle()
            bundle.putInt("TOTAL", total)
            fragment.arguments = bundle
            return fragment
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    private fun init() {
        arguments?.let {
            total = it.getInt("TOTAL", 0)
        }
    }

    fun setListener(listener: MainExpressListener) {
        this.listener = listener
    }

    /**
     * The button is enabled only when the total is positive and member data exists, so a total of
     * 0, or any total without member data, disables it. The total text stays unchanged if the view
     * does not exist yet.
     */
    fun setTotalCost(total: Int, hasMemberData: Boolean) {
        view?.findViewById<TextView>(R.id.tv_total)?.let {
            it.text = total.toString() + " " + getString(R.string.thai_money)
        }
        if (total > 0 && hasMemberData) {
            setClickListener(true)
        } else {
            setClickListener(false)
        }
    }


    /**
     * Toggles clickability and text colour together, leaving the click listener attached.
     */
    fun setClickListener(isclickable: Boolean) {
        if (isclickable) {
            view?.findViewById<TextView>(R.id.tv_payment)?.let {
                it.isClickable = true
            }
            view?.findViewById<TextView>(R.id.tv_payment)?.let {
                it.setTextColor(ContextCompat.getColor(mActivity!!, R.color.yellow_181))
            }
        } else {
            view?.findViewById<TextView>(R.id.tv_payment)?.let {
                it.isClickable = false
            }
            view?.findViewById<TextView>(R.id.tv_payment)?.let {
                it.setTextColor(resources.getColor(R.color.gray_205))
            }
        }
    }

    fun setHidePayment(isHide: Boolean) {
        if (isHide) {
            // Throws if the fragment's view has not been created yet.
            view?.findViewById<TextView>(R.id.tv_payment)!!.visibility = View.GONE
        } else {
            view?.findViewById<TextView>(R.id.tv_payment)!!.visibility = View.VISIBLE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<TextView>(R.id.tv_total)!!.text = total.toString() + " " + getString(R.string.thai_money)
        // setOnClickListener also makes the view clickable, so the saved clickable state is
        // applied after it; otherwise a disabled button would become tappable.
        view?.findViewById<TextView>(R.id.tv_payment)!!.setOnClickListener {
            listener?.onCallpayment()
        }
        setClickListener(isClickablePayment)
        // Fires only if setListener was called before the activity was created.
        listener?.onChangeCost()
    }
}
