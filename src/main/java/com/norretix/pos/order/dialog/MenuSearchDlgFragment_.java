/*
 * Supplies the view wiring and shared instances that the base dialog expects, using
 * AndroidAnnotations helper types. onCreate registers this object with a notifier and fetches the
 * app and CommonUtil instances. onCreateView then inflates the menu search layout. onViewCreated
 * next triggers onViewChanged, which looks up every view field, attaches click handlers that
 * forward to the base class handlers, and finally calls init(). onDestroyView drops the stored
 * views, and instances are made through builder(), which attaches any arguments.
 */
package com.norretix.pos.order.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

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

public final class MenuSearchDlgFragment_ extends MenuSearchDlgFragment implements BeanHolder, HasViews, OnViewChangedListener {

	/**
	 * Notifier owned by this fragment; a view change reported through it reaches onViewChanged.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	private View contentView_;
	/**
	 * Objects stored by class through putBean and read back by getBean.
	 */
	private final Map<Class<?>, Object> beans_ = new HashMap<Class<?>, Object>();

	public static FragmentBuilder_ builder() {
		return new FragmentBuilder_();
	}

	@Override
	public <T> T getBean(Class<T> className) {
		// The cast is unchecked; a class that was never stored yields null.
		return ((T) beans_.get(className));
	}

	@Override
	public <T> void putBean(Class<T> className, T bean) {
		beans_.put(className, bean);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This fragment's notifier is current only while init_ and the base onCreate run, so the
		// registration in init_ lands on it; the previous notifier is restored afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Yields null before onCreateView and after onDestroyView, so lookups outside that window
		// find nothing.
		return ((contentView_ == null) ? null : ((T) contentView_.findViewById(id)));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view_ = super.onCreateView(inflater, container, savedInstanceState);
		contentView_ = view_;
		// The base returns null, so the layout is inflated here, without being attached to
		// container.
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.menu_search_dlg_fragment, container, false);
		}
		return contentView_;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clearing these lets the old views be released; they are assigned again on the next
		// onViewChanged.
		contentView_ = null;
		menuNameTxt = null;
		selectMenuBtn = null;
		menuSearchTitle = null;
		category_name_label = null;
		product_name_label = null;
		unit_price_label = null;
		searchByNameNBarcodeBtn = null;
		searchByCategoryBtn = null;
		menuListView = null;
		menuCategoryListView = null;
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		defaultApp = DefaultApp_.getInstance();
		commonUtil = CommonUtil_.getInstance_(getActivity());
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after contentView_ is set, so the lookups in onViewChanged can find the views.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		menuNameTxt = ((EditText) hasViews.internalFindViewById(R.id.menuNameTxt));
		selectMenuBtn = ((Button) hasViews.internalFindViewById(R.id.selectMenuBtn));
		menuSearchTitle = ((TextView) hasViews.internalFindViewById(R.id.menuSearchTitle));
		category_name_label = ((TextView) hasViews.internalFindViewById(R.id.category_name_label));
		product_name_label = ((TextView) hasViews.internalFindViewById(R.id.product_name_label));
		unit_price_label = ((TextView) hasViews.internalFindViewById(R.id.unit_price_label));
		searchByNameNBarcodeBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.searchByNameNBarcodeBtn));
		searchByCategoryBtn = ((ToggleButton) hasViews.internalFindViewById(R.id.searchByCategoryBtn));
		menuListView = ((ListView) hasViews.internalFindViewById(R.id.menuListView));
		menuCategoryListView = ((ListView) hasViews.internalFindViewById(R.id.menuCategoryListView));
		{
			// Each lookup is null-checked, so a layout without a given view just skips its
			// listener; both mode buttons share one handler that tells them apart by id.
			View view = hasViews.internalFindViewById(R.id.searchByNameNBarcodeBtn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MenuSearchDlgFragment_.this.onClickSearchMethod(view);
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.searchByCategoryBtn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MenuSearchDlgFragment_.this.onClickSearchMethod(view);
					}
				});
			}
		}
		{
			// searchBtn has no field; it is wired only here.
			View view = hasViews.internalFindViewById(R.id.searchBtn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MenuSearchDlgFragment_.this.onClickSearchBtn();
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.selectMenuBtn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MenuSearchDlgFragment_.this.onClickSelectMenuBtn();
					}
				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.menuSearchExitBtn);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						MenuSearchDlgFragment_.this.onClickExitBtn();
					}
				});
			}
		}
		// Comes last because init() uses the fields assigned above.
		init();
	}

	public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MenuSearchDlgFragment> {

		@Override
		public MenuSearchDlgFragment build() {
			MenuSearchDlgFragment_ fragment_ = new MenuSearchDlgFragment_();
			// args belongs to the FragmentBuilder base and holds the values set through the
			// builder.
			fragment_.setArguments(args);
			return fragment_;
		}
	}
}
