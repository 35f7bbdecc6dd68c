/*
 * Panel that shows customer and seat details for an order and forwards taps on six controls to one
 * CustomerInfoLayoutBtnClickListener. Every constructor inflates the same layout and wires the
 * click handlers, so the panel is usable right after construction. Setters change visibility,
 * text, selection or enabled state by looking each child up by id on every call, and getters hand
 * out child views for direct changes. Taps that arrive while no listener is set are dropped.
 * setCallBack stores a separate BaseLayoutClickListener in the inherited field, which this class
 * does not call itself.
 */
package com.norretix.pos.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;
import com.norretix.pos.view.BaseLayout;

public class CustomerInfoLayout extends BaseLayout {
    private String TAG  = CustomerInfoLayout.class.getSimpleName();
    /**
     * Read at click time by each handler; null means taps on the six controls do nothing.
     */
    private CustomerInfoLayoutBtnClickListener btnClickListener = null;

    public CustomerInfoLayout(Context context) {
        super(context);
        init(context);
    }

    public CustomerInfoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomerInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CustomerInfoLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Stores the context and its activity in fields inherited from BaseLayout before inflating,
     * since other BaseLayout code may read them.
     */
    private void init(Context context){
        this.context = context;
        this.activity = getActivity(this.context);

        String infService = Context.LAYOUT_INFLATER_SERVICE;
        LayoutInflater li = (LayoutInflater) this.context.getSystemService(infService);
        // Inflating with this as parent but attachToRoot false gives the child layout params built
        // for this layout; addView then attaches it as the panel's content.
        View v = li.inflate(R.layout.view_orderbase_personal_info_view, this, false);
        addView(v);

        // Each handler reads btnClickListener only when tapped, so the listener can be set,
        // replaced or cleared after construction.
        this.findViewById(R.id.seatBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener != null) {
                    btnClickListener.onClickSeatBtn(v);
                }
            }
        });

        this.findViewById(R.id.plusSeatBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener != null) {
                    btnClickListener.onClickPlusSeatBtn(v);
                }
            }
        });

        this.findViewById(R.id.minusSeatBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener != null) {
                    btnClickListener.onClickMinusSeatBtn(v);
                }
            }
        });

        this.findViewById(R.id.seatNumberFrm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener != null) {
                    btnClickListener.onClickSeatNumberFrm(v);
                }
            }
        });

        this.findViewById(R.id.customerCntFrm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener != null) {
                    btnClickListener.onClickCustomerCntFrm(v);
                }
            }
        });

        this.findViewById(R.id.customerTop).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(btnClickListener != null) {
                    btnClickListener.onClickCustomerTop(v);
                }
            }
        });
    }

    /**
     * Stores into the inherited baseLayoutClickListener; this is separate from the listener that
     * receives the six button taps.
     */
    public void setCallBack(BaseLayoutClickListener iCallbackToAct) {
        this.baseLayoutClickListener = iCallbackToAct;
    }

    /**
     * Takes a View visibility constant (VISIBLE, INVISIBLE or GONE); the same holds for the other
     * visibility setters below.
     */
    public void setCustomerLayoutVisible(int visible) {
        this.findViewById(R.id.customerLayout).setVisibility(visible);
    }

    public void setSeatLayoutVisible(int visible) {
        this.findViewById(R.id.seatLayout).setVisibility(visible);
    }

    /**
     * The cast requires seatLayout to be a LinearLayout in the inflated layout, or a
     * ClassCastException is thrown.
     */
    public LinearLayout getSeatLayout() {
        return (LinearLayout) this.findViewById(R.id.seatLayout);
    }

    public RelativeLayout getViewSeatBtn() {
        return (RelativeLayout) this.findViewById(R.id.seatBtn);
    }

    /**
     * Icon, label and button get the same selected state so that any selector drawables on the
     * three switch together.
     */
    public void setViewSeatBtnCheck(boolean check) {
        this.findViewById(R.id.img_seat).setSelected(check);
        this.findViewById(R.id.txt_seatBtn).setSelected(check);
        this.findViewById(R.id.seatBtn).setSelected(check);
    }

    public TextView getViewSeatTxt(){
        return (TextView) this.findViewById(R.id.txt_seatBtn);
    }

    /**
     * Hides or shows only the seat button; setSeatLayoutVisible controls the whole seat area.
     */
    public void setSeatBtnVisible(int visible) {
        this.findViewById(R.id.seatBtn).setVisibility(visible);
    }

    /**
     * Despite the name, this sets the visibility of the point frame, not a value; setCustomerPoint
     * sets the text.
     */
    public void setCustomerPointFrm(int visible) {
        this.findViewById(R.id.customerPointFrm).setVisibility(visible);
    }

    public void setCustomerPoint(String point) {
        ((TextView)this.findViewById(R.id.customerPoint)).setText(point);
    }

    public void setCustomerName(String customerName) {
        ((TextView)this.findViewById(R.id.customerName)).setText(customerName);
    }

    public void setSeatNumber(String seatNumber) {
        ((TextView)this.findViewById(R.id.seatNumber)).setText(seatNumber);
    }

    public TextView getViewCustomerPointLbl() {
        return (TextView) this.findViewById(R.id.customerPointLbl);
    }

    public TextView getViewSeatNumber() {
        return (TextView) this.findViewById(R.id.seatNumber);
    }

    public TextView getViewCustomerName() {
        return (TextView) this.findViewById(R.id.customerName);
    }

    public void setSeatNumberTxt(String txt) {
        ((TextView)this.findViewById(R.id.seatNumberTxt)).setText(txt);
    }

    public TextView getViewSeatNumberTxt() {
        return (TextView) this.findViewById(R.id.seatNumberTxt);
    }

    public TextView getViewCustomerCntBtn() {
        return (TextView) this.findViewById(R.id.customerCntBtn);
    }

    public void setCustomerCnt(String customerCnt) {
        ((TextView) this.findViewById(R.id.customerCnt)).setText(customerCnt);
    }

    public TextView getViewCustomerCnt() {
        return (TextView) this.findViewById(R.id.customerCnt);
    }

    /**
     * Only the customer count frame is changed; the other five controls keep their state.
     */
    public void setCustomerCntFrmEnable(boolean enable) {
        this.findViewById(R.id.customerCntFrm).setEnabled(enable);
    }

    /**
     * Disables the same six controls that have click handlers, so none of them delivers taps until
     * setBtnAllEnable or setBtnEnable turns them back on.
     */
    public void setBtnAllDisable() {
        this.findViewById(R.id.seatBtn).setEnabled(false);
        this.findViewById(R.id.plusSeatBtn).setEnabled(false);
        this.findViewById(R.id.minusSeatBtn).setEnabled(false);
        this.findViewById(R.id.seatNumberFrm).setEnabled(false);
        this.findViewById(R.id.customerCntFrm).setEnabled(false);
        this.findViewById(R.id.customerTop).setEnabled(false);
    }

    public void setBtnAllEnable() {
        this.findViewById(R.id.seatBtn).setEnabled(true);
        this.findViewById(R.id.plusSeatBtn).setEnabled(true);
        this.findViewById(R.id.minusSeatBtn).setEnabled(true);
        this.findViewById(R.id.seatNumberFrm).setEnabled(true);
        this.findViewById(R.id.customerCntFrm).setEnabled(true);
        this.findViewById(R.id.customerTop).setEnabled(true);
    }

    /**
     * Shorthand for enabling one control; resId must name a view inside this panel for
     * findViewById to find it.
     */
    public void setBtnEnable(int resId) {
        setBtnEnable(resId, true);
    }

    public void setBtnEnable(int resId, boolean flag) {
        this.findViewById(resId).setEnabled(flag);
    }

    /**
     * One callback per clickable control; each receives the view that was tapped.
     */
    public interface CustomerInfoLayoutBtnClickListener {
        public void onClickSeatBtn(View v);
        public void onClickPlusSeatBtn(View v);
        public void onClickMinusSeatBtn(View v);
        public void onClickSeatNumberFrm(View v);
        public void onClickCustomerCntFrm(View v);
        public void onClickCustomerTop(View v);
    }

    /**
     * Replaces any earlier listener; passing null silences all six controls.
     */
    public void setCustomerInfoLayoutBtnClickListener(CustomerInfoLayoutBtnClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }
}
