/*
 * Shows plain strings in item_string rows, each with a left icon: the first row gets one drawable
 * and every other row another. Taps go to the caller's ItemClickListener with the string and its
 * bind-time position.
 */
package app.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.garrinix.cuthome.R;

import app.base.ItemClickListener;

public class StringAdapter extends RecyclerView.Adapter {

    public List<String> items;
    public Context context;
    public ItemClickListener<String> listener;

    public StringAdapter(Context context, List<String> items, ItemClickListener<String> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String item = items.get(position);
        TextViewHolder textHolder = (TextViewHolder) holder;
        textHolder.titleView.setText(item);
        // The icon is set in both branches, so a holder recycled from position 0 loses its
        // first-row icon. setCompoundDrawablesWithIntrinsicBounds sizes the icon to the drawable's
        // own bounds.
        if (position == 0) {
            Drawable drawable = context.getResources().getDrawable(2131558415);
            textHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(2131558509);
            textHolder.titleView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // listener is invoked without a null check, so a non-null listener must be passed;
                // the position is the one captured when this row was bound.
                listener.onItemClick(view, item, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_string, parent, false);
        TextViewHolder viewHolder = new TextViewHolder(v);
        return viewHolder;
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }
    }
}
