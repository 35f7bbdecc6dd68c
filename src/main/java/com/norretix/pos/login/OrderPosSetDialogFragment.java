/*
 * Shows a dialog where the user enters the main POS server URL. onCreateView removes the title and
 * blocks dismissal by touching outside the dialog, then returns null so the subclass inflates the
 * layout. init() pre-fills a scheme prefix when the empty field gains focus. onClickConfirmBtn
 * trims the URL and requires an http or https scheme plus an "/api" suffix. It then saves the URL
 * to preferences, sets a fixed POS mode, notifies the callback, pauses and dismisses.
 */
package com.norretix.pos.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.MyPrefs_;
import com.norretix.pos.models.api.POSInfo;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.common.ICallback;

public class OrderPosSetDialogFragment
  extends CommonDialogFragment
{
  private final String TAG = OrderPosSetDialogFragment.class.getSimpleName();
  MyPrefs_ myPrefs;
  
  DefaultApp defaultApp;
  NetManager netMgr;
  ICallback<POSInfo> mCallback;
  EditText editServerIP;
  
  /**
   * Built through the subclass builder so the instance has the inflation and view binding that
   * this class lacks.
   */
  public static OrderPosSetDialogFragment newInstance()
  {
    return OrderPosSetDialogFragment_.builder().build();
  }
  
  public void setCallbackListener(ICallback<POSInfo> callback)
  {
    this.mCallback = callback;
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // requestFeature must happen before content is added to the window, which is why it sits here
    // ahead of the view being returned.
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(false);
    
    ActivityUtil.getInstance().printActivityName(this.TAG);
    // Returning null makes the subclass inflate the layout itself.
    return null;
  }
  
  public void init()
  {
    refresh();
    
    // The subclass calls init() only after editServerIP is bound, so the field is non-null here.
    this.editServerIP.setOnFocusChangeListener(new View.OnFocusChangeListener()
    {
      public void onFocusChange(View v, boolean hasFocus)
      {
        if ((hasFocus) && (OrderPosSetDialogFragment.this.editServerIP.length() == 0))
        {
          OrderPosSetDialogFragment.this.editServerIP.setText("http://");
          OrderPosSetDialogFragment.this.editServerIP.setSelection(OrderPosSetDialogFragment.this.editServerIP.length());
        }
      }
    });
  }
  
  public void refresh()
  {
    ActivityUtil.getInstance().printActivityName(this.TAG);
  }
  
  public void onClickConfirmBtn()
  {
    String serverIp = this.editServerIP.getText().toString().trim();
    if (serverIp.length() > 0) {
      try
      {
        boolean isHttp = (serverIp.startsWith("http://")) || (serverIp.startsWith("https://"));
        boolean isPosUrlPattern = serverIp.endsWith("/api");
        // Both the scheme and the suffix must match; failing either leaves the dialog open and
        // nothing saved.
        if ((!isHttp) || (!isPosUrlPattern))
        {
          CToast.show(getActivity(), "Server Url Pattern is Not Correct", 0);
          return;
        }
        // The URL is stored before the POS mode changes and before the callback runs.
        myPrefs.mainPosUrl().put(serverIp);
        Configs.setPosMode("PK101");
        // The callback always receives null rather than a POSInfo.
        this.mCallback.call(null);
        // Sleeps on the thread handling the click for 200 ms before the dialog is dismissed.
        Thread.sleep(200L);
        
        dismiss();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    } else {
      // Reached when the field is empty after trimming.
      CToast.show(getActivity(), "Please Insert Main POS Address", 0);
    }
  }
  
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    
    ActivityUtil.getInstance().printActivityName(this.TAG);
  }
}
