/*
 * Provides a panel that shows a table's order: a title area, a list of order lines, column
 * headings and a total due. The child view fields are public and are filled from outside once the
 * layout is inflated. init must run only after that, because it sets the heading texts, hides the
 * panel and attaches an empty TableMiniOrderListAdapter to the list. The show and hide pairs play
 * the slide animations loaded in the constructors and toggle visibility, and the no-argument forms
 * do nothing when the panel is already in the requested state. Touches reach the children only
 * while the panel is visible.
 */
package com.norretix.pos.table;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;

import java.util.ArrayList;
import java.util.List;

public class TableOrderView extends LinearLayout {

    /**
     * Assigned by a subclass when the layout is bound, and null until then.
     */
    public TextView orderTxt, orderTableName;

    public Button orderExitBtn;

    public LinearLayout orderTitleArea;

    public ImageView orderLeftArrow, orderRightArrow;

    public ListView orderListView;

    public TextView orderTotalDueTxt, orderTotalDue, orderQtyTitle, orderItemnameTitle, orderUnitPriceTitle, orderPriceTitle;

    /**
     * Requires orderTitleArea to be bound first, otherwise this throws NullPointerException.
     */
    public  void setOnClickOrderTitleAreaListener( OnClickListener listener){
        orderTitleArea.setOnClickListener(listener);
    }

    public  void setOnClickOrderExitBtnListener( OnClickListener listener){
        orderExitBtn.setOnClickListener(listener);
    }

    private static final String TAG = "TableOrderView";

    TableMiniOrderListAdapter orderListAdapter;

    DefaultApp defaultApp;

    CommonUtil commonUtil;

    Animation inAnimation, outAnimation;

    public TableOrderView(Context context) {
        super(context);
        initAnimations();
    }

    public TableOrderView(Context context, AttributeSet attr) {
        super(context, attr);
        initAnimations();
    }

    /**
     * Call this once after binding. The heading views and orderListView are dereferenced here, and
     * each call replaces the adapter with a new empty one.
     */
    public void init(){

        initLang();

        setVisibility(GONE);

        // The adapter is built with getContext(), so the panel's context must be an Activity to
        // pass the adapter's inflater cast.
        orderListAdapter = new TableMiniOrderListAdapter(getContext());
        orderListView.setAdapter(orderListAdapter);

    }

    private void initAnimations() {
        // Loading needs only the context, so it works in the constructor before any child view
        // exists.
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_reservation_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.ani_table_reservation_out);
    }

    public void hide() {
        // Only VISIBLE counts as shown, so an INVISIBLE panel also returns early here.
        if (!isVisible()) {
            return;
        }
        this.hide(true);
    }

    public void hide(boolean withAnimation) {
        if ( withAnimation ) {
            // With false, the panel disappears at once without the out animation.
            this.startAnimation(outAnimation);
        }
        this.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE and GONE both give false.
     */
    public boolean isVisible() {
        return this.getVisibility() == View.VISIBLE;
    }

    public void reset(){

    }

    public void show() {

        // Stops the in animation from replaying when the panel is already shown. An INVISIBLE
        // panel passes this check and animates in.
        if (isVisible()) {
            return;
        }

        this.show(true);

    }

    public void show(boolean withAnimation) {
        if ( withAnimation ) {
            this.startAnimation(inAnimation);
        }
        this.setVisibility(View.VISIBLE);
    }

    public void setOrderTotalDue(String total){
        orderTotalDue.setText(total);
    }

    public void setOrderTxt(String order){
        orderTxt.setText(order);
    }

    public  void  setOrderTableName(String tableName){
        orderTableName.setText(tableName);
    }

    /**
     * Returns the order text currently displayed, converted from its CharSequence.
     */
    public String getOrderTxt(){
        return orderTxt.getText().toString();
    }


    /**
     * Spinner adapter declared as an inner, non-static class, so each instance keeps a reference
     * to the enclosing panel. Both of its methods style the platform text1 row the same way.
     */
    public class SpinnerAdapter extends ArrayAdapter<String> {

        List<String> items = new ArrayList<>();
        Context context;

        public SpinnerAdapter(Context context,
                            int resource, List<String> objects) {
            super(context, resource, objects);

            // Keeps the same list that was passed to ArrayAdapter, so items and the adapter's data
            // stay one list.
            items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(int position, View convertView,
                                    ViewGroup parent) {
            // Inflates the platform dropdown row only when there is no row to recycle.
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_dropdown_item, parent,
                        false);

            }

            TextView tv = (TextView) convertView
                    .findViewById(android.R.id.text1);

            tv.setText(items.get(position));
            tv.setTextColor(Color.parseColor("#2c2862"));

            // setTextSize(float) takes scaled pixels while setHeight takes raw pixels, so the row
            // height does not scale with screen density.
            tv.setTextSize(15);
            tv.setHeight(48);

            return convertView;
        }

        @Override
        public View getView(int position, View convertView,
                            ViewGroup parent) {
            if (convertView == null) {

                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(
                        android.R.layout.simple_spinner_item, parent, false);
            }

            TextView tv = (TextView) convertView
                    .findViewById(android.R.id.text1);
            tv.setText(items.get(position));
            tv.setTextColor(Color.parseColor("#2c2862"));

            tv.setTextSize(15);
            tv.setHeight(48);
            // Only the closed spinner view is right-aligned and vertically centered. The dropdown
            // rows keep the default gravity.
            tv.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

            return convertView;
        }
    }

    private void initLang(){

        // Each LangItem pairs a heading view with a numeric text key that is handed to
        // LanguageUtil. The views must already be bound.
        LanguageUtil.getInstance().initViewLang(
                new LangItem( orderTotalDueTxt, 1711 ), //Total Due
                new LangItem( orderQtyTitle, 1344 ), //Quantity
                new LangItem( orderItemnameTitle, 1700 ), //Item Name
                new LangItem( orderUnitPriceTitle, 1104 ),  //Unit price
                new LangItem( orderPriceTitle, 1218 ) //price
        );

    }

    @Override
    public boolean onInterceptTouchEvent( MotionEvent event ) {

        // Returning false lets the list and buttons receive touches while the panel is shown.
        if ( getVisibility() == View.VISIBLE ) {
            Log.d(TAG, "VISIBLE");
            return  false;
        }

        // When the panel is not visible, every touch is intercepted and goes to this view's own
        // onTouchEvent instead of its children. Each call also writes a debug log line.
        Log.d(TAG, "GONE");
        return true;
    }

}
