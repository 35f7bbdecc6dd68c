/*
 * Settings page with no inputs of its own: it shows a layout and, through PrinterSetting, hands
 * back a SavedPrinter holding the id given to newInstance plus fixed values. The id travels in the
 * arguments bundle and is read in onCreate. getSavedPrinter therefore only works after onCreate
 * has run, or printerId!! throws.
 */
package com.norretix.pos.setting.printer.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.pos.databinding.FragmentNonePrinterBinding
import com.norretix.pos.setting.printer.model.SavedPrinter

class NonePrinterFragment : Fragment(), PrinterSetting {
    private lateinit var binding: FragmentNonePrinterBinding
    private var printerId: Int? = null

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
        binding = FragmentNonePrinterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getSavedPrinter(): SavedPrinter {
        // Zero in the second and fifth arguments sets this record apart from the ones the other
        // pages return.
        return SavedPrinter(printerId!!, 0, "", 0, 0)
    }

    companion object {
        private const val TAG = "NonePrinterFragment"
        fun newInstance(printerId: Int): NonePrinterFragment {
            val fragment = NonePrinterFragment()
            val args = Bundle()
            args.putInt("printerId", printerId)
            fragment.arguments = args
            return fragment
        }
    }
}
