/*
 * Settings page for one printer kind that only shows its layout and, through PrinterSetting,
 * returns a SavedPrinter made of the printer id plus fixed values. newInstance stores the id in
 * the arguments and onCreate reads it back. getSavedPrinter must not run before onCreate, or
 * printerId!! throws.
 */
package com.norretix.pos.setting.printer.fragment

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norretix.pos.databinding.FragmentAp100SettingBinding
import com.norretix.pos.setting.printer.model.SavedPrinter

class Ap100PrinterFragment : Fragment(), PrinterSetting {
    private lateinit var binding: FragmentAp100SettingBinding
    private var printerId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent, so printerId stays null only when there are
            // no arguments at all.
            printerId = it.getInt("printerId")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAp100SettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getSavedPrinter(): SavedPrinter {
        // The second and fifth arguments are 1 here, while the other pages use 0, 2 and 3.
        return SavedPrinter(printerId!!, 1, "", 0, 1)
    }

    companion object {
        private const val TAG = "Ap100SettingFragment"
        fun newInstance(printerId: Int): Ap100PrinterFragment {
            val fragment = Ap100PrinterFragment()
            val args = Bundle()
            args.putInt("printerId", printerId)
            fragment.arguments = args
            return fragment
        }
    }
}
