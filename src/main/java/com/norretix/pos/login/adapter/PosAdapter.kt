package com.norretix.pos.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norretix.pos.databinding.RowSelectPosBinding
import com.norretix.pos.models.api.POSInfo

/**
 * Shows each POSInfo as a radio button labelled with its NAME and tracks one selected row.
 */
class PosAdapter(private val posDataSet: List<POSInfo>) :
        RecyclerView.Adapter<PosAdapter.PosViewHolder>() {

    private val TAG = PosAdapter::class.java.simpleName
    /**
     * -1 means no row is selected, so no radio button is checked until the first click.
     */
    private var selectPosition = -1

    lateinit var posItemSelectEvent: PosItemSelectEvent

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    inner class PosViewHolder(val binding: RowSelectPosBinding): RecyclerView.ViewHolder(binding.root) {

        private val posRadioButton = binding.selectPosRadioButton

        init {
            posRadioButton.setOnClickListener {
                // The click records the new selection but calls no notify method, so the
                // previously checked row keeps its check until it is rebound.
                selectPosition = adapterPosition
                // The listener is lateinit, so a click before it is assigned throws
                // UninitializedPropertyAccessException; it receives the adapter position, not an
                // item.
                posItemSelectEvent.onSelected(adapterPosition)
            }
        }

        fun updateSelectPos(position: Int) {
            posRadioButton.text = posDataSet[position].getNAME()
            // Only the row whose position equals selectPosition is checked, which keeps a recycled
            // holder from carrying over its old state.
            posRadioButton.isChecked = selectPosition == position
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PosViewHolder {
        val binding = RowSelectPosBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return PosViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: PosViewHolder, position: Int) {
        holder.updateSelectPos(position)
    }

    // Return the size of dataSet (invoked by the layout manager)
    override fun getItemCount() = posDataSet.size

    interface PosItemSelectEvent {
        fun onSelected(position: Int)
    }
}
