/*
 * Lets the user pick an employee from a list filtered by typed text and by the weekday of a chosen
 * date. It can also send the typed text as a customer search to the remote service. The layout
 * subclass binds etSearch, lvSearch and btnSearch and then calls init(), which builds the adapter
 * over empList. onClickBtnSearch refills that same list in place, and a tap on a row hands the Emp
 * to the callback given through setCallback. setDate must be called before any search, because the
 * weekday filter is read from that date.
 */
package com.norretix.pos.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.models.api.CustomerSearchRequest;
import com.norretix.pos.models.api.CustomerSearchResponse;
import com.norretix.pos.models.api.E_CustomerSearchType;
import com.norretix.pos.salon.IndexableListView;
import com.norretix.pos.util.HttpUtil;
import com.norretix.pos.common.ICallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang.StringUtils;

/**
 * 員工搜索
 *
 */
public class EmpSearchView extends LinearLayout {
	final String TAG = "EmpSearchView";
	EditText etSearch;
	IndexableListView lvSearch;
	Button btnSearch;
	private Context context;

	/**
	 * Shared with the adapter as the same object, so searches must change it in place rather than
	 * assign a new list; otherwise the list view would keep showing the old rows.
	 */
	private List<Emp> empList;
	private EmployeeBL employeeBL;
	private EmpAdapter adapter;

	private ICallback<Emp> callback;

	DefaultApp defaultApp;

	/**
	 * Date whose weekday restricts the employee search; it stays null until setDate is called.
	 */
	private Calendar setDate;

	public EmpSearchView(Context context) {
		super(context);
		this.context = context;
	}

	public EmpSearchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Needs the views bound first, since it uses lvSearch and etSearch; single choice mode is what
	 * lets getSelectedEmp read a checked position.
	 */
	public void init() {
		employeeBL = EmployeeBL.getInstance();
		empList = new ArrayList<Emp>();
		adapter = new EmpAdapter(context, empList);
		lvSearch.setAdapter(adapter);
		lvSearch.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		etSearch.setText("");
	}

	/**
	 * position indexes the adapter's current list; any exception, such as a stale position after a
	 * refill, is printed and the callback is skipped.
	 */
	public void listViewItemClicked(int position) {
		try {
			if (callback != null) {
				callback.call(adapter.getItem(position));
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void onClickBtnSearch() {
		String txt = etSearch.getText().toString();

		// Cleared before the query, so a failing query leaves the list empty rather than showing
		// the previous results.
		empList.clear();

		try {
			// Calendar numbers Sunday as 1 through Saturday as 7, so subtracting 1 gives the
			// strings "0" to "6"; a Wednesday date (4) sends "3" along with the typed text.
			empList.addAll(employeeBL.getEmpListAllOrderByNameBySchedule(Integer.toString(setDate.get(Calendar.DAY_OF_WEEK) - 1), txt));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Runs even after a failed query, so the view redraws the emptied list.
		adapter.notifyDataSetChanged();
	}

	// 取得顧客資料回傳
	public void customerSearchCallback(ICallback<CustomerSearchResponse> callback) {
		// Blocks on a synchronous HTTP call, so it must stay off the UI thread; the subclass moves
		// it to a background executor. The parameter shadows the Emp callback field, which is not
		// used here.
		defaultApp.progressSpinner(context, true);
		try {
			CustomerSearchRequest customerSearchRequest = new CustomerSearchRequest();
			customerSearchRequest.setCustomerType(DefaultActivity.customerType);
			// The three search type codes are combined with bitwise OR into one value, so the
			// request names mobile, name and card number together.
			customerSearchRequest.setSearchType(E_CustomerSearchType.Mobile.getCode() | E_CustomerSearchType.CustomerName.getCode() | E_CustomerSearchType.CardNo.getCode() );
			customerSearchRequest.setPosID(Configs.getPosCode());
			customerSearchRequest.setStoreCode(Configs.getStoreCode());
			customerSearchRequest.setSearchValue(etSearch.getText().toString());

			CustomerSearchResponse response = HttpUtil.getRestService().reqCustomerSearch(Configs.getCompanyId(), Configs.getStoreCode(), Configs.getPosCode(),
					customerSearchRequest).execute().body();
			if (callback != null) {
				callback.call(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached whether the request succeeded or threw, because the catch above swallows the
		// error, so the spinner is turned off in both cases.
		defaultApp.progressSpinner(context, false);
	}

	public ICallback<Emp> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Emp> callback) {
		this.callback = callback;
	}

	/**
	 * Returns null when no row is checked; relies on the single choice mode set in init().
	 */
	public Emp getSelectedEmp() {
		if (lvSearch.getCheckedItemPosition() == ListView.INVALID_POSITION)
			return null;
		return adapter.getItem(lvSearch.getCheckedItemPosition());
	}

	/**
	 * Reads from the list passed in, which is empList itself, so rows changed by a search show
	 * after notifyDataSetChanged.
	 */
	public class EmpAdapter extends BaseAdapter {
		List<Emp> items = new ArrayList<Emp>();
		Context context;

		public EmpAdapter(Context context, List<Emp> items) {
			this.items = items;
			this.context = context;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are recycled: a new item layout is inflated only when no old view is offered.
			if (convertView == null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.salon_appointment_dlg_search_result_item, parent, false);
			}
			TextView tvResult = (TextView) convertView.findViewById(R.id.tvResult);
			// A null name is shown as an empty string.
			tvResult.setText(StringUtils.defaultString(items.get(position).getName0()));
			return convertView;
		}

		@Override
		public Emp getItem(int position) {
			return items.get(position);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public long getItemId(int position) {
			// The position doubles as the id, since the rows carry no stable key here.
			return position;
		}
	}

	public void setDate(Calendar setDate) {
		this.setDate = setDate;
	}
}
