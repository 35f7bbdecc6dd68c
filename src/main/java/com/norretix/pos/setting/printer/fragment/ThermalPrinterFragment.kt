/*
 * Settings page for a printer with a selectable serial speed. onViewCreated runs four steps in
 * order: it finds the stored SavedPrinter with the same id in preferences and wires the
 * connection-type radio buttons that switch the serial and network panels. It then fills the speed
 * spinner from the renewal_serial_speed array, preselecting the stored speed, and sets texts
 * through LanguageUtil. Loading must come before initSpinner, since the preselection reads
 * savedPrinter. getSavedPrinter maps the spinner position back into the same array, so it needs
 * the view to exist as well as the id from onCreate.
 */
package com.norretix.pos.setting.printer.fragment

import android.app.Fragment
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norretix.pos.R
import com.norretix.pos.databinding.FragmentThermalSettingBinding
import com.norretix.pos.setting.printer.model.SavedPrinter
import com.norretix.pos.util.LangItem
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.PreferenceManager

class ThermalPrinterFragment : Fragment(), PrinterSetting {
    private lateinit var binding: FragmentThermalSettingBinding
    private var printerId: Int? = null
    /**
     * This stays null when no stored entry has this id; the spinner then opens on its first item.
     */
    private var savedPrinter: SavedPrinter? = null
    private lateinit var transferSpinnerAdapter: ArrayAdapter<Int>
    private val serialSpeedList = mutableListOf<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            printerId = it.getInt("printerId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentThermalSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadSavedPrinterData()
        setViewsEvent()
        initSpinner()
        initLang()
    }

    private fun loadSavedPrinterData() {
        Log.i(TAG, "loadSavedPrinterData")
        val addedPrinterList = PreferenceManager.getString("savedPrinterList", "[]")
        // The TypeToken carries the list's element type so Gson builds SavedPrinter objects. The
        // "[]" default gives an empty list, so nothing matches.
        val type = object : TypeToken<ArrayList<SavedPrinter>>() {}.type
        val printerList: ArrayList<SavedPrinter> = Gson().fromJson(addedPrinterList, type)
        // The first entry with a matching id wins and later duplicates are ignored. A null
        // printerId matches none.
        for (data in printerList) {
            if (data.printerId == printerId) {
                savedPrinter = data
                break
            }
        }
    }

    private fun setViewsEvent() {
        binding.connectTypeRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                binding.connectTypeSerial.id -> {
                    binding.serialLayout.visibility = View.VISIBLE
                    binding.networkLayout.visibility = View.GONE
                }
                binding.connectTypeNetwork.id -> {
                    binding.serialLayout.visibility = View.GONE
                    binding.networkLayout.visibility = View.VISIBLE
                }
                binding.connectTypeBluetooth.id -> {
                    binding.serialLayout.visibility = View.GONE
                    binding.networkLayout.visibility = View.GONE
                }
            }
        }
        // Set after the listener is attached so the serial layout is shown and the network layout
        // hidden on first display. The page saves a thermal printer on the serial port
        // (getSavedPrinter), so both of those choices show checked.
        binding.thermalTypeRadioButton.isChecked = true
        binding.connectTypeSerial.isChecked = true
    }

    private fun initSpinner() {
        // The list is cleared first so a second onViewCreated on the same instance does not append
        // the speeds twice.
        serialSpeedList.clear()
        serialSpeedList.addAll(resources.getIntArray(R.array.renewal_serial_speed).toMutableList())
        Log.i(TAG, "serialSpeedList from xml: $serialSpeedList")

        transferSpinnerAdapter = ArrayAdapter(
            context, android.R.layout.simple_spinner_dropdown_item, serialSpeedList
        )
        transferSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        binding.serialSpeedSpinner.adapter = transferSpinnerAdapter

        var spinnerPosition = 0
        savedPrinter?.let {
            // indexOf returns -1 when the stored speed is no longer in the array; the first entry
            // is then selected instead.
            it.serialSpeed?.let { serialSpeed ->
                spinnerPosition = resources.getIntArray(R.array.renewal_serial_speed)
                    .indexOf(serialSpeed).coerceAtLeast(0)
            }
        }
        binding.serialSpeedSpinner.setSelection(spinnerPosition)
    }

    private fun initLang() {
        // Only these three views are handed to LanguageUtil here, each with its number.
        LanguageUtil.getInstance().initViewLang(
            LangItem(binding.connectTypeText, 30677),
            LangItem(binding.connectTypeSerial, 30672),
            LangItem(binding.serialText, 6834)
        )
    }

    override fun getSavedPrinter(): SavedPrinter {
        // This indexes the resource array again rather than serialSpeedList. Both hold the same
        // values in the same order, so spinner position 3 gives the speed shown in row 3.
        val printerSerialSpeed =
            resources.getIntArray(R.array.renewal_serial_speed)[binding.serialSpeedSpinner.selectedItemPosition]
        // Only this page passes a sixth argument, the chosen speed.
        return SavedPrinter(
            printerId!!, 2, "", 0, 2, printerSerialSpeed
        )
    }

    companion object {
        private const val TAG = "ThermalSettingFragment"
        fun newInstance(printerId: Int): ThermalPrinterFragment {
            val fragment = ThermalPrinterFragment()
            val args = Bundle()
            args.putInt("printerId", printerId)
            fragment.arguments = args
            return fragment
        }
    }
}
