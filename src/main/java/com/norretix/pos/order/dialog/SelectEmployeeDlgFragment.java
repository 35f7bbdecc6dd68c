/*
 * Shows a paged grid of fifteen toggle buttons filled with employees from EmployeeBL and returns
 * the one picked to a caller-supplied callback. init builds the button array and the toggler once
 * the views exist. onResume then loads the current page and, if setSelectedEmpCode was called
 * first, pre-selects that employee; the arrow handlers reload other pages through
 * getEmployeeListWithPage. Each button's id is its employee code parsed as an int, and
 * currentSelectedId carries that id across page reloads so the toggler can check it again. The
 * confirm button hands selectedEmp to the callback and closes the dialog, while the exit button
 * closes it without calling the callback.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.business.EmployeeBL;
import com.norretix.pos.common.CommonDialogFragment;
import com.norretix.pos.common.ICallback;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.util.CommonUtil;
import com.norretix.pos.util.LangItem;
import com.norretix.pos.util.LanguageUtil;
import com.norretix.pos.util.LogHelper;
import com.norretix.pos.util.ToggleButtonGroupToggler;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.List;

@EFragment(R.layout.select_employee_dlg_fragment)
public class SelectEmployeeDlgFragment extends CommonDialogFragment {

	private static final String TAG = SelectEmployeeDlgFragment.class.getSimpleName();

	@Bean DefaultApp defaultApp;
	@Bean CommonUtil commonUtil;

	private EmployeeBL employeeBL;

	@ViewById LinearLayout titleFrm, employeeMvLeftBg, employeeMvRightBg;
	@ViewById TextView select_cashdrawer_title, employeeNameLbl, employeeNameTxt;
	@ViewById Button selectEmployeeBtn, employeeMvLeft, employeeMvRight;
	@ViewById ToggleButton employee_name1, employee_name2, employee_name3, employee_name4, employee_name5,
			employee_name6, employee_name7, employee_name8, employee_name9, employee_name10, employee_name11, employee_name12, employee_name13, employee_name14, employee_name15;

	private ICallback<Emp> callback;

	ToggleButton[] employeeBtnList;
	private ToggleButtonGroupToggler tglBtnGrpToggler;
	/**
	 * Code handed in by setSelectedEmpCode before the dialog shows; onResume reads it to
	 * pre-select that employee, and a button tap clears it.
	 */
	private String selectedEmpCode = null;
	private Emp selectedEmp;
	/**
	 * 1-based page number passed to EmployeeBL.getEmpList; it never drops below 1 because
	 * onClickEmployeeMvLeft only decrements while page - 1 > 0.
	 */
	private int page = 1;

	// id given to buttons that have no employee on the current page
	private int DEFAULT_BTN_ID = 999999999;
	/**
	 * Id (the parsed employee code) of the button last chosen; -1 means none, which skips the
	 * re-toggle at the end of getEmployeeListWithPage.
	 */
	private int currentSelectedId = -1;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// no title page
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// Returning null lets the subclass's onCreateView inflate the annotated layout itself.
		return null;
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			getEmployeeListWithPage(page);

			if (selectedEmpCode != null) {
				Emp emp = employeeBL.getEmpByEmpCode(selectedEmpCode);
				employeeNameTxt.setText(emp.getName0());
				selectedEmp = emp;


				// The toggler is keyed by button id, which equals the employee code as an int,
				// e.g. code "17" maps to id 17; a parse failure lands in the catch below and is
				// only logged.
				currentSelectedId = Integer.parseInt(selectedEmpCode);
				tglBtnGrpToggler.uncheckedAll();
				tglBtnGrpToggler.changeToggle(currentSelectedId);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	@AfterViews
	public void init() {
		LanguageUtil.getInstance().initViewLang(
				new LangItem(selectEmployeeBtn, 5110),
				new LangItem(select_cashdrawer_title, 1650),
				new LangItem(employeeNameLbl, 1837, 0)
		);

		employeeBL = EmployeeBL.getInstance();

		tglBtnGrpToggler = new ToggleButtonGroupToggler();

		// The order here fixes the on-screen slot order: the i-th employee of a page goes into the
		// i-th button.
		employeeBtnList = new ToggleButton[] { employee_name1, employee_name2, employee_name3, employee_name4, employee_name5,
				employee_name6, employee_name7, employee_name8, employee_name9, employee_name10,
				employee_name11, employee_name12, employee_name13, employee_name14, employee_name15};

	}

	public void setSelectedEmpCode(String _selEmpCode) {
		this.selectedEmpCode = _selEmpCode;
	}

	/**
	 * Rebuilds the toggler group from scratch for the given page: the first N buttons get the N
	 * employees, and the rest are blanked and disabled. A page is expected to hold at most the 15
	 * buttons available, since idx indexes employeeBtnList directly.
	 */
	public void getEmployeeListWithPage(int page) throws Exception {
		tglBtnGrpToggler.clearGroup();
		List<Emp> empList = employeeBL.getEmpList(page);

		int idx = 0;
		for (final Emp emp : empList) {
			ToggleButton _tglBtn = employeeBtnList[idx];
			// The view id doubles as the employee key used by the toggler and by
			// currentSelectedId.
			_tglBtn.setId(Integer.parseInt(emp.getEmpCode()));
			_tglBtn.setText(emp.getName0());
			_tglBtn.setTextOff(emp.getName0());
			_tglBtn.setTextOn(emp.getName0());
			_tglBtn.setEnabled(true);
			_tglBtn.setChecked(false);
			_tglBtn.setBackgroundResource(R.drawable.selector_item_btn);
			_tglBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Log.d(TAG, "view id ::: " + v.getId());
					employeeNameTxt.setText(emp.getName0());
					tglBtnGrpToggler.changeToggle(v.getId());

					currentSelectedId = v.getId();

					// Clearing the preset code stops a later onResume from re-selecting it after
					// the user has picked someone else.
					selectedEmpCode = null;
					selectedEmp = emp;
				}
			});

			tglBtnGrpToggler.addGroup(_tglBtn.getId(), _tglBtn);

			idx++;
		}

		int btnLength = employeeBtnList.length;
		// Blank slots share DEFAULT_BTN_ID and are never added to the group.
		for (int i = idx; i < btnLength; i++) {
			ToggleButton _tglBtn = employeeBtnList[i];
			_tglBtn.setId(DEFAULT_BTN_ID);
			_tglBtn.setText("");
			_tglBtn.setTextOff("");
			_tglBtn.setTextOn("");
			_tglBtn.setEnabled(false);
			_tglBtn.setBackgroundResource(R.drawable.item_btn_empty_bg);
			_tglBtn.setOnClickListener(null);
		}

		// Re-checks the chosen employee after paging, e.g. choosing id 17 on page 1, going to page
		// 2 and coming back checks 17 again.
		if (currentSelectedId != -1) {
			tglBtnGrpToggler.changeToggle(currentSelectedId);
		}
	}

	@Click(R.id.selectEmployeeBtn)
	public void onClickSelectEmployeeBtn() {
		try {
			if (callback != null) {
				// selectedEmp stays null if no button was tapped and no preset code was given, so
				// the callback can receive null.
				callback.call(selectedEmp);
			}

			dismiss();
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	@Click(R.id.selectEmployeeExitBtn)
	public void onClickExitBtn() {
		dismiss();
	}

	public ICallback<Emp> getCallback() {
		return callback;
	}

	public void setCallback(ICallback<Emp> callback) {
		this.callback = callback;
	}

	@Click(R.id.employeeMvLeft)
	public void onClickEmployeeMvLeft() {
		try {
			// From page 1 the test 0 > 0 fails and nothing reloads; from page 3 it moves to page
			// 2.
			if (page - 1 > 0) {
				page--;
				getEmployeeListWithPage(page);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}

	@Click(R.id.employeeMvRight)
	public void onClickEmployeeMvRight() {
		try {
			// Probes the next page first so the user never lands on an empty grid; if that page
			// has no employees, page stays unchanged.
			if (employeeBL.getEmpList(page + 1).size() > 0) {
				page++;
				getEmployeeListWithPage(page);
			}
		} catch (Exception e) {
			LogHelper.exception(e);
		}
	}
}
