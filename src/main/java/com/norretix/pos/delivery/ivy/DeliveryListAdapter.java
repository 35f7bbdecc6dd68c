/*
 * Binds each OrderDelivery to a delivery_item row showing phone, address, accept time, item names
 * and total, plus buttons for delivery state, delivery employee, payment type and pickup. The
 * state and payment buttons open dialogs that receive baseFragment. The employee and pickup
 * buttons change the order, save it through defaultApp.deliveryBL.saveOrderDelivery and then call
 * baseFragment.refreshListAdapter. The fields orderDelivery, orderH, orderItem, deliveryEmpBtn and
 * collectionBtn are rebound on every getView, so each click handler re-reads
 * orderDeliveryList.get(pos) for its own row. Tapping a row's button area makes it the single
 * highlighted row and records its delivery in selectedOrderDelivery.
 */
package com.norretix.pos.delivery.ivy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.common.MessageDlgFragment;
import com.norretix.pos.common.MessageDlgFragment_;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.dao.OrderAC;
import com.norretix.pos.dao.OrderDelivery;
import com.norretix.pos.dao.OrderH;
import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment;
import com.norretix.pos.order.dialog.SelectEmployeeDlgFragment_;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.CommonUtil_;
import com.norretix.pos.util.CultureManager;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.util.List;

public class DeliveryListAdapter extends BaseAdapter {

	final String TAG = "DeliveryListAdapter";
	private List<OrderDelivery> orderDeliveryList = null;
	/**
	 * The row view currently highlighted with delivery_choice, or null when no row is selected.
	 */
	public View linearLayoutBtn = null;
	private DefaultApp defaultApp;
	private List<Emp> empList;
	private DefaultActivity activity;
	private DeliveryBaseFragment baseFragment;
	/**
	 * One employee dialog is built here and reused by every row; each click replaces its
	 * preselected code and its callback.
	 */
	private SelectEmployeeDlgFragment serverChangeDlg;
	private OrderDelivery orderDelivery;
	/**
	 * The delivery whose row was last tapped, returned by setOrderDelivery while a highlight
	 * exists.
	 */
	private OrderDelivery selectedOrderDelivery;
	private OrderH orderH;
	private List<OrderItem> orderItem;
	private CommonUtil commonUtil;
	private Button deliveryEmpBtn;
	private Button collectionBtn;

	

	/** Constructor
	 * 
	 *  @param context current context
	 *  @param deliveryList Contains delivery list
	 *  @param aEmp employee list
	 */
	public DeliveryListAdapter(Context context, List<OrderDelivery> deliveryList,List<Emp> aEmp) {
		// The context must be a DefaultActivity, since its FragmentManager is used to show every
		// dialog.
		activity = (DefaultActivity) context;
		this.orderDeliveryList = deliveryList;
		this.empList = aEmp;
		commonUtil = CommonUtil_.getInstance_(context);
		defaultApp = (DefaultApp)context.getApplicationContext();
		serverChangeDlg = SelectEmployeeDlgFragment_.builder().build();
	}

	public void setDeliveryBaseFragment(DeliveryBaseFragment fragment) {
		this.baseFragment = fragment;
	}

	/** 
	 *  @return count of orderDeliveryList
	 */
	@Override
	public int getCount() {
		return orderDeliveryList.size();
	}

	/** return the delivery at pos
	 * 
	 *  @param pos position of List's item
	 */
	@Override
	public Object getItem(int pos) {
		return orderDeliveryList.get(pos);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/** Make delivery list item view
	 * 
	 *  @param pos position of delivery list
	 */
	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {

		Button deliveryBtn = null;
		deliveryEmpBtn = null;
		Button deliveryCashBtn = null;
		collectionBtn = null;
		Context context = parent.getContext();
		View viewList = convertView;
		if (viewList == null) {
			LayoutInflater menuInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			viewList = menuInflater.inflate(R.layout.delivery_item, parent, false);
		
		}
		orderDelivery = orderDeliveryList.get(pos);
		// The order header is dereferenced directly, so each delivery must carry a non-null
		// OrderH.
		orderH = orderDelivery.getOrderH();
		orderItem = orderH.getOrderItems();

		/* delivery phone no. */
		if (orderDelivery.getCallnumber() != null) {
			TextView deliveryPhoneNum1 = (TextView) viewList.findViewById(R.id.deliveryPhoneNum1);

			deliveryPhoneNum1.setText(CommonUtil.makePhoneNumber(orderDelivery.getCallnumber()).toString());
		}
		/* delivery address */
		if (orderDelivery.getDeliveryAddress() != null) {
			TextView deliveryPhoneNum4 = (TextView) viewList.findViewById(R.id.deliveryPhoneNum4);
			deliveryPhoneNum4.setText(orderDelivery.getDeliveryAddress());
		}
		/* acceptDateTime */
		if (orderDelivery.getAcceptDatetime() != null) {
			TextView deliveryPhoneNum2 = (TextView) viewList.findViewById(R.id.deliveryPhoneNum2);
			String time = orderDelivery.getAcceptDatetime().toString();
			// The time string is split on spaces, and the fourth token is cut to its first five
			// characters. For example, "a b c 14:30:00 x" gives "14:30". Fewer than four tokens,
			// or a token shorter than five characters, throws.
			time = time.split(" ")[3];
			time.substring(0, 5);
			
			deliveryPhoneNum2.setText(time.substring(0, 5));
		}
		/* orderItems name */
		if (orderItem != null) {
			TextView deliveryPhoneNum5 = (TextView) viewList.findViewById(R.id.deliveryPhoneNum5);
			String s = "";
			deliveryPhoneNum5.setText(s);
			// An item is left out when any item in the order has a cancelSno equal to its sno, or
			// when its qty is not above zero. If item sno 3 with qty 1 is cancelled by an item
			// with cancelSno 3 and qty -1, neither name is shown. Kept names are joined with a
			// trailing space.
			for (int i = 0; i < orderItem.size(); i++) {
				boolean bCancelItem = false;
				int nSno = orderItem.get(i).getSno();

				for (int j = 0; j < orderItem.size(); j++) {
					if (orderItem.get(j).getCancelSno() != null && nSno == orderItem.get(j).getCancelSno().intValue()) {
						bCancelItem = true;
						break;
					}
				}
				if (bCancelItem == false) {
					if (orderItem.get(i).getQty() > 0.0) {
						s += orderItem.get(i).getItemName().toString() + " ";
					}
				}
				
			}

			deliveryPhoneNum5.setText(s.toString());

		}
		
		/* orderH cost */
		if (orderH.getTamt() != null) {
			TextView deliveryPhoneNum3 = (TextView) viewList.findViewById(R.id.deliveryPhoneNum3);
			deliveryPhoneNum3.setText(CultureManager.getInstance().currencyFormat(orderH.getTamt()));
		}
		/* state change */
		if (orderDelivery.getDeliveryState() != null) {
			deliveryBtn = (Button) viewList.findViewById(R.id.deilveryBtn1);
			// State codes "0", "1" and "2" each get their own background and label; any other
			// non-null code gets the gray style with a two-part label.
			if (orderDelivery.getDeliveryState().equals("0")) {
				deliveryBtn.setBackgroundResource(R.drawable.selector_delivery_state);
				deliveryBtn.setText(LanguageUtil.getInstance().get(7272));
				deliveryBtn.setPadding(0,0,0,20);
			} else if (orderDelivery.getDeliveryState().equals("1")) {
				deliveryBtn.setBackgroundResource(R.drawable.selector_delivery_step1);
				deliveryBtn.setText(LanguageUtil.getInstance().get(7500));
				deliveryBtn.setPadding(0,0,0,20);
			} else if (orderDelivery.getDeliveryState().equals("2")) {
				deliveryBtn.setBackgroundResource(R.drawable.selector_delivery_step2);
				deliveryBtn.setText(LanguageUtil.getInstance().get(5502));
				deliveryBtn.setPadding(0,0,0,20);
			} else {
				deliveryBtn.setBackgroundResource(R.drawable.selector_timecard_graybtn);
				deliveryBtn.setText(LanguageUtil.getInstance().get(1137) + LanguageUtil.getInstance().get(7761));
				deliveryBtn.setPadding(0,0,0,20);
			}
		}
		
		if (deliveryBtn != null) {
			deliveryBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					
					orderDelivery = orderDeliveryList.get(pos);
					// An order with no payment entries only shows a message dialog whose OK button
					// dismisses it. Otherwise the state dialog opens with this delivery and
					// baseFragment.
					if(orderDelivery.getOrderH().getOrderACs().size() < 1) {
						final MessageDlgFragment confirmDlg = MessageDlgFragment_.builder().build();
						String msg = LanguageUtil.getInstance().get(7990);
						confirmDlg.setMsgTxt(msg);
						confirmDlg.show(activity.getFragmentManager(), "conFirmDlg");
						confirmDlg.setCallbackOk(new ICallback<Void>() {
											@Override
											public void call(Void arg1) throws Exception {
												confirmDlg.dismiss();
												
											}
										});
					}
					else {
						DeliveryStateDlgFragment deliveryStateDlgFragme = DeliveryStateDlgFragment_.builder().build();
						deliveryStateDlgFragme.setDelivery(orderDelivery, baseFragment);
						deliveryStateDlgFragme.show(activity.getFragmentManager(), "DeliveryStateDlgFragment");
					}
									
				}
			});
		}
		/* change server */
		if (orderDelivery.getDeliveryEmp() != null) {
			deliveryEmpBtn = (Button) viewList.findViewById(R.id.deliveryEmpBtn);
			String servingEmp = orderDelivery.getDeliveryEmp();
			if (empList != null) {
				for (int i = 0; i < empList.size(); i++) {
					// The button takes the name of the first employee whose code matches; with no
					// match, or with a null empList, the text is left as it was.
					if (empList.get(i).getEmpCode().equals(servingEmp)) {
						deliveryEmpBtn.setText(empList.get(i).getName0());
						break;
					}
				}
			}
		}
		if (deliveryEmpBtn != null) {
			deliveryEmpBtn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					orderDelivery = orderDeliveryList.get(pos);
					// The dialog opens with the row's current delivery employee preselected. The
					// callback is set after show and replaces the one left by any earlier row.
					serverChangeDlg.setSelectedEmpCode(orderDelivery.getDeliveryEmp());
					serverChangeDlg.show(activity.getFragmentManager(), "SELECT_EMPLOYEE_TAG");

					serverChangeDlg.setCallback(new ICallback<Emp>() {
						@Override
						public void call(Emp _emp) throws Exception {
							// A null employee saves nothing, but the list is still refreshed.
							if (_emp != null) {
								orderDelivery = orderDeliveryList.get(pos);
								OrderH orderH = orderDelivery.getOrderH();
								// The chosen code becomes serving, order and delivery employee.
								// orderH.update() stores the header before the delivery itself is
								// saved.
								orderH.setServingEmp(_emp.getEmpCode());
								orderH.setOrderEmp(_emp.getEmpCode());

								/* Change delivery employee */
								orderDelivery.setDeliveryEmp(_emp.getEmpCode());

								orderDelivery.setOrderH(orderH);
								orderH.update();

								defaultApp.deliveryBL.saveOrderDelivery(orderDelivery,null);

							}
							if(baseFragment != null) {
								baseFragment.refreshListAdapter();
							}

						}
						
					});
					
				}
			});
		}
		
		if (orderDelivery.getOrderH() != null) {
			deliveryCashBtn = (Button) viewList.findViewById(R.id.deliveryCashBtn);
			List<OrderAC> orderAC = orderDelivery.getOrderH().getOrderACs();
			// Only the first payment entry decides the style: "PY100" gets one style and any other
			// section the other. An order with no entries gets the select style.
			if(orderAC.size() >= 1) 
			{
				OrderAC orderac = orderAC.get(0);
				if (orderac.getPaymentSection().equals("PY100") ) {
					deliveryCashBtn.setBackgroundResource(R.drawable.selector_delivery_cash);
					deliveryCashBtn.setText(LanguageUtil.getInstance().get(1584));
					deliveryCashBtn.setPadding(0,0,0,20);
				} 
				else {
					deliveryCashBtn.setBackgroundResource(R.drawable.selector_delvery_card);
					deliveryCashBtn.setText(LanguageUtil.getInstance().get(5106));
					deliveryCashBtn.setPadding(0,0,0,20);
				}
			} 
			else {
				deliveryCashBtn.setBackgroundResource(R.drawable.selector_delivery_select);
				deliveryCashBtn.setText(LanguageUtil.getInstance().get(7298));
				deliveryCashBtn.setPadding(0,0,0,20);
			}
		}
		
		if (deliveryCashBtn != null) {
			deliveryCashBtn.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					orderDelivery = orderDeliveryList.get(pos);
					// A new payment dialog is built on each click and given this delivery and
					// baseFragment.
					DeliveryPaymentSectionDlgFragment deliveryPaymentSectionDlgFragment = DeliveryPaymentSectionDlgFragment_.builder().build();
					deliveryPaymentSectionDlgFragment.setDelivery(orderDelivery, baseFragment);
					deliveryPaymentSectionDlgFragment.show(activity.getFragmentManager(),"DeliveryPaymentSectionDlgFragment");
				}
			});
		}

		if (orderDelivery != null) {
			collectionBtn = (Button) viewList.findViewById(R.id.collectionBtn);
			// Both pickup states show the same label and differ only in background. getPickupFlag
			// must not be null.
			if(orderDelivery.getPickupFlag().equals("0"))
			{
				collectionBtn.setBackgroundResource(R.drawable.selector_delivery_collection_check);
				collectionBtn.setText(LanguageUtil.getInstance().get(7622));
				collectionBtn.setPadding(0,0,0,20);
			}
			else
			{
				collectionBtn.setBackgroundResource(R.drawable.selector_delivery_collection_check_ok);
				collectionBtn.setText(LanguageUtil.getInstance().get(7622));
				collectionBtn.setPadding(0,0,0,20);
			}
		}
		if (collectionBtn != null) {
			collectionBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					orderDelivery = orderDeliveryList.get(pos);

					// Toggles "0" to "1", and any other value to "0", updating the button at once.
					if(orderDelivery.getPickupFlag().equals("0"))
					{
						orderDelivery.setPickupFlag("1");
						collectionBtn.setBackgroundResource(R.drawable.selector_delivery_collection_check_ok);
						collectionBtn.setPadding(0,0,0,20);

					}
					else
					{
						orderDelivery.setPickupFlag("0");
						collectionBtn.setBackgroundResource(R.drawable.selector_delivery_collection_check);
						collectionBtn.setPadding(0,0,0,20);
					}
					
					// A failed save is only logged; the refresh below still runs. baseFragment
					// must have been set through setDeliveryBaseFragment before this click.
					try {
						defaultApp.deliveryBL.saveOrderDelivery(orderDelivery,null);
					} catch (Exception e) {
						LogHelper.exception(e);
					}
					baseFragment.refreshListAdapter();
					
				}
			});
		}
		
		
		if (orderDelivery != null) {
			View linearLayoutButton = viewList.findViewById(R.id.linearLayoutBtn);
			
			if(linearLayoutButton != null) {
				// Every bind resets the background to the normal color, so a recycled view loses a
				// highlight from its previous row.
				linearLayoutButton.setBackgroundResource(R.color.delivery_back_color);		
				linearLayoutButton.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {

						orderDelivery = orderDeliveryList.get(pos);
						selectedOrderDelivery = orderDelivery;
						setSelectedBtn(v);
						// The returned delivery is not used here; callers read the selection
						// through setOrderDelivery later.
						setOrderDelivery();
					}
				});
			}
		}
		return viewList;
	}


	/**
	 * Despite its name this only reads: it returns the last tapped delivery while a row is
	 * highlighted, and null once setSelectedBtn(null) has cleared the highlight.
	 */
	public OrderDelivery setOrderDelivery() {
		if (linearLayoutBtn != null)
		
		return selectedOrderDelivery;
		else
		return null;
	}
	/**
	 * Keeps a single selection by restoring the previous row to delivery_back_color before
	 * highlighting btn. Passing null just clears the selection.
	 */
	public void setSelectedBtn(View btn) {
    	
    	if (linearLayoutBtn != null) {
    		linearLayoutBtn.setBackgroundResource(R.color.delivery_back_color);
    		linearLayoutBtn = null;
    	}
    		
        if (btn != null) {
        	linearLayoutBtn = btn;
        	linearLayoutBtn.setBackgroundResource(R.color.delivery_choice);
        }
    	
    }

	/**
	 * Replaces the contents of the list given to the constructor in place, so the caller's list
	 * changes too; a null argument leaves it unchanged.
	 */
	public void setDeliveryList(List<OrderDelivery> DeliveryList) {
		if(DeliveryList != null) {
			orderDeliveryList.clear();
			for (OrderDelivery orderDelivery : DeliveryList) {
				orderDeliveryList.add(orderDelivery);
			}
		}
	}
	


}
