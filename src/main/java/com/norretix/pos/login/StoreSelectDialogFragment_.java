/*
 * Wraps StoreSelectDialogFragment with lifecycle wiring. onCreate sets up the app and
 * network-manager fields and registers for view-change notices. onCreateView inflates
 * login_select_store_dlg_frag, because the parent returns null. onViewCreated triggers
 * onViewChanged, which binds the store radio group and the confirm button and then calls init() to
 * draw the stores. drawStoreList is routed onto the UI thread.
 */
package com.norretix.pos.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.R;
import com.norretix.pos.models.api.StoreUnit;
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

public final class StoreSelectDialogFragment_ extends StoreSelectDialogFragment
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
        // This instance's notifier is current only while init_ and super.onCreate run, so the
        // listener registered in init_ attaches to it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public <T extends View> T internalFindViewById(int id)
    {
        // Returns null whenever no content view is held, which the null check in onViewChanged
        // relies on.
        return contentView_ == null ? null : ((T) (contentView_.findViewById(id)));
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if(contentView_ == null)
            contentView_ = inflater.inflate(R.layout.login_select_store_dlg_frag, container, false);
        return contentView_;
    }

    public void onDestroyView()
    {
        super.onDestroyView();
        contentView_ = null;
        // The radio group reference is cleared with the view; init() must not run again until
        // onViewChanged rebinds it.
        storeid_radioGroup = null;
    }

    private void init_(Bundle savedInstanceState)
    {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        defaultApp = DefaultApp_.getInstance();
        // Set before super.onCreate; posCheckCallback in the parent relies on netMgr being
        // present.
        netMgr = NetManager_.getInstance_(getActivity());
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after the superclass call means the view tree is complete when onViewChanged
        // looks up ids.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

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
    	storeid_radioGroup = ((RadioGroup) hasViews.internalFindViewById(R.id.storeid_radioGroup));
    	View view_confirm = hasViews.internalFindViewById(R.id.btn_confirm);
        if(view_confirm != null)
        {
        	view_confirm.setOnClickListener(new android.view.View.OnClickListener() {

            public void onClick(View view)
            {
                onClickConfirmBtn();
            }

			});
        }
		// init() draws the stores into storeid_radioGroup, so it must follow the lookup above; a
		// missing group would make drawStoreList fail when adding rows.
		init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, StoreSelectDialogFragment>
    {

        public StoreSelectDialogFragment build()
        {
            StoreSelectDialogFragment_ fragment_ = new StoreSelectDialogFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_()
        {
        }
    }
    
    public void drawStoreList(final List<StoreUnit> list) {
    	// Posts the parent's drawStoreList to the UI thread with no delay. The qualified super
    	// call avoids recursing into this override.
    	UiThreadExecutor.runTask("", new Runnable()
		{
    		
    		public void run()
			{
				StoreSelectDialogFragment_.super.drawStoreList(list);
			}
		}, 0L);
	}

}
