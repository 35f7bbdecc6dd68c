/*
 * Shows a list of saved printers in a RecyclerView, one row per entry with its alias, and passes
 * row taps to a listener as a position. onCreateViewHolder inflates a row and builds a ViewHolder
 * that sets its click handler once. onBindViewHolder then fills that holder with the entry at the
 * given position. setOnPrinterItemClickListener must be called before any row is tapped.
 */
package com.norretix.pos.setting.printer.adpater

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretix.pos.databinding.ItemPrinterViewListItemBinding
import com.norretix.pos.setting.printer.model.SavedPrinter

class PrinterAdapter(val printerList: List<SavedPrinter>) : RecyclerView.Adapter<PrinterAdapter.ViewHolder>() {
    /**
     * This is lateinit, so a tap that comes before setOnPrinterItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var printerOnItemClickListener: OnPrinterItemClickListener

    inner class ViewHolder(private val binding: ItemPrinterViewListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val name: TextView = binding.printerNameTv

        init {
            binding.root.setOnClickListener {
                // The position is read at tap time, not bind time, so a recycled holder reports
                // its current row. NO_POSITION appears while the holder's position is pending;
                // such taps skip the listener but are still logged.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    printerOnItemClickListener.onItemClick(binding.root, position)
                }
                Log.i(TAG, "$position clicked")
            }
        }

        fun bind(printerItem: SavedPrinter) {
            name.text = printerItem.alias
        }
    }

    override fun getItemCount(): Int {
        return printerList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        val binding = ItemPrinterViewListItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(printerList[position])
    }

    fun setOnPrinterItemClickListener(onPrinterItemClickListener: OnPrinterItemClickListener) {
        this.printerOnItemClickListener = onPrinterItemClickListener
    }

    interface OnPrinterItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    companion object {
        private const val TAG = "PrinterAdapter"
    }


}
