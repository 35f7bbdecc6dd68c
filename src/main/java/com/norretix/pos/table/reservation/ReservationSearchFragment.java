/*
 * Shows a screen for searching table reservations and wait-list entries, opening their edit
 * dialogs and checking them in, cancelling or deleting them. The mode field chooses which list and
 * filter panels are in use, and the tab handlers switch it. The search button and the phone popup
 * both query defaultApp.tableBL. In reservation mode they filter by the checked state radio and
 * the sDate/eDate range; in wait mode they use no filter. Results go into one of the two inner
 * adapters. A row tap stores selectedIndex, and the edit, check-in, cancel and delete handlers
 * read the item at that position from the adapter for the current mode.
 */
package com.norretix.pos.table.reservation;

import android.app.DatePickerDialog;
import android.app.Fragment;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.common.PopupSearchByCheckNo;
import com.norretix.pos.dao.Reservation;
import com.norretix.pos.fragment.FragmentHelper;
import com.norretix.pos.util.CToast;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.time.DateFormatUtils;

@EFragment
public class ReservationSearchFragment extends Fragment {
	private static final String TAG = ReservationSearchFragment.class.getSimpleName();
	@ViewById
	RadioButton reservationTab, waitTab;

	@ViewById
	Button newBtn, editBtn, nameBtn, phoneBtn, sDateBtn, eDateBtn, upBtn, downBtn, checkinBtn, cancelBtn,
	        deleteBtn;

	@ViewById
	TextView reservationSearchLabel, statusTv, dateTv, timeTv, sDateTxt, eDateTxt;

	@ViewById
	ViewGroup reservationFrm1, reservationFrm2, waitListFrm, reservationListFrm;

	@ViewById
	RadioGroup stateRg, reservationRg;

	@ViewById
	RadioButton stateR1, stateR2, stateR3;

	@ViewById
	ListView reservationsListView, waitListView;

	/**
	 * Holds the reservation search results. The adapter is created in onBound and replaced only by
	 * setItems.
	 */
	ReservationSearchListAdapter reservationSearchListAdapter;

	WaitSearchListAdapter waitSearchListAdapter;

	// 0 = reservations, 1 = wait list
	@FragmentArg
	public int mode;

	/**
	 * This is the search date range, each end of which may be null. sDate is set to midnight and
	 * eDate to 23:59 of the chosen day. Only the day part reaches the query, because both are
	 * formatted as yyyyMMdd.
	 */
	Date sDate, eDate;
	DateFormat df;
	DefaultApp defaultApp;

	/**
	 * This is the tapped row position in the list of the current mode, and -1 means nothing is
	 * selected. It is reset whenever the list contents are replaced, so an old position is never
	 * applied to a new list.
	 */
	private int selectedIndex = -1;

	/**
	 * Starts in reservation mode (0).
	 */
	public static ReservationSearchFragment newInstance() {
		ReservationSearchFragment f = ReservationSearchFragment_.builder().mode(0).build();
		return f;
	}

	/**
	 * Pass 0 for reservations or 1 for the wait list. The builder stores the value as the fragment
	 * argument that fills mode.
	 */
	public static ReservationSearchFragment newInstance(int mode) {
		ReservationSearchFragment f = ReservationSearchFragment_.builder().mode(mode).build();
		return f;
	}

	/**
	 * Runs once the annotated views are bound, so both helpers can touch view fields safely.
	 * Localized labels and the starting tab are set first, then the adapters, listeners and
	 * default dates.
	 */
	@AfterViews
	public void init() {
		initLang();
		onBound();
	}

	private void initLang() {
		LanguageUtil.getInstance().initViewLang(new LangItem(newBtn, 1660), new LangItem(editBtn, 1007),
		        new LangItem(checkinBtn, 1742), new LangItem(deleteBtn, 1160), new LangItem(cancelBtn, 1100),
		        new LangItem(reservationTab, 1636), new LangItem(waitTab, 1637), new LangItem(statusTv, 1107),
		        new LangItem(dateTv, 1774), new LangItem(timeTv, 1775));
		// Checks the tab that matches the starting mode. Any value other than 0 selects the wait
		// tab.
		if (mode == 0) {
			reservationTab.setChecked(true);
		} else {
			waitTab.setChecked(true);
		}
	}

	private void onBound() {
		df = DateFormat.getDateInstance();
		reservationSearchListAdapter = new ReservationSearchListAdapter(getActivity());
		reservationsListView.setAdapter(reservationSearchListAdapter);

		waitSearchListAdapter = new WaitSearchListAdapter(getActivity());
		waitListView.setAdapter(waitSearchListAdapter);

		// Only records the position. No action runs until one of the action buttons is pressed.
		reservationsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				selectedIndex = positon;
			}

		});

		waitListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int positon, long id) {
				selectedIndex = positon;
			}

		});

		// Both default range ends fall on today. sDate uses the current date at hour 0, and eDate
		// reuses the same Calendar at hour 23.
		Calendar c = Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.MINUTE, 0);
		sDate = c.getTime();

		c.set(Calendar.HOUR_OF_DAY, 23);
		c.set(Calendar.MINUTE, 59);
		c.set(Calendar.MINUTE, 59);
		eDate = c.getTime();
		// The labels use the device's locale date format. The query strings are built separately
		// with a fixed yyyyMMdd pattern.
		sDateTxt.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(sDate));
		eDateTxt.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(eDate));

		stateR1.setChecked(true);
	}

	/**
	 * Does nothing if reservation mode is already active. This keeps the current results and
	 * selection when the active tab is tapped again.
	 */
	@Click(R.id.reservationTab)
	public void onClickReservationTab() {
		if (mode == 1) {
			mode = 0;
			reservationFrm1.setVisibility(View.VISIBLE);
			reservationFrm2.setVisibility(View.VISIBLE);
			LanguageUtil.getInstance().initViewLang(new LangItem(reservationSearchLabel, 1636));
			// Clears the selection and replaces the reservation list with an empty one, so no
			// earlier search result stays visible after switching.
			selectedIndex = -1;
			reservationSearchListAdapter.setItems(new ArrayList<Reservation>());
			reservationSearchListAdapter.notifyDataSetChanged();

			reservationListFrm.setVisibility(View.VISIBLE);
			waitListFrm.setVisibility(View.GONE);
		}
	}

	/**
	 * This mirrors onClickReservationTab. The reservation filter panels are made INVISIBLE rather
	 * than GONE, so the layout keeps their space.
	 */
	@Click(R.id.waitTab)
	public void onClickWaitTab() {
		if (mode == 0) {
			mode = 1;
			reservationFrm1.setVisibility(View.INVISIBLE);
			reservationFrm2.setVisibility(View.INVISIBLE);
			LanguageUtil.getInstance().initViewLang(new LangItem(reservationSearchLabel, 1637));
			selectedIndex = -1;
			waitSearchListAdapter.setItems(new ArrayList<Reservation>());
			waitSearchListAdapter.notifyDataSetChanged();

			reservationListFrm.setVisibility(View.GONE);
			waitListFrm.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Dialog mode 0 is used for a new entry. In contrast, onClickEditBtn passes mode 1 together
	 * with the entry id.
	 */
	@Click(R.id.newBtn)
	public void onClickNewBtn() {
		if (mode == 0) {
			ReservationRegDlgFragment dlg = ReservationRegDlgFragment_.builder().mode(0).build();
			dlg.show(getFragmentManager(), "ReservationRegDlgFragment");
		} else if (mode == 1) {
			WaitRegDlgFragment dlg = WaitRegDlgFragment_.builder().mode(0).build();
			dlg.show(getFragmentManager(), "WaitRegDlgFragment");
		}
	}

	/**
	 * Ignored when no row is selected. A null item from the adapter shows a toast and opens no
	 * dialog.
	 */
	@Click(R.id.editBtn)
	public void onClickEditBtn() {
		if (selectedIndex != -1) {
			if (mode == 0) {
				Reservation selectedItem = reservationSearchListAdapter.getItem(selectedIndex);
				if (selectedItem == null) {
					CToast.show(getActivity(), LanguageUtil.getInstance().get(1728), Toast.LENGTH_SHORT);
					return;
				}

				// Edit mode (1) takes the selected reservation's id so the dialog can load that
				// record.
				ReservationRegDlgFragment dlg = ReservationRegDlgFragment_.builder().mode(1)._id(selectedItem.get_id()).build();
				dlg.show(getFragmentManager(), "ReservationRegDlgFragment");
			} else if (mode == 1) {
				Reservation selectedItem = waitSearchListAdapter.getItem(selectedIndex);
				if (selectedItem == null) {
					CToast.show(getActivity(), LanguageUtil.getInstance().get(1728), Toast.LENGTH_SHORT);
					return;
				}
				WaitRegDlgFragment dlg = WaitRegDlgFragment_.builder().mode(1)._id(selectedItem.get_id()).build();
				dlg.show(getFragmentManager(), "WaitRegDlgFragment");
			}
		}
	}

	/**
	 * Opens the number-entry popup. Its callback runs the same query as onClickSearchBtn, except
	 * that the entered text is passed as the last argument instead of null.
	 */
	@Click(R.id.phoneBtn)
	public void onClickPhoneBtn() {
		final PopupSearchByCheckNo searchCheckDlg = PopupSearchByCheckNo.getInstance(1724);
		searchCheckDlg.setReceiptNumListener(new PopupSearchByCheckNo.OnReceiptNumberListener() {

			@Override
			public void callback(String checkNum) {
				Log.d(TAG, "checkNum:" + checkNum);
				// The list is about to be replaced, so any earlier selection is dropped.
				selectedIndex = -1;
				if (mode == 0) {
					int checkId = stateRg.getCheckedRadioButtonId();
					// state codes: "0" reserved, "8" checked in, "9" cancelled
					String state = "";
					if (checkId == R.id.stateR1) {
						state = "0";
					} else if (checkId == R.id.stateR2) {
						state = "8";
					} else if (checkId == R.id.stateR3) {
						state = "9";
					}

					// A date cleared by long-press is sent as null. The date label shows the local
					// format, but this string is always eight digits ordered year, month, day.
					String sStr = sDate == null ? null : DateFormatUtils.format(sDate, "yyyyMMdd");
					String eStr = eDate == null ? null : DateFormatUtils.format(eDate, "yyyyMMdd");

					// The entered number is the fourth argument. The search button passes null in
					// this position.
					List<Reservation> retList = defaultApp.tableBL.getReservationList(sStr, eStr, state, checkNum);

					reservationSearchListAdapter.setItems(retList);
					reservationSearchListAdapter.notifyDataSetChanged();

				} else if (mode == 1) {
					List<Reservation> retList = defaultApp.tableBL.getWaitList(checkNum);

					waitSearchListAdapter.setItems(retList);
					waitSearchListAdapter.notifyDataSetChanged();
				}
				// The popup closes only after the result list has been updated.
				searchCheckDlg.dismiss();
			}
		});
		// The popup must be configured with its listener and find mode before show is called.
		searchCheckDlg.setMode(PopupSearchByCheckNo.FINDMODE_NONE);
		searchCheckDlg.show(getFragmentManager(), "SeachByPhone");
	}

	/**
	 * The picker always opens at today's date, even when sDate already holds a different day.
	 */
	@Click(R.id.sDateBtn)
	public void onClickSDateBtn() {
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int day) {
				Calendar cal = Calendar.getInstance();
				// DatePicker months are zero-based, like Calendar's, so they are passed through
				// unchanged. Choosing the third month gives month 2 in both.
				cal.set(year, month, day, 0, 0, 0);
				sDateTxt.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(cal.getTime()));
				sDate = cal.getTime();
			}
		};

		// Nothing changes until a date is set. Dismissing the dialog leaves sDate and its label as
		// they were.
		DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
		dialog.show();
	}

	@Click(R.id.eDateBtn)
	public void onClickEDateBtn() {
		final Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DAY_OF_MONTH);

		DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker datePicker, int year, int month, int day) {
				Calendar cal = Calendar.getInstance();
				// The end of the range is set to 23:59:59 of the chosen day, while the start is
				// set to 00:00:00 by onClickSDateBtn.
				cal.set(year, month, day, 23, 59, 59);
				eDateTxt.setText(android.text.format.DateFormat.getDateFormat(getActivity()).format(cal.getTime()));
				eDate = cal.getTime();
			}
		};

		DatePickerDialog dialog = new DatePickerDialog(getActivity(), dateSetListener, year, month, day);
		dialog.show();
	}

	/**
	 * Runs a full search for the current mode with no number filter, then replaces that mode's
	 * list. If no state radio is checked, state stays as the empty string.
	 */
	@Click(R.id.searchBtn)
	public void onClickSearchBtn() {
		selectedIndex = -1;
		if (mode == 0) {
			int checkId = stateRg.getCheckedRadioButtonId();
			String state = "";
			if (checkId == R.id.stateR1) {
				state = "0";
			} else if (checkId == R.id.stateR2) {
				state = "8";
			} else if (checkId == R.id.stateR3) {
				state = "9";
			}

			String sStr = sDate == null ? null : DateFormatUtils.format(sDate, "yyyyMMdd");
			String eStr = eDate == null ? null : DateFormatUtils.format(eDate, "yyyyMMdd");

			// Null dates left by a long-press are passed through as null.
			List<Reservation> retList = defaultApp.tableBL.getReservationList(sStr, eStr, state, null);

			reservationSearchListAdapter.setItems(retList);
			reservationSearchListAdapter.notifyDataSetChanged();

		} else if (mode == 1) {
			// The wait list is queried without a number filter and does not use the date range or
			// state.
			List<Reservation> retList = defaultApp.tableBL.getWaitList(null);

			waitSearchListAdapter.setItems(retList);
			waitSearchListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * A long-press clears the start date so that null is sent for it in the next search.
	 */
	@LongClick(R.id.sDateTxt)
	public void onLongClickSDateTxt() {
		sDateTxt.setText(null);
		sDate = null;
	}

	@LongClick(R.id.eDateTxt)
	public void onLongClickEDateTxt() {
		eDateTxt.setText(null);
		eDate = null;
	}

	/**
	 * The item comes from the adapter of the current mode. The selection is not cleared afterward,
	 * so the same position can be acted on again.
	 */
	@Click(R.id.checkinBtn)
	public void onClickCheckinBtn() {
		if (selectedIndex != -1) {
			// getItem returns null only when the adapter's list is null. The id is then read from
			// r directly.
			Reservation r = mode == 0 ? reservationSearchListAdapter.getItem(selectedIndex) : waitSearchListAdapter.getItem(selectedIndex);
			defaultApp.tableBL.checkin(r.get_id());
			CToast.show(getActivity(), LanguageUtil.getInstance().get(1742), Toast.LENGTH_SHORT);
			reservationSearchListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * This follows the same selection and adapter rules as onClickCheckinBtn, but calls
	 * tableBL.cancel instead.
	 */
	@Click(R.id.cancelBtn)
	public void onClickCancelBtn() {
		if (selectedIndex != -1) {
			Reservation r = mode == 0 ? reservationSearchListAdapter.getItem(selectedIndex) : waitSearchListAdapter.getItem(selectedIndex);
			defaultApp.tableBL.cancel(r.get_id());
			CToast.show(getActivity(), LanguageUtil.getInstance().get(1765), Toast.LENGTH_SHORT);
			reservationSearchListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * This follows the same selection rules, but calls tableBL.delete.
	 */
	@Click(R.id.deleteBtn)
	public void onClickDeleteBtn() {
		if (selectedIndex != -1) {
			Reservation r = mode == 0 ? reservationSearchListAdapter.getItem(selectedIndex) : waitSearchListAdapter.getItem(selectedIndex);
			defaultApp.tableBL.delete(r.get_id());
			CToast.show(getActivity(), LanguageUtil.getInstance().get(5174), Toast.LENGTH_SHORT);
			reservationSearchListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Leaves this screen by asking FragmentHelper to show the table base fragment.
	 */
	@Click(R.id.exitBtn)
	public void onClickExitBtn() {
		FragmentHelper.getInstance().showTableBaseFragment(false);
	}

	/**
	 * An inner, non-static adapter. Each row shows one Reservation with its id, a one-letter state
	 * badge, date, time, name and phone.
	 */
	public class ReservationSearchListAdapter extends BaseAdapter {
		final static String TAG = "ReservationSearchListAdapter";
		Context _context;
		List<Reservation> _items;

		public ReservationSearchListAdapter(Context context) {
			this._context = context;
			_items = new ArrayList<Reservation>();
		}

		public ReservationSearchListAdapter(Context context, List<Reservation> items) {
			this._context = context;
			this._items = items;
		}

		/**
		 * Keeps the given list itself rather than a copy. Callers must call notifyDataSetChanged
		 * afterward for the ListView to redraw.
		 */
		public void setItems(List<Reservation> items) {
			this._items = items;
		}

		public void addItem(Reservation item) {
			this._items.add(item);
		}

		@Override
		public int getCount() {
			// A null list counts as zero rows, so setItems(null) does not break the ListView.
			return _items != null ? _items.size() : 0;
		}

		@Override
		public Reservation getItem(int idx) {
			// Returns null only for a null list. An out-of-range index is passed on to List.get.
			return _items != null ? _items.get(idx) : null;
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids, so the position is used as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				ReservationSearchItemView reservationSearchItemView;
				// Reuses a recycled row view when the ListView provides one. Otherwise the
				// generated ReservationSearchItemView_ builds a new one.
				if (convertView == null) {
					reservationSearchItemView = ReservationSearchItemView_.build(_context);
				} else {
					reservationSearchItemView = (ReservationSearchItemView) convertView;
				}

				// Any state other than "0", "8" or "9" leaves the badge with whatever text and
				// background the recycled view already had.
				Reservation reservation = _items.get(position);
				reservationSearchItemView.noTxt.setText(reservation.get_id());
				if ("0".equals(reservation.getState())) {
					reservationSearchItemView.statusTxt.setText("R");
					reservationSearchItemView.statusTxt.setBackgroundResource(R.drawable.selector_reservation_search_icon_r);
				} else if ("8".equals(reservation.getState())) {
					reservationSearchItemView.statusTxt.setText("I");
					reservationSearchItemView.statusTxt.setBackgroundResource(R.drawable.selector_reservation_search_icon_i);
				} else if ("9".equals(reservation.getState())) {
					reservationSearchItemView.statusTxt.setText("C");
					reservationSearchItemView.statusTxt.setBackgroundResource(R.drawable.selector_reservation_search_icon_c);

				}

				// A missing reservation date blanks both fields, so values from a recycled row do
				// not carry over.
				if (reservation.getReservationDate() == null) {
					reservationSearchItemView.dateTxt.setText(null);
					reservationSearchItemView.timeTxt.setText(null);
				} else {
					reservationSearchItemView.dateTxt.setText(android.text.format.DateFormat.format("MM/dd/yyyy", reservation.getReservationDate()));
					// The hh pattern is a 12-hour clock with no AM/PM marker, so 14:30 is shown as
					// 02:30.
					reservationSearchItemView.timeTxt.setText(android.text.format.DateFormat.format("hh:mm", reservation.getReservationDate()));
				}

				reservationSearchItemView.nameTxt.setText(reservation.getCustomerName());
				reservationSearchItemView.phoneTxt.setText(reservation.getCallnum());

				return reservationSearchItemView;
			} catch (Exception e) {
				LogHelper.exception(e);
				return null;
			}

		}
	}

	/**
	 * Works like ReservationSearchListAdapter, but its rows show only the id, name and phone, with
	 * no state or date.
	 */
	public class WaitSearchListAdapter extends BaseAdapter {
		final static String TAG = "WaitSearchListAdapter";
		Context _context;
		List<Reservation> _items;

		public WaitSearchListAdapter(Context context) {
			this._context = context;
			_items = new ArrayList<Reservation>();
		}

		public WaitSearchListAdapter(Context context, List<Reservation> items) {
			this._context = context;
			this._items = items;
		}

		public void setItems(List<Reservation> items) {
			this._items = items;
		}

		public void addItem(Reservation item) {
			this._items.add(item);
		}

		@Override
		public int getCount() {
			return _items != null ? _items.size() : 0;
		}

		@Override
		public Reservation getItem(int idx) {
			return _items != null ? _items.get(idx) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try {
				// The variable name matches the reservation adapter, but it holds a
				// WaitSearchItemView, and the cast below expects recycled views of that type.
				WaitSearchItemView reservationSearchItemView;
				if (convertView == null) {
					reservationSearchItemView = WaitSearchItemView_.build(_context);
				} else {
					reservationSearchItemView = (WaitSearchItemView) convertView;
				}

				Reservation reservation = _items.get(position);
				reservationSearchItemView.noTxt.setText(reservation.get_id());
				reservationSearchItemView.nameTxt.setText(reservation.getCustomerName());
				reservationSearchItemView.phoneTxt.setText(reservation.getCallnum());

				return reservationSearchItemView;
			} catch (Exception e) {
				LogHelper.exception(e);
				return null;
			}

		}
	}
}
