package com.norretix.pos.login.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.norretix.pos.databinding.RowSelectStoreBinding
import com.norretix.pos.models.api.StoreUnit

/**
 * Shows each StoreUnit as a radio button labelled with its BUSINESS_NAME and tracks one selected
 * row.
 */
class StoreAdapter(private val storeDataSet: List<StoreUnit>) :
        RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    private val TAG = StoreAdapter::class.java.simpleName
    /**
     * -1 means no row is selected, so no radio button is checked until the first click.
     */
    private var selectPosition = -1

    lateinit var storeItemSelectEvent: StoreItemSelectEvent

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    inner class StoreViewHolder(val binding: RowSelectStoreBinding): RecyclerView.ViewHolder(binding.root) {

        private val storeRadioButton = binding.selectStoreRadioButton

        init {
            storeRadioButton.setOnClickListener {
                // The click records the new selection but calls no notify method, so the
                // previously checked row keeps its check until it is rebound.
                selectPosition = adapterPosition
                // The listener is lateinit, so a click before it is assigned throws
                // UninitializedPropertyAccessException; it receives the adapter position, not an
                // item.
                storeItemSelectEvent.onSelected(adapterPosition)
            }
        }

        fun updateSelectStore(position: Int) {
            storeRadioButton.text = storeDataSet[position].BUSINESS_NAME
            // Only the row whose position equals selectPosition is checked, which keeps a recycled
            // holder from carrying over its old state.
            storeRadioButton.isChecked = selectPosition == position
        }
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = RowSelectStoreBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return StoreViewHolder(binding)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        holder.updateSelectStore(position)
    }

    // Return the size of dataSet (invoked by the layout manager)
    override fun getItemCount() = storeDataSet.size

    interface StoreItemSelectEvent{
        fun onSelected(position: Int)
    }
}
