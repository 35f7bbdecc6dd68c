/*
 * Full-screen dialog for editing the terminal ID, business number and serial number, with the
 * fields filled in from VanConfigs. Save checks the three fields in that order, and each must be
 * 10 characters long. The first failure shows a toast and keeps the dialog open. On success the
 * serial number is written to the vanLibrary preferences and to VanConfigs, then the CheckSuccess
 * listener gets true, while cancel reports false. The listener is always called before dismiss.
 */
package com.dornelix.van.dialog

import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.dornelix.van.R
import com.dornelix.van.databinding.DialogVanConfigBinding
import com.dornelix.van.util.VanConfigs
import com.dornelix.van.util.VanSharedPreferences
import com.dornelix.van.util.isEmpty

class VanConfigDialog(context: Context, isSuccessEvent: CheckSuccess): BaseDialog(context) {
    private val TAG = this.javaClass.simpleName
    private val binding by lazy {DialogVanConfigBinding.inflate(layoutInflater)}
    /**
     * Holds the listener passed to the constructor, which is called each time the dialog closes
     * through dismissDialog.
     */
    private val isSuccessEvent by lazy {isSuccessEvent}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setFullScreen()
        setInitValue()
        setEvent()
    }

    private fun setInitValue() {
        binding.tidEdit.setText(VanConfigs.vanTerminalId)
        binding.bisEdit.setText(VanConfigs.vanBusinessNum)
        binding.snEdit.setText(VanConfigs.vanSerialNum)
    }

    private fun setEvent() {
        binding.cancelBtn.setOnClickListener { dismissDialog(false) }

        binding.saveBtn.setOnClickListener {
            val tid = binding.tidEdit.text.toString()
            val bis = binding.bisEdit.text.toString()
            val sn = binding.snEdit.text.toString()

            // For example, a nine-character terminal ID fails here: it shows the terminal ID toast
            // and returns without checking the business or serial number.
            if(!tid.isEmpty() && tid.length == 10) {
                if(!bis.isEmpty() && bis.length == 10) {
                    if(!sn.isEmpty() && sn.length == 10) {
                        VanSharedPreferences(context, "vanLibrary").applyString("serialNum", sn)
                        VanConfigs.vanSerialNum = sn
                    }
                    else {
                        Toast.makeText(context, R.string.check_serial_num, Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
                else {
                    Toast.makeText(context, R.string.check_business_num, Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            else {
                Toast.makeText(context, R.string.check_terminal_id, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            dismissDialog(true)
        }
    }

    /**
     * tof is the result handed to the listener: true after a valid save, false on cancel.
     */
    private fun dismissDialog(tof: Boolean) {
        isSuccessEvent.isSuccess(tof)
        dismiss()
    }

    interface CheckSuccess { fun isSuccess(tof: Boolean) }
}
