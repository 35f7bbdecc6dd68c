/*
 * Subclass of DeliveryStateSaveDlgFragment that wires its beans, view fields and button clicks
 * through the AndroidAnnotations runtime. onCreate installs this fragment's own notifier while
 * init_ registers the fragment as a listener and fills defaultApp and _commonUtil. onCreateView
 * keeps the root view so internalFindViewById can search it. onViewCreated then fires the
 * notifier, which calls onViewChanged to look up the widgets, attach click handlers and run
 * init(). onDestroyView drops the view references, and instances come from builder(), which passes
 * along the argument bundle.
 */
package com.norretix.pos.delivery.ivy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class DeliveryStateSaveDlgFragment_ extends DeliveryStateSaveDlgFragment implements BeanHolder, HasViews, OnViewChangedListener {

	private View contentView_;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	private final Map<Class<?>,Object> beans_ = new HashMap<Class<?>,Object>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier is swapped in before init_ so that registerOnViewChangedListener attaches
		// to this fragment's notifier. The previous notifier is restored afterwards so other
		// components being built at the same time keep theirs.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);

		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@SuppressWarnings({ "unchecked", "TypeParameterUnusedInFormals" })
	@Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged
        // checks each button for null before attaching a listener.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The superclass may supply its own view, and only when it returns null is the default
		// layout inflated. attachToRoot is false because the fragment manager adds the view to the
		// container itself.
		contentView_ = super.onCreateView(inflater, container, savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.delivery_state_save_dlg_fragment, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing these after super.onDestroyView lets the old view hierarchy be collected while
		// the fragment object itself lives on, for example on the back stack.
		this.contentView_ = null;
		this.btnYes1 = null;
		this.btnNo1 = null;
		this.deliverySaveExitBtn = null;
		this.selectName = null;
		this.deliveryState = null;
		this.delivery_state_save_title = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		this.defaultApp = ((DefaultApp_.getInstance()));
		this._commonUtil = CommonUtil_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Firing the notifier only after the view exists means onViewChanged finds real widgets
		// rather than nulls.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

    @Override
    public <T> T getBean(Class<T> clazz) {
        // Unchecked cast; returns null for any class never stored through putBean.
        return (T)beans_.get(clazz);
    }

    @Override
    public <T> void putBean(Class<T> clazz, T bean) {
        beans_.put(clazz, bean);
    }

	@Override
	public void onViewChanged(HasViews hasViews) {
		btnYes1 = (Button) hasViews.internalFindViewById(R.id.btnYes1);
		btnNo1 = (Button) hasViews.internalFindViewById(R.id.btnNo1);
		deliverySaveExitBtn = (Button) hasViews.internalFindViewById(R.id.deliverySaveExitBtn);
		selectName = (TextView) hasViews.internalFindViewById(R.id.selectName);
		deliveryState = (TextView) hasViews.internalFindViewById(R.id.deliveryState);
		// No cast is written here because the generic internalFindViewById infers the field's
		// declared type.
		delivery_state_save_title = hasViews.internalFindViewById(R.id.delivery_state_save_title);
		if (btnYes1 != null) {
			btnYes1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnYesClick();
				}
			});
		}
		if (deliverySaveExitBtn != null) {
			deliverySaveExitBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					onClickExitBtn();
				}
			});
		}
		if (btnNo1 != null) {
			btnNo1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					btnNoClick();
				}
			});
		}
		// init() runs last so it can rely on every widget field and click listener already being
		// in place.
		init();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DeliveryStateSaveDlgFragment> {

		@Override
		public DeliveryStateSaveDlgFragment build() {
			// The concrete subclass is built so that the wiring above takes effect; args is the
			// bundle collected through the FragmentBuilder methods.
			DeliveryStateSaveDlgFragment_ fragment_ = new DeliveryStateSaveDlgFragment_();
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
