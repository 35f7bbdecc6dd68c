/*
 * Wraps PosIdSelectDialogFragment with lifecycle wiring. onCreate fills in the app and
 * network-manager fields and registers the fragment for view-change notices. onCreateView falls
 * back to inflating login_select_posid_dlg_frag when the superclass gives no view. onViewCreated
 * then triggers onViewChanged, which binds the radio group and the confirm and exit buttons before
 * calling init(). drawStoreList is moved onto the UI thread so callers on other threads can safely
 * fill the list.
 */
package com.norretix.pos.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.POSInfo;
import com.norretix.pos.sync.NetManager_;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PosIdSelectDialogFragment_ extends PosIdSelectDialogFragment
    implements BeanHolder, HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public static FragmentBuilder_ builder()
    {
        return new FragmentBuilder_();
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // Swaps in this fragment's notifier so the registration in init_ lands on it; the previous
        // notifier is restored once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        // Before onCreateView and after onDestroyView this returns null, so onViewChanged's
        // lookups come back null and its null checks skip wiring.
        return contentView_ == null ? null : ((T) (contentView_.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // A non-null view from the superclass wins; only a null result falls back to the layout
        // below.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(contentView_ == null)
            contentView_ = inflater.inflate(R.layout.login_select_posid_dlg_frag, container, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the view references lets the destroyed hierarchy go and makes
        // internalFindViewById return null until the next onCreateView.
        contentView_ = null;
        posid_radioGroup = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Both fields are set before super.onCreate runs, so the parent can use them from its own
        // onCreate onward.
        defaultApp = DefaultApp_.getInstance();
        netMgr = NetManager_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass callback, so onViewChanged sees the finished view tree.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Holds one bean per class key; putting the same type again replaces the earlier bean.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap();

    public <T> T getBean(Class<T> type)
    {
        return (T)beans_.get(type);
    }

    public <T> void putBean(Class<T> type, T bean)
    {
        beans_.put(type, bean);
    }

    public void onViewChanged(HasViews hasViews)
    {
    	posid_radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.posid_radioGroup));
        
    	View view_confirm = hasViews.internalFindViewById(R.id.btn_confirm);
        View view_exit = hasViews.internalFindViewById(R.id.exitBtn);
        if(view_confirm != null)
        {
        	view_confirm.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view)
            {
                onClickConfirmBtn();
            }

			});
        }
        if(view_exit != null)
        {
        	view_exit.setOnClickListener(new android.view.View.OnClickListener() {

				public void onClick(View view)
				{
					onClickExitBtn();
				}

			});
        }
		// Runs only after the radio group and listeners are bound, so init() can rely on
		// posid_radioGroup.
		init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, PosIdSelectDialogFragment>
    {

        public PosIdSelectDialogFragment build()
        {
            PosIdSelectDialogFragment_ fragment_ = new PosIdSelectDialogFragment_();
            // args is the bundle collected by the FragmentBuilder base class.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_()
        {
        }
    }
    
    public void drawStoreList(final List<POSInfo> list) {
    	// Runs the parent's drawStoreList on the UI thread with no delay. The qualified super call
    	// reaches the parent's method instead of recursing into this override.
    	UiThreadExecutor.runTask("", new Runnable()
		{
			public void run()
			{
				PosIdSelectDialogFragment_.super.drawStoreList(list);
			}
		}, 0L);
	}

}
