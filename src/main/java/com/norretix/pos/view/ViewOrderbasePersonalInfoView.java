/*
 * Inflates the order screen's seat and customer panel into this layout and sends each control's
 * touch and click events to one ICallbackToAct registered through setCallBack. Each of the six
 * controls gets a touch listener that forwards the event with the control's id, and a click
 * listener that calls the matching onClick method. With no callback set, touches return false and
 * clicks do nothing. The other public methods look up child views by id on every call to set text,
 * visibility, selection or enabled state, so they depend on the layout that init adds.
 */
package com.norretix.pos.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norretix.pos.R;

public class ViewOrderbasePersonalInfoView extends BaseLayout {

    private String TAG = ViewOrderbasePersonalInfoView.class.getSimpleName();
    /////////////////////////////////////////////// constructor ////////////////////////////////////////////////

    public ViewOrderbasePersonalInfoView(Context context) {
        super(context);
        init(context);
    }
    public ViewOrderbasePersonalInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public ViewOrderbasePersonalInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
    public ViewOrderbasePersonalInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout and listeners exist however the view is created.
     * The layout is inflated with attachToRoot false and then added by hand, which still gives the
     * child layout parameters generated from this view.
     */
    private void init(Context context){
        this._context = context;
        this._activity = getActivity(_context);

        LayoutInflater li = (LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View _rootView = li.inflate(R.layout.view_orderbase_personal_info_view, this, false);
        addView(_rootView);

        // Only the seat button debounces. Inside the window it returns true, which consumes the
        // touch so the click listener below never runs for it. Outside the window it calls
        // DoublClick with the event before handing the touch to the callback.
        findViewById(R.id.seatBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ignore touches arriving within a second of the last click
                if(SystemClock.elapsedRealtime() - _lastClickTime > 1000) {
                    DoublClick(event);
                    // A true result from the callback consumes the touch, so the view's own click
                    // detection, and the onClick below, is skipped for that gesture.
                    if(_iCallbackToAct != null) return _iCallbackToAct.onTouch(v, event, R.id.seatBtn);
                    return false;
                }else {
                    return true;
                }
            }
        });

        // Runs only when the touch listener above returned false for the gesture, because a true
        // result skips the view's own click handling.
        findViewById(R.id.seatBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null)
                    _iCallbackToAct.onClickSeatBtn(v);
            }
        });

        // The viewId argument lets one onTouch implementation tell the six controls apart, since
        // all of them forward to the same method.
        findViewById(R.id.plusSeatBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null)
                    return _iCallbackToAct.onTouch(v, event, R.id.plusSeatBtn);

                return false;
            }
        });

        findViewById(R.id.plusSeatBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null)
                    _iCallbackToAct.onClickPlusSeatBtn(v);
            }
        });

        findViewById(R.id.minusSeatBtn).setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null)
                    return _iCallbackToAct.onTouch(v, event, R.id.minusSeatBtn);

                return false;
            }
        });

        findViewById(R.id.minusSeatBtn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null)
                    _iCallbackToAct.onClickMinusSeatBtn(v);
            }
        });

        findViewById(R.id.seatNumberFrm).setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null)
                    return _iCallbackToAct.onTouch(v, event, R.id.seatNumberFrm);

                return false;
            }
        });

        findViewById(R.id.seatNumberFrm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null)
                    _iCallbackToAct.onClickSeatNumberFrm(v);
            }
        });

        findViewById(R.id.customerCntFrm).setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null)
                    return _iCallbackToAct.onTouch(v, event, R.id.customerCntFrm);

                return false;
            }
        });

        findViewById(R.id.customerCntFrm).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null)
                    _iCallbackToAct.onClickCustomerCntFrm(v);
            }
        });

        findViewById(R.id.customerTop).setOnTouchListener(new OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(_iCallbackToAct != null)
                    return _iCallbackToAct.onTouch(v, event, R.id.customerTop);

                return false;
            }
        });

        findViewById(R.id.customerTop).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(_iCallbackToAct != null)
                    _iCallbackToAct.onClickCustomerTop(v);
            }
        });

    }

    /////////////////////////////////////////////// interface ////////////////////////////////////

    public interface ICallbackToAct{
        public void onClickSeatBtn(View v);
        public void onClickPlusSeatBtn(View v);
        public void onClickMinusSeatBtn(View v);
        public void onClickSeatNumberFrm(View v);
        public void onClickCustomerCntFrm(View v);
        public void onClickCustomerTop(View v);
        public boolean onTouch(View v, MotionEvent event, int viewId);
    }

    /**
     * Receiver for every listener set in init. It is null until setCallBack(ICallbackToAct) is
     * called, and the null checks turn earlier events into no-ops. Each call replaces the previous
     * receiver; it does not add another.
     */
    private ICallbackToAct _iCallbackToAct = null;

    /////////////////////////////////////////////// method ////////////////////////////////////////////////

    public void setCallBack(IBaseCallbackToAct listener) {
        // Stores into the base class field, not _iCallbackToAct, so it routes none of the
        // listeners set in init. A bare null argument needs a cast to choose between the two
        // setCallBack overloads.
        this._iBaseCallbackToAct = listener;
    }

    /**
     * The int goes straight to setVisibility, so it should be View.VISIBLE, INVISIBLE or GONE.
     */
    public void setCustomerLayoutVisible(int visible){
        findViewById(R.id.customerLayout).setVisibility(visible);
    }

    public void setSeatLayoutVisible(int visible){
        findViewById(R.id.seatLayout).setVisibility(visible);
    }

    /**
     * findViewById infers its return type here, so the view with this id must be a LinearLayout or
     * the call throws ClassCastException.
     */
    public LinearLayout getSeatLayout(){return findViewById(R.id.seatLayout);}

    public RelativeLayout getViewSeatBtn(){
        return findViewById(R.id.seatBtn);
    }

    /**
     * All three views get the same state, so any state-list drawables or colours on the icon, the
     * label and the container switch together.
     */
    public void setViewSeatBtnCheck(boolean check){
        findViewById(R.id.img_seat).setSelected(check);
        findViewById(R.id.txt_seatBtn).setSelected(check);
        findViewById(R.id.seatBtn).setSelected(check);
    }
    public TextView getViewSeatTxt(){
        return findViewById(R.id.txt_seatBtn);
    }
    public void setSeatBtnVisible(int visible){
        findViewById(R.id.seatBtn).setVisibility(visible);
    }

    /**
     * Despite the set prefix this changes visibility, not text; it takes the same View visibility
     * constants as setCustomerLayoutVisible.
     */
    public void setCustomerPointFrm(int visible){
        findViewById(R.id.customerPointFrm).setVisibility(visible);
    }

    public void setCustomerPoint(String text){
        ((TextView)findViewById(R.id.customerPoint)).setText(text);
    }

    public void setCustomerName(String text){
        ((TextView)findViewById(R.id.customerName)).setText(text);
    }

    public void setSeatNumber(String text){
        ((TextView)findViewById(R.id.seatNumber)).setText(text);
    }

    public TextView getViewCustomerPointLbl(){
        return findViewById(R.id.customerPointLbl);
    }

    public TextView getViewSeatNumber(){
        return findViewById(R.id.seatNumber);
    }

    public TextView getViewCustomerName(){
        return findViewById(R.id.customerName);
    }

    public void setSeatNumberTxt(String text){
        ((TextView)findViewById(R.id.seatNumberTxt)).setText(text);
    }

    public TextView getViewSeatNumberTxt(){
        return findViewById(R.id.seatNumberTxt);
    }

    public TextView getViewCustomerCntBtn(){
        return findViewById(R.id.customerCntBtn);
    }

    public void setCustomerCnt(String text){
        ((TextView)findViewById(R.id.customerCnt)).setText(text);
    }

    public TextView getViewCustomerCnt() {
        return findViewById(R.id.customerCnt);
    }

    /**
     * A disabled view runs neither its touch listener nor its click listener, so this silences
     * both routes for the customer count frame.
     */
    public void setCustomerCntFrmEnable(boolean mode){
        findViewById(R.id.customerCntFrm).setEnabled(mode);
    }

    /**
     * Disabled views skip the touch and click listeners from init, so this silences every callback
     * route at once. setBtnAllEnable below restores all six.
     */
    public void setBtnAllDisable(){
        findViewById(R.id.seatBtn).setEnabled(false);
        findViewById(R.id.plusSeatBtn).setEnabled(false);
        findViewById(R.id.minusSeatBtn).setEnabled(false);
        findViewById(R.id.seatNumberFrm).setEnabled(false);
        findViewById(R.id.customerCntFrm).setEnabled(false);
        findViewById(R.id.customerTop).setEnabled(false);
    }

    public void setBtnAllEnable(){
        findViewById(R.id.seatBtn).setEnabled(true);
        findViewById(R.id.plusSeatBtn).setEnabled(true);
        findViewById(R.id.minusSeatBtn).setEnabled(true);
        findViewById(R.id.seatNumberFrm).setEnabled(true);
        findViewById(R.id.customerCntFrm).setEnabled(true);
        findViewById(R.id.customerTop).setEnabled(true);
    }

    public void setBtnEnable(int id){
        setBtnEnable(id, true);
    }

    /**
     * Accepts any id. An id not found under this view makes findViewById return null, and the call
     * throws NullPointerException.
     */
    public void setBtnEnable(int id, boolean enable){
        findViewById(id).setEnabled(enable);
    }

    /**
     * This is the overload whose receiver the listeners in init call.
     */
    public void setCallBack(ICallbackToAct iCallbackToAct){
        _iCallbackToAct = iCallbackToAct;
    }
}
