/*
 * Shows the receipt, order and kitchen printer slots with a summary line for each, filled from the
 * printer list stored as JSON in preferences once the view exists. Tapping a slot highlights only
 * that slot and swaps a PrinterDetailFragment for it into the detail container. That detail
 * fragment reports a saved configuration back through a listener, which refreshes the slot's
 * summary and stores the slot's use flag. Labels are localized on every resume, separately from
 * the data load.
 */
package com.norretix.pos.setting.printer

import android.app.Fragment
import android.app.FragmentTransaction
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norretix.pos.R
import com.norretix.pos.databinding.FragmentSettingPrinterBinding
import com.norretix.pos.setting.printer.model.SavedPrinter
import com.norretix.pos.util.LangItem
import com.norretix.pos.util.LanguageUtil
import com.norretix.pos.util.PreferenceManager

class PrinterSettingFragment : Fragment() {
    companion object {
        private const val TAG = "PrinterSettingFragment"
    }

    /**
     * Assigned in onCreateView; any method touching it before then, including the save listener,
     * would throw.
     */
    private lateinit var binding: FragmentSettingPrinterBinding

    /**
     * Handed to every detail fragment in showDetail; unlike loadSavedPrinterData, this path also
     * writes the per-slot use flag.
     */
    private val savePrinterDataListener = object : PrinterDetailFragment.SavePrinterDataListener {
        override fun onSavePrinterData(savedPrinter: SavedPrinter) {
            setPrinterDetailText(savedPrinter.printerId, savedPrinter)
            setPrinterUse(savedPrinter.printerId, savedPrinter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentSettingPrinterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // initView and loadSavedPrinterData both need binding, so they run here, after
        // onCreateView has set it.
        loadSavedPrinterData()
    }

    override fun onResume() {
        super.onResume()

        // Running on each resume rather than once reapplies labels whenever the fragment comes
        // back to the foreground.
        initLang()
    }

    private fun loadSavedPrinterData() {
        Log.i(TAG, "loadSavedPrinterData")
        // With nothing stored, the "[]" default parses to an empty list and no slot text changes.
        val addedPrinterListStr =
            PreferenceManager.getString("savedPrinterList", "[]")
        val type = object : TypeToken<ArrayList<SavedPrinter>>() {}.type
        val printerList =
            Gson().fromJson<ArrayList<SavedPrinter>>(addedPrinterListStr, type)
        // Entries whose printerId is outside 1 to 3 fall through the when and are ignored; if two
        // entries share an id, the later one's text wins.
        printerList.forEach { data ->
            val printerId = data.printerId
            setPrinterDetailText(printerId, data)
        }
    }

    // printerId: 1 = receipt, 2 = order, 3 = kitchen
    private fun setPrinterDetailText(printerId: Int, savedPrinter: SavedPrinter) {
        when (printerId) {
            1 -> {
                binding.receiptPrinterDetailText.text = getPrinterDetailText(savedPrinter)
            }

            2 -> {
                binding.orderPrinterDetailText.text = getPrinterDetailText(savedPrinter)
            }

            3 -> {
                binding.kitchenPrinterDetailText.text = getPrinterDetailText(savedPrinter)
            }
        }
    }

    private fun setPrinterUse(printerId: Int, savedPrinter: SavedPrinter) {
        // Only printerType 0 counts as unused; any other value, including ones
        // getPrinterDetailText maps to an empty string, sets the flag true.
        val isUse = savedPrinter.printerType != 0
        when (printerId) {
            1 -> {
                PreferenceManager.setBoolean("receiptPrinterUse", isUse)
            }

            2 -> {
                PreferenceManager.setBoolean("orderPrinterUse", isUse)
            }

            3 -> {
                PreferenceManager.setBoolean("kitchenPrinterUse", isUse)
            }
        }
    }

    private fun initView() {
        binding.receiptPrinterLayout.setOnClickListener {
            // All three layouts are reset to the normal color before the tapped one gets the
            // pressed color, so exactly one slot appears selected; the other two handlers follow
            // the same pattern.
            binding.receiptPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.orderPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.kitchenPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.receiptPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg_press)
            )
            // Slot ids 1, 2 and 3 match the ids setPrinterDetailText and setPrinterUse switch on.
            showDetail(1)
        }
        binding.orderPrinterLayout.setOnClickListener {
            binding.receiptPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.orderPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.kitchenPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.orderPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg_press)
            )
            showDetail(2)
        }
        binding.kitchenPrinterLayout.setOnClickListener {
            binding.receiptPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.orderPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.kitchenPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg)
            )
            binding.kitchenPrinterLayout.setBackgroundColor(
                ContextCompat.getColor(context, R.color.detail_content_bg_press)
            )
            showDetail(3)
        }
    }

    private fun getPrinterDetailText(savedPrinter: SavedPrinter): String {
        // The type picks the summary format; for type 2 with serialSpeed 9600 the text is the two
        // localized labels and the speed joined by " / ", ending in "9600".
        return when (savedPrinter.printerType) {
            0 -> {
                LanguageUtil.getInstance().get(7007)
            }

            1 -> {
                "AP100 - ${LanguageUtil.getInstance().get(301171, "내장프린터")}"
            }

            2 -> {
                "${
                    LanguageUtil.getInstance().get(301172, "일반 영수증 프린터")
                } / ${LanguageUtil.getInstance().get(301173, "시리얼")} / ${savedPrinter.serialSpeed}"
            }

            3 -> {
                "VAN Agent 단말기 프린터"
            }

            else -> {
                ""
            }
        }
    }

    private fun showDetail(printerId: Int) {
        // The listener is set as a property after creation, not passed through newInstance.
        val prtFragment = PrinterDetailFragment.newInstance(printerId)
        prtFragment.savePrinterDataListener = savePrinterDataListener
        val transaction: FragmentTransaction = fragmentManager.beginTransaction();
        // replace removes any detail fragment already in the container, so only one slot's detail
        // is shown at a time; commit schedules the change rather than applying it immediately.
        transaction.replace(binding.detailContainer.id, prtFragment).commit()
    }

    private fun initLang() {
        // The array is spread into the vararg; each LangItem pairs a title view with the id
        // LanguageUtil looks its text up by.
        LanguageUtil.getInstance().initViewLang(
            *arrayOf(
                LangItem(binding.receiptPrinterTitleText, 6827),
                LangItem(binding.orderPrinterTitleText, 30080),
                LangItem(binding.kitchenPrinterTitleText, 1126),
            )
        )
    }
}
