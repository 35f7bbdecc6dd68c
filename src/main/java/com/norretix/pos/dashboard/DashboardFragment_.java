/*
 * Subclass that wires the dashboard fragment. onCreate injects the app and util beans and
 * registers the fragment for view changes. onCreateView inflates dashboard_fragment, and
 * onViewCreated triggers onViewChanged, which binds every view field, attaches the exit click and
 * then calls init. onDestroyView nulls the bound fields so that late timer or animation callbacks
 * find null views. newInstance creates the fragment through the nested builder.
 */
package com.norretix.pos.dashboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.util.CommonUtil_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardFragment_ extends DashboardFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public DashboardFragment_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Swaps in this fragment's notifier so the registration in init_ lands on it, then
        // restores the previous notifier after super.onCreate.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null before onCreateView and after onDestroyView.
        return contentView_ != null ? (T) contentView_.findViewById(id) : null;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The layout is inflated only when the base class supplies no view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(contentView_ == null)
            contentView_ = inflater.inflate(R.layout.dashboard_fragment, container, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        // Clearing each field lets the base class's null checks stop ticks and animations from
        // touching a destroyed view.
        dashboardLayout = null;
        llNoticeLayout = null;
        noticeType = null;
        noticeTitle = null;
        noticeDate = null;
        ivNotice = null;
        exitBtn = null;
        storeName = null;
        posName = null;
        timeTxt = null;
        noticeTxt = null;
        version_info_text = null;
        img_chkdpi = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Gives the base class its business objects for buttons, cashier and employee lookups.
        defaultApp = DefaultApp_.getInstance();
        commonUtil = CommonUtil_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged, so init runs here once per created view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public <T> T getBean(Class<T> type)
    {
        // Returns null for a type never stored; the cast is unchecked.
        return (T)beans_.get(type);
    }

    public <T> void putBean(Class<T> type, T instance)
    {
        beans_.put(type, instance);
    }

    public void onViewChanged(HasViews hasViews)
    {
        dashboardLayout = (FrameLayout)hasViews.internalFindViewById(R.id.dashboardLayout);
        llNoticeLayout = (LinearLayout)hasViews.internalFindViewById(R.id.llNoticeLayout);
        noticeType = (TextView)hasViews.internalFindViewById(R.id.noticeType);
        noticeTitle = (TextView)hasViews.internalFindViewById(R.id.noticeTitle);
        noticeDate = (TextView)hasViews.internalFindViewById(R.id.noticeDate);
        ivNotice = (ImageView)hasViews.internalFindViewById(R.id.ivNotice);
        exitBtn = (LinearLayout)hasViews.internalFindViewById(R.id.exitBtn);
        storeName = (TextView)hasViews.internalFindViewById(R.id.storeName);
        posName = (TextView)hasViews.internalFindViewById(R.id.posName);
        timeTxt = (TextView)hasViews.internalFindViewById(R.id.timeTxt);
        noticeTxt = (TextView)hasViews.internalFindViewById(R.id.noticeTxt);
        version_info_text = (TextView)hasViews.internalFindViewById(R.id.version_info_text);
        img_chkdpi = (ImageView)hasViews.internalFindViewById(R.id.img_chkdpi);
        // The exit button is wired only when the layout contains it.
        if(exitBtn != null)
            exitBtn.setOnClickListener(new android.view.View.OnClickListener() {

                public void onClick(View view)
                {
                    onClickExitBtn();
                }

            }
);
        // Called last because init reads dashboardLayout, llNoticeLayout and the text views
        // directly.
        init();
    }
 public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DashboardFragment>
    {

        public DashboardFragment build()
        {
            DashboardFragment_ dashboardfragment_ = new DashboardFragment_();
            // Passes any arguments collected by the builder to the new fragment.
            dashboardfragment_.setArguments(args);
            return dashboardfragment_;
        }

        public FragmentBuilder_()
        {
        }
    }

}
