/*
 * Shows a dialog listing the store's POS entries as radio buttons so the user can pick one and
 * confirm it. newInstance stores the activity and list directly on the instance. refresh clears
 * any earlier selection in Configs and then draws one button per entry, or dismisses at once if no
 * list was given. Clicking a button records that entry in Configs. Confirm copies its POS code
 * into Configs, requests a license and treats result codes 0 and 1 as success, passing the
 * response on and dismissing. Exit dismisses and ends the app process.
 */
package com.norretix.pos.login;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.norretix.pos.CommonDialogFragment;
import com.norretix.pos.Configs;
import com.norretix.pos.DefaultActivity;
import com.norretix.pos.DefaultApp;
import com.norretix.pos.R;
import com.norretix.pos.models.api.AuthLicenseResponse;
import com.norretix.pos.models.api.DefaultResponse;
import com.norretix.pos.models.api.POSInfo;
import com.norretix.pos.sync.NetManager;
import com.norretix.pos.util.ActivityUtil;
import com.norretix.pos.util.CToast;
import com.norretix.pos.common.ICallback;

import java.util.List;

public class PosIdSelectDialogFragment
  extends CommonDialogFragment
{
  private final String TAG = PosIdSelectDialogFragment.class.getSimpleName();
  NetManager netMgr;
  DefaultApp defaultApp;
  private List<POSInfo> storePosList;
  RadioGroup posid_radioGroup;
  DefaultActivity mActivity;
  private ICallback<DefaultResponse> mCallbackComplete;
  
  public static PosIdSelectDialogFragment newInstance(Activity activity, List<POSInfo> posList)
  {
    // The builder supplies the subclass that inflates and binds the radio group, while the
    // activity and list are set as plain fields rather than through the argument bundle.
    PosIdSelectDialogFragment posIdSelectDialogFragment = PosIdSelectDialogFragment_.builder().build();
    // The cast throws ClassCastException unless the given activity is a DefaultActivity.
    posIdSelectDialogFragment.mActivity = ((DefaultActivity)activity);
    posIdSelectDialogFragment.storePosList = posList;
    return posIdSelectDialogFragment;
  }
  
  public void setCallbackListener(ICallback<DefaultResponse> callback)
  {
    this.mCallbackComplete = callback;
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    getDialog().setCanceledOnTouchOutside(false);
    
    // Returning null lets the subclass inflate the layout.
    return null;
  }
  
  public void init()
  {
    refresh();
  }
  
  public void refresh()
  {
    ActivityUtil.getInstance().printActivityName(this.TAG);
    
    // Clearing the global selection first means a choice left from an earlier dialog cannot be
    // confirmed without a fresh click.
    Configs.setSelectPos(null);
    // A null list closes the dialog, while an empty list leaves it open with no buttons.
    if (this.storePosList == null)
    {
      dismiss();
      return;
    }
    drawStoreList(this.storePosList);
  }
  
  public void drawStoreList(List<POSInfo> storeInfoList)
  {
    // Uses the string value behind Context.LAYOUT_INFLATER_SERVICE to fetch the inflater.
    LayoutInflater inflate = (LayoutInflater)getActivity().getBaseContext().getSystemService("layout_inflater");
    for (final POSInfo pos : storeInfoList)
    {
      RadioButton storeRadioBtn = (RadioButton)inflate.inflate(R.layout.row_select_posid, null);
      
      // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
      storeRadioBtn.setLayoutParams(new RadioGroup.LayoutParams(-1, -2));
      // The view id is the POS code parsed as an int, so "03" becomes 3, and a non-numeric code
      // throws NumberFormatException.
      storeRadioBtn.setId(Integer.parseInt(pos.getPOS_CODE()));
      storeRadioBtn.setText(pos.getNAME());
      
      storeRadioBtn.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View v)
        {
          // The selection is taken from the entry captured for this button, not read back from the
          // group's checked state.
          Configs.setSelectPos(pos);
        }
      });
      // Buttons are appended in the list's order.
      this.posid_radioGroup.addView(storeRadioBtn);
    }
  }
  
  public void onClickConfirmBtn()
  {
    // Requires a button to have been clicked since the last refresh.
    if (Configs.getSelectPos() != null) {
      try
      {
        // The chosen POS code is stored in Configs before the license request is sent.
        Configs.setPosCode(Configs.getSelectPos().getPOS_CODE());
        
        this.netMgr.reqGetAuthLicense(getActivity(), new ICallback<AuthLicenseResponse>()
        {
          public void call(AuthLicenseResponse param)
            throws Exception
          {
            // Codes 0 and 1 both count as success; any other code shows the server message and
            // keeps the dialog open for another try.
            if ((param.Code == 1) || (param.Code == 0))
            {
              param.setIsSuccess(true);
              // The completion callback receives the license response marked as successful before
              // the dialog closes.
              PosIdSelectDialogFragment.this.mCallbackComplete.call(param);
              PosIdSelectDialogFragment.this.dismiss();
            }
            else
            {
              CToast.show(PosIdSelectDialogFragment.this.getActivity(), param.Message, 0);
            }
          }
        });
      }
      catch (Exception e)
      {
        // Only exceptions raised while starting the request are caught here; the response handler
        // can throw on its own path.
        e.printStackTrace();
      }
    } else {
      CToast.show(getActivity(), "Please Select PosID", 0);
    }
  }
  
  public void onClickExitBtn()
  {
    // Dismisses first, then terminates the process through ActivityUtil.
    dismiss();
    ActivityUtil.killMyProcess(getActivity());
  }
  
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    ActivityUtil.getInstance().printActivityName(this.TAG);
  }
}
