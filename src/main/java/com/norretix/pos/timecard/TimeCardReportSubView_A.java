/*
 * Renders one employee's section of a time card report. After AndroidAnnotations binds the views
 * from timecard_sub_view, init sets localized labels from LanguageUtil. setReportSubViewData then
 * fills the employee name and group, plus a mode-specific title, date range, column headers and
 * totals. It also appends one TimeCardReportItemView per RowItem to lv_sub_listview.
 */
package com.norretix.pos.timecard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.dao.Emp;
import com.norretix.pos.util.DateUtil;
import com.norretix.pos.util.LanguageUtil;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(com.norretix.pos.R.layout.timecard_sub_view)
public class TimeCardReportSubView_A extends LinearLayout {
	final static String TAG = "TimeCardReportSubView_A";
	private DefaultActivity _defaultActivity;
	DefaultApp mDefaultApp;	

	
	@ViewById
	LinearLayout ll_break_hours,ll_normalhours;	
	
	@ViewById
	LinearLayout ll_ending_date_layout, ll_starting_date_layout;	
		
	@ViewById
	TextView tv_sub_title,tv_total,total_under_line;
	
	@ViewById
	TextView  tv_normalhours,tv_break_hours, tv_over_time, tv_double_time;
	
	@ViewById
	TextView  tv_over_time_label, tv_double_time_label;
	
	@ViewById
	TextView tv_total_label,tv_normalhours_label,tv_break_hours_label;
	
	@ViewById
	LinearLayout  lv_sub_listview;
	
	@ViewById
	TextView  tv_sub_list_day,tv_sub_list_in,tv_sub_list_out,tv_sub_list_type,tv_sub_list_hour;
	
	@ViewById
	TextView   tv_employeename,tv_job_group,tv_starting_date,tv_ending_date ;
	
	@ViewById
	TextView   tv_employeename_label,tv_job_group_label,tv_starting_date_label,tv_ending_date_label ;
	
	
	
	/**
	 * The context must be a DefaultActivity; it is later passed to TimeCardReportItemView_.build
	 * for every list row.
	 */
	public TimeCardReportSubView_A(Context context, AttributeSet attrs) {
		super(context,attrs);
		_defaultActivity = (DefaultActivity)context;		
		
	}
	
	
	public TimeCardReportSubView_A(Context context) {
		super(context);
		_defaultActivity = (DefaultActivity)context;
	}

	/**
	 * Runs once views are bound, so the labels exist; setReportSubViewData may later overwrite
	 * some of them.
	 */
	@AfterViews
	public void init() {	
		initLang();
		
	}
	
	private void initLang()	{
		
		tv_employeename_label.setText(LanguageUtil.getInstance().get(1837));
		tv_job_group_label.setText(LanguageUtil.getInstance().get(1235));
		tv_starting_date_label.setText(LanguageUtil.getInstance().get(1141));
		tv_ending_date_label.setText(LanguageUtil.getInstance().get(1142));
		tv_sub_list_day.setText(LanguageUtil.getInstance().get(1199));
		tv_sub_list_type.setText(LanguageUtil.getInstance().get(1525));	
		tv_sub_list_in.setText(LanguageUtil.getInstance().get(5080));
		tv_sub_list_out.setText(LanguageUtil.getInstance().get(5081));
		tv_sub_list_hour.setText(LanguageUtil.getInstance().get(1903));
		tv_normalhours_label.setText(LanguageUtil.getInstance().get(6311));
		tv_break_hours_label.setText(LanguageUtil.getInstance().get(6312));
		tv_over_time_label.setText(LanguageUtil.getInstance().get(6313));
		tv_double_time_label.setText(LanguageUtil.getInstance().get(6314));
		tv_total_label.setText(LanguageUtil.getInstance().get(1585));
	}
	
	/**
	 * tempWorktime and tempBreakTime are minutes in the two hours modes, but appointment mode
	 * shows tempWorktime as a plain number. A null employee group shows as empty text.
	 */
	public void setReportSubViewData(int viewMode, List<RowItem> data, Emp emp,int tempWorktime,int tempBreakTime,String startDate,String endDate)	{
		Log.d(TAG, "setData size - "+data.size()+"emp - "+emp.getEmpCode());
		
		// Emp Name
		tv_employeename.setText(emp.getName0());
		// Group name
		tv_job_group.setText(emp.getEmpGrp()==null?"":emp.getEmpGrp().getName());
		
		// The mode decides the title, whether the date rows show, the column headers and how
		// tv_total is computed.
		switch(viewMode){
		case TimeCardDlgFragment.MODE_VIEW_WORKING_HOURS:
			tv_sub_title.setText(LanguageUtil.getInstance().get(6079));
			
			tv_starting_date.setText(startDate);
			tv_ending_date.setText(endDate);
			
			ll_starting_date_layout.setVisibility(View.VISIBLE); // 혹시 가린것을 무조건 보여야함 !!
			ll_ending_date_layout.setVisibility(View.VISIBLE);
			
			// Example: 510 minutes worked and 30 minutes of break pass 480 to
			// convertFromMinsToTimeType.
			tv_total.setText(DateUtil.convertFromMinsToTimeType(tempWorktime-tempBreakTime)); // working time minus break time
		
			break;
		case TimeCardDlgFragment.MODE_VIEW_EMP_SCHEDULE:
			tv_sub_title.setText(LanguageUtil.getInstance().get(1012));
			
			// Schedule mode shows no period, so both date rows are hidden; the other two modes set
			// them visible again.
			ll_starting_date_layout.setVisibility(View.GONE);
			ll_ending_date_layout.setVisibility(View.GONE);	

			tv_total.setText(DateUtil.convertFromMinsToTimeType(tempWorktime-tempBreakTime)); // working time minus break time
			break;
		case TimeCardDlgFragment.MODE_VIEW_APPOINTMENT:
			tv_sub_title.setText(LanguageUtil.getInstance().get(6648));

			tv_starting_date.setText(startDate);
			tv_ending_date.setText(endDate);
			
			ll_starting_date_layout.setVisibility(View.VISIBLE); // 보여야 함 !!
			ll_ending_date_layout.setVisibility(View.VISIBLE);
			

			// These overwrite the column headers set by initLang, because appointment rows put
			// customer and service data in those columns.
			tv_sub_list_type.setText(LanguageUtil.getInstance().get(1183)); // customer
			tv_sub_list_in.setText(LanguageUtil.getInstance().get(1390)); // service
			tv_sub_list_out.setText(LanguageUtil.getInstance().get(1183)+" "+LanguageUtil.getInstance().get(1390)); // customer service 
			tv_sub_list_hour.setText(LanguageUtil.getInstance().get(1390)+" "+LanguageUtil.getInstance().get(1775));
			
			// These rows are hidden for appointments, and no branch of this class makes them
			// visible again.
			ll_normalhours.setVisibility(View.GONE);
			ll_break_hours.setVisibility(View.GONE);
			total_under_line.setVisibility(View.GONE); 
			
			tv_total_label.setText(LanguageUtil.getInstance().get(6648)+LanguageUtil.getInstance().get(1585)+" ");
			// Shown as the raw value, without the minutes-to-time conversion the other modes use.
			tv_total.setText(String.valueOf(tempWorktime));
		
			break;
			
		}
		
		// Rows are added after any existing children of lv_sub_listview, so a second call adds a
		// second set; each row arrives already filled for viewMode.
		if(data != null){
			int lv_sub_listSize  = data.size();
			for (int i = 0; i < lv_sub_listSize; i++){
				TimeCardReportItemView lv_sub_listitemView = TimeCardReportItemView_.build(_defaultActivity,data.get(i),viewMode);
				lv_sub_listview.addView(lv_sub_listitemView);
			}			
		}
		
		// working time and break time of the period, shown as time text
		tv_normalhours.setText(DateUtil.convertFromMinsToTimeType(tempWorktime));
		// Set in every mode, including appointment mode, where their rows are hidden.
		tv_break_hours.setText(DateUtil.convertFromMinsToTimeType(tempBreakTime));
		
		
	}
	
	

	
}
