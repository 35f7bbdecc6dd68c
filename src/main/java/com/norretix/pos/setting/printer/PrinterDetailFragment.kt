/*
 * Shows and edits the settings of one saved printer, picked by the printerId argument. When the
 * view is created, it loads the JSON list stored under "savedPrinterList", finds the entry with
 * that id, and preselects the printer-type spinner from its printerType. Each spinner selection
 * replaces the child fragment in the detailPrinterSetting container. The save button asks that
 * child, through PrinterSetting, for a SavedPrinter, then overwrites the matching list entry,
 * writes the list back and notifies savePrinterDataListener. For printerId 1 it also shows and
 * saves the customer and merchant receipt counts held by OperationBL.
 */
package com.norretix.pos.setting.printer

import android.app.Fragment
import android.app.FragmentManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norretix.pos.R
import com.norretix.pos.business.OperationBL
import com.norretix.pos.common.MessageDialog
import com.norretix.pos.databinding.FragmentPrinterDetailBinding
import com.norretix.pos.device.DeviceController
import com.norretix.pos.setting.printer.fragment.Ap100PrinterFragment
import com.norretix.pos.setting.printer.fragment.NonePrinterFragment
import com.norretix.pos.setting.printer.fragment.PrinterSetting
import com.norretix.pos.setting.printer.fragment.ThermalPrinterFragment
import com.norretix.pos.setting.printer.fragment.VanPrinterFragment
import com.norretix.pos.setting.printer.model.SavedPrinter
import com.norretix.pos.util.LangItem
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.LocaleHelper
import com.norretix.pos.util.PreferenceManager
import com.norretix.pos.util.isExist
import com.dornelix.van.VANHelper
import java.util.ArrayList

class PrinterDetailFragment : Fragment() {

    /**
     * Assigned in onCreateView, so any method touching it before the view exists throws.
     */
    lateinit var binding: FragmentPrinterDetailBinding
    private var operationBL: OperationBL? = null

    /**
     * Stays null when the fragment has no arguments; the spinner listener unwraps it with !!, so
     * the fragment must be created through newInstance.
     */
    private var printerId: Int? = null

    /**
     * Called only after a successful save, with the entry that was written.
     */
    var savePrinterDataListener: SavePrinterDataListener? = null

    /**
     * Null when the stored list has no entry for printerId.
     */
    private var savedPrinter: SavedPrinter? = null
    private var printerSpinnerAdapter: ArrayAdapter<String>? = null
    /**
     * The child fragment most recently chosen by the spinner; the save button checks its type to
     * detect the VAN choice.
     */
    private var selectedFragment: Fragment? = null

    /**
     * Spinner labels, which differ from printer_type_arr on non-AP100 devices because one entry is
     * removed.
     */
    private val printerTypeList = mutableListOf<String>()

    /**
     * The spinner position right after the default selection is applied, or -1 before that; the
     * VAN popup restores the spinner to it.
     */
    var savedPrinterPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt yields 0 if the key is missing.
            printerId = it.getInt("printerId")
        }
        operationBL = OperationBL.getInstance()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPrinterDetailBinding.inflate(inflater, container, false)

        Log.d(TAG, "onCreateView: printerId = $printerId")

        // Loading must come before initAddPrinterSpinner, which reads savedPrinter to choose the
        // default spinner position.
        loadSavedPrinterData()
        initAddPrinterSpinner()
        initPrintCountLayout()
        initButtons()
        initLang()

        return binding.root
    }

    private fun initPrintCountLayout() {
        // Receipt counts belong only to the printer with id 1; for any other id the whole count
        // layout is hidden.
        if(printerId == 1) {
            // 고객용 출력 횟수
            val receiptCountAdapter = ArrayAdapter.createFromResource(context, R.array.receipt_count, android.R.layout.simple_spinner_item)
            receiptCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.customerReceiptCountSpinner.adapter = receiptCountAdapter
            binding.customerReceiptCountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                // The selections are not handled live; saveSavedPrinterData reads selectedItem at
                // save time.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { }
                override fun onNothingSelected(parent: AdapterView<*>?) { }
            }

            // 가맹점용 출력 횟수
            val merchantReceiptCountAdapter = ArrayAdapter.createFromResource(context, R.array.receipt_count, android.R.layout.simple_spinner_item)
            merchantReceiptCountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.merchantReceiptCountSpinner.adapter = merchantReceiptCountAdapter
            binding.merchantReceiptCountSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {}
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            val customerReceiptCount = operationBL?.customerReceiptCount
            val merchantReceiptCount = operationBL?.merchantReceiptCount
            val receiptArr = resources.getStringArray(R.array.receipt_count)

            // Matches the stored count text against receipt_count entries, ignoring case. If
            // nothing matches, the spinner keeps its default first position.
            if(customerReceiptCount.isExist()) {
                for ((i, receiptCnt) in receiptArr.withIndex()) {
                    if (receiptCnt.equals(customerReceiptCount, ignoreCase = true)) {
                        binding.customerReceiptCountSpinner.setSelection(i)
                        break
                    }
                }
            }
            if(merchantReceiptCount.isExist()) {
                for ((i, receiptCnt) in receiptArr.withIndex()) {
                    if (receiptCnt.equals(merchantReceiptCount, ignoreCase = true)) {
                        binding.merchantReceiptCountSpinner.setSelection(i)
                        break
                    }
                }
            }

            binding.printCountLayout.visibility = View.VISIBLE

        } else {
            binding.printCountLayout.visibility = View.GONE
        }
    }

    /**
     * Reads the whole list on every call. Only the first entry whose printerId equals this
     * fragment's id is kept.
     */
    private fun loadSavedPrinterData() {
        Log.i(TAG, "loadSavedPrinterData")
        // SharedPreferences에서 프린터 데이터 불러오기
        val addedPrinterListStr = PreferenceManager.getString("savedPrinterList", "[]")
        val type = object : TypeToken<ArrayList<SavedPrinter>>() {}.type
        val printerListData = Gson().fromJson<ArrayList<SavedPrinter>>(addedPrinterListStr, type)

        // printerId와 동일한 프린터 찾기
        for (data in printerListData) {
            val id = data.printerId
            if (id == printerId) {
                savedPrinter = data
                break
            }
        }
    }

    private fun initAddPrinterSpinner() {
        // 1. Setup the Spinner (printer type selection)
        printerTypeList.clear()
        val printerTypeArr = LocaleHelper.getLocalizedStringArray(context, R.array.printer_type_arr)
        printerTypeList.addAll(printerTypeArr)

        if(!DeviceController.isAP100()) {
            // Dropping index 1 shifts every later label down by one. For example, the thermal
            // printer moves from position 2 to 1, which the position mapping below and the default
            // selection both account for.
            printerTypeList.removeAt(1) // AP100 단말이 아니면 AP100 프린터 항목 제외
        }

        printerSpinnerAdapter = ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, printerTypeList)
        printerSpinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.selectPrinterSpinner.adapter = printerSpinnerAdapter

        binding.selectPrinterSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val selectedItem = parent.getItemAtPosition(position).toString()

                /* printerTypeArr
                    0 : 선택 안함
                    1 : AP100 Printer
                    2 : thermal Printer
                    3 : VAN Agent Printer
                */
                Log.i(TAG, "PrinterDetailFragment")
                Log.i(TAG, "selectedItem = $selectedItem")
                Log.i(TAG, "selectedFragment = $selectedFragment")
                Log.i(TAG, "position = $position")

                // The same printer type sits at different positions depending on the device, so
                // each branch maps positions to its own fragment list; a position with no case
                // keeps the previous selectedFragment.
                if (DeviceController.isAP100()) {
                    // AP100이 아닌경우 printerType : 1=열프린터, 2=벤에이전트
                    // AP100경우 0=선택안함, 1=AP100프린터, 2=열프린터, 3=벤에이전트
                    when(position) {
                        //선택 안함
                        0 -> selectedFragment = NonePrinterFragment.newInstance(printerId!!)

                        //AP100 프린터
                        1 -> selectedFragment = Ap100PrinterFragment.newInstance(printerId!!)

                        //열 프린터
                        2 -> selectedFragment = ThermalPrinterFragment.newInstance(printerId!!)

                        //VAN 에이전트
                        3 -> selectedFragment = VanPrinterFragment.newInstance(printerId!!)
                    }

                } else {
                    when(position) {
                        //선택 안함
                        0 -> selectedFragment = NonePrinterFragment.newInstance(printerId!!)

                        //열 프린터
                        1 -> selectedFragment = ThermalPrinterFragment.newInstance(printerId!!)

                        //VAN 에이전트
                        2 -> selectedFragment = VanPrinterFragment.newInstance(printerId!!)
                    }
                }
                // Every selection builds a new child fragment instance and replaces whatever the
                // container held, so unsaved edits in the previous child are dropped.
                showPrinterTypeFragment(selectedFragment)
            }

            override fun onNothingSelected(parent: AdapterView<*>) { }
        }

        // 이전에 저장된 프린터가 있다면 spinner 항목 default 선택
        if (DeviceController.isAP100()) {
            // On AP100 devices the stored printerType equals the spinner position directly, e.g.
            // printerType 3 (VAN Agent) selects position 3.
            savedPrinter?.let {
                // savedPrinter.printerType : 0=프린터지정안함 1=AP100, 2=열 프린터, 3=VAN Agent
                binding.selectPrinterSpinner.setSelection(it.printerType, false)
            }
        } else {
            // AP100이 아닌경우 printerType : 1=열프린터, 2=벤에이전트
            val selectIdx = if(savedPrinter?.printerType == 0) {
                0
            } else {
                val printerType = savedPrinter?.printerType
                printerType!! - 1 // 프린터 목록에서 AP100지원이 안되는 단말은 spinner index를 보정하기위함
            }
            // The listener was registered before this call, so the child fragment shown comes from
            // the listener's mapping of this position.
            binding.selectPrinterSpinner.setSelection(selectIdx, false)
        }

        savedPrinterPosition = binding.selectPrinterSpinner.selectedItemPosition
    }

    private fun initButtons() {
        // 저장 버튼
        binding.savePrinterBtn.setOnClickListener {
            // Taken from the child fragment currently in the container, not from the savedPrinter
            // field loaded at startup.
            val savedPrinter = printerSetting

            // invalid returns true when a setting exists, so this branch runs only when the child
            // gave no SavedPrinter (for example, a child that does not implement PrinterSetting).
            if (!invalid(savedPrinter)) {
                //TODO LanguageUtil적용
                Toast.makeText(context, "데이터 값을 체크해주세요.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Choosing the VAN Agent type is refused when VANHelper reports no printer; nothing is
            // saved in that case.
            if(selectedFragment is VanPrinterFragment) {
                if(VANHelper.getInstance().printer == null) {
                    // vanAgent 사용 불가능 팝업
                    showVanAgentNotSupportPopup()
                    return@setOnClickListener
                }
            }
            // 선택된 프린터 정보 저장 호출
            printerId?.let { saveSavedPrinterData(it, savedPrinter!!) }
        }
    }

    /**
     * Returns true for a non-null setting and false for null.
     */
    private fun invalid(savedPrinter: SavedPrinter?):Boolean {
        return savedPrinter != null
    }

    /**
     * Uses the platform FragmentManager. commit schedules the replacement rather than running it
     * at once.
     */
    private fun showPrinterTypeFragment(selectedFragment: Fragment?) {
        val fm: FragmentManager = fragmentManager
        val transaction = fm.beginTransaction()
        transaction.replace(binding.detailPrinterSetting.id, selectedFragment).commit()
    }

    /**
     * Whatever fragment the manager holds in the detail container at the time of the call.
     */
    private val currentFragment: Fragment?
        get() {
            val fm: FragmentManager = fragmentManager
            return fm.findFragmentById(binding.detailPrinterSetting.id)
        }

    /**
     * Null when the container is empty or holds a fragment that does not implement PrinterSetting.
     */
    private val printerSetting: SavedPrinter?
        get() {
            val saveFragment = currentFragment
            return if(saveFragment is PrinterSetting) {
                saveFragment.getSavedPrinter()
            } else {
                null
            }
        }

    private fun showVanAgentNotSupportPopup() {
        // Posts the dialog to the activity's UI thread.
        activity.runOnUiThread {

            val dlg = MessageDialog(context, object : MessageDialog.MessageButtonClickListener {
                override fun onConfirm() {
                    // 확인 누르면 이전 선택 스피너 위치로
                    binding.selectPrinterSpinner.setSelection(savedPrinterPosition, false)
                }
                override fun onNeutral() {}
                override fun onCancel() {}
                override fun onExit() {}
            })

            dlg.setOnlyOk(true)
            dlg.setTitle("알림")
            dlg.setMsg("VAN Agent에서 프린터 기능을 지원 하지 않습니다.")
            dlg.setOk("확인")
            dlg.show()
        }
    }

    /**
     * 선택된 변수 정보를 shared에 저장한다.
     * @param printerId 선택한 프린터 id
     */
    private fun saveSavedPrinterData(printerId: Int, savedPrinter: SavedPrinter) {
        Log.i(TAG, "saveSavedPrinterData::printerId : $printerId")
        Log.i(TAG, "saveSavedPrinterData::savedPrinter : $savedPrinter")

        // SharedPreferences에서 프린터 데이터 불러오기
        val addedPrinterListStr = PreferenceManager.getString("savedPrinterList", "[]")
        val type = object : TypeToken<ArrayList<SavedPrinter>>() {}.type
        // The list is read again here rather than reused from loadSavedPrinterData, so changes
        // written elsewhere since the view was built are kept.
        val printerListData = Gson().fromJson<ArrayList<SavedPrinter>>(addedPrinterListStr, type)

        Log.d(TAG, "saveSavedPrinterData: printerList = $printerListData")

        // SavedPrinter의 printerId와 동일한 아이템의 고유 정보를 갱신함
        for (i in printerListData.indices) {
            val id = printerListData[i].printerId
            // Only an existing entry with the same printerId is replaced. When none matches, the
            // list is written back unchanged apart from the receipt counts, and the listener is
            // still called.
            if (id == printerId) {
                printerListData[i] = savedPrinter
                break
            }
        }

        // 고객용 출력 횟수
        if(printerId == 1) {
            // Both counts are saved as the spinner's selected text, which initPrintCountLayout
            // later matches back to a position.
            operationBL?.customerReceiptCount = binding.customerReceiptCountSpinner.selectedItem.toString()
        }
        // 가맹점용 출력 횟수
        if(printerId == 1) {
            operationBL?.merchantReceiptCount = binding.merchantReceiptCountSpinner.selectedItem.toString()
        }

        // 업데이트된 프린터 데이터 저장
        val gson = Gson()
        val printerList = gson.toJson(printerListData)
        PreferenceManager.setString("savedPrinterList", printerList)

        //TODO LanguageUtil적용
        Toast.makeText(context, "저장되었습니다.", Toast.LENGTH_SHORT).show()

        // Runs after the preferences write, so a listener that reloads the list sees the new
        // entry.
        savePrinterDataListener?.onSavePrinterData(savedPrinter)
    }

    interface SavePrinterDataListener {
        fun onSavePrinterData(savedPrinter: SavedPrinter)
    }

    private fun initLang() {
        // Each LangItem pairs a view with a LanguageUtil text id that sets its label.
        LanguageUtil.getInstance().initViewLang(
            LangItem(binding.deviceTv, 301054),      //디바이스
            LangItem(binding.savePrinterBtn, 5314),  //저장
            LangItem(binding.customerReceiptCountText, 7909),  //고객용 출력 횟수
            LangItem(binding.merchantReceiptCountText, 7908),  //가맹점용 출력 횟수
        )
    }

    companion object {
        private const val TAG = "PrinterDetailFragment"

        /**
         * Puts the id under the "printerId" key that onCreate reads back.
         */
        fun newInstance(printerId: Int): PrinterDetailFragment {
            val fragment = PrinterDetailFragment()
            val args = Bundle()
            args.putInt("printerId", printerId)
            fragment.arguments = args
            return fragment
        }
    }
}
