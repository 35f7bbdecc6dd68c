/*
 * Extends OrderPosSetDialogFragment with preference, app and network-manager setup, layout
 * inflation, binding of the server-URL field and the confirm click handler. onCreate installs this
 * instance's notifier while init_ registers the fragment, then restores the earlier one. The
 * superclass returns no view from onCreateView, so the URL-entry layout is inflated here.
 * onViewCreated then fires onViewChanged, which binds the field, wires confirm and calls init().
 * onDestroyView drops the view and field, and the builder yields configured instances.
 */
package com.norretix.pos.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norretix.pos.DefaultApp_;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.R;
import com.norretix.pos.sync.NetManager_;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OrderPosSetDialogFragment_
  extends OrderPosSetDialogFragment
  implements BeanHolder, HasViews, OnViewChangedListener
{
  private View contentView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private final Map<Class<?>, Object> beans_ = new HashMap();
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Keeps the listener registration made in init_ tied to this fragment's notifier, then
    // reinstates whichever notifier was active before.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  public <T extends View> T internalFindViewById(int id)
  {
    // Lookups made before the view exists, or after it is destroyed, return null.
    View view = this.contentView_;
    if (view == null) {
      return null;
    }
    return (T)view.findViewById(id);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // The superclass returns null here after adjusting the dialog window, so this fallback
    // inflation is what supplies the view.
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.contentView_ == null) {
      this.contentView_ = inflater.inflate(R.layout.login_orderpos_set_dlg_frag, container, false);
    }
    return this.contentView_;
  }
  
  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
    // Releasing the field with the view means init() must not be re-run until onViewChanged has
    // bound a new one.
    this.editServerIP = null;
  }
  
  private void init_(Bundle savedInstanceState)
  {
    // myPrefs is assigned here and used by onClickConfirmBtn to store the URL; it depends on
    // getActivity() being available at onCreate.
    this.myPrefs = new MyPrefs_(getActivity());
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    this.defaultApp = DefaultApp_.getInstance();
    this.netMgr = NetManager_.getInstance_(getActivity());
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // This notification is what eventually invokes onViewChanged and therefore init().
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }
  
  public <T> T getBean(Class<T> clazz)
  {
    // Any class not registered through putBean gives null.
    return (T)this.beans_.get(clazz);
  }
  
  public <T> void putBean(Class<T> clazz, T bean)
  {
    this.beans_.put(clazz, bean);
  }
  
  public void onViewChanged(HasViews hasViews)
  {
    // The superclass init() installs a focus listener on this field, so a layout without this id
    // would make that call fail.
    this.editServerIP = ((EditText)hasViews.internalFindViewById(R.id.editServerIP));
    View view_btn_confirm = hasViews.internalFindViewById(R.id.btn_confirm);
    // Without a confirm button in the layout, onClickConfirmBtn is never reachable from the view.
    if (view_btn_confirm != null) {
      view_btn_confirm.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          OrderPosSetDialogFragment_.this.onClickConfirmBtn();
        }
      });
    }
    // Runs after binding so refresh and the focus listener see a bound field.
    init();
  }
  
  public static class FragmentBuilder_
    extends FragmentBuilder<FragmentBuilder_, OrderPosSetDialogFragment>
  {
    public OrderPosSetDialogFragment build()
    {
      OrderPosSetDialogFragment_ fragment_ = new OrderPosSetDialogFragment_();
      // Arguments go onto the fragment before it is returned to the caller.
      fragment_.setArguments(this.args);
      return fragment_;
    }
  }
}
