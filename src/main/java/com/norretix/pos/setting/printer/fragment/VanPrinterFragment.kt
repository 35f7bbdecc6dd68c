/*
 * Settings page that only shows its layout and, through PrinterSetting, returns a SavedPrinter
 * built from the id given to newInstance. The id is stored in the arguments and read back in
 * onCreate, so calling getSavedPrinter earlier throws on printerId!!.
 */
package com.norretix.pos.setting.printer.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.pos.databinding.FragmentVanPrinterBinding
import com.norretix.pos.setting.printer.model.SavedPrinter

class VanPrinterFragment : Fragment(), PrinterSetting {
    private lateinit var binding: FragmentVanPrinterBinding
    private var printerId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            printerId = it.getInt("printerId")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentVanPrinterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getSavedPrinter(): SavedPrinter {
        // 3 in the second and fifth arguments marks this page's record. Unlike
        // ThermalPrinterFragment, this page passes no serial speed argument.
        return SavedPrinter(printerId!!, 3, "", 0, 3)
    }

    companion object {
        private const val TAG = "VanPrinterFragment"
        fun newInstance(printerId: Int): VanPrinterFragment {
            val fragment = VanPrinterFragment()
            val args = Bundle()
            args.putInt("printerId", printerId)
            fragment.arguments = args
            return fragment
        }
    }
}
