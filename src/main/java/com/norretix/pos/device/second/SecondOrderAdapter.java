/*
 * RecyclerView adapter for the customer display that binds each OrderItem to a row showing its
 * name, its quantity as a whole number and its line total as currency. The list is held by
 * reference, so getItemCount and binding always see its current contents.
 */
package com.norretix.pos.device.second;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norretix.pos.dao.OrderItem;
import com.norretix.pos.databinding.OrderSecondDisplayItemBinding;
import com.norretix.pos.util.CultureManager;

import java.util.List;

/**
 * 2번쨰 화면표시를 위한 리사이클러 뷰 아답타
 */
public class SecondOrderAdapter extends RecyclerView.Adapter<SecondOrderAdapter.ViewHolder> {
    private List<OrderItem> list;

    public SecondOrderAdapter(List<OrderItem> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        OrderSecondDisplayItemBinding binding = OrderSecondDisplayItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(this.list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list would throw here, since its size is read directly.
        return this.list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private OrderSecondDisplayItemBinding binding;

        public ViewHolder(@NonNull OrderSecondDisplayItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(OrderItem orderItem) {
            this.binding.itemNameText.setText(orderItem.getItemName());
            // intValue drops any fraction, so a quantity of 2.5 shows as "2".
            this.binding.qtyText.setText("" + orderItem.getQty().intValue());
            // The line total is quantity times unit price, for example 3 × 2.5 = 7.5 before
            // currency formatting.
            this.binding.priceText.setText(CultureManager.getInstance().currencyFormat(orderItem.getQty() * orderItem.getPrice()));
        }
    }
}
