/*
 * Shows a list of ExampleItem rows in a RecyclerView. Each row is inflated from the example_item
 * layout and filled from the item at its position, and its second text is tinted with a colour
 * chosen by the item's index. The adapter's click listener is passed to each holder when that
 * holder is created, so holders made before setOnItemClickListener keep the listener they were
 * given.
 */
package fenritra.elbez5;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class ExampleAdapter extends RecyclerView.Adapter<ExampleAdapter.ExampleviewHolder> {
    /**
     * Indexed by ExampleItem.getColor(), so an item's colour must be 0 to 3; for example, 2 gives
     * #FF9800.
     */
    private String[] colorArray = {"#777777", "#4CAF50", "#FF9800", "#F44336"};
    private ArrayList<ExampleItem> mExampleList;
    private onItemclickListener mListener;
    public interface onItemclickListener {
        void onItemClick();
    }

    public void setOnItemClickListener(onItemclickListener listener){
        mListener=listener;
    }


    public static class ExampleviewHolder extends RecyclerView.ViewHolder{
        public TextView mTextView1;
        public TextView mTextView2;
        public ExampleviewHolder(@NonNull View itemView, final onItemclickListener listener) {
            super(itemView);
            mTextView1=itemView.findViewById(R.id.textView);
            mTextView2=itemView.findViewById(R.id.textView2);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores clicks while the row has no adapter position, such as while it is
                    // being removed.
                    if(listener!= null && getAdapterPosition()!= RecyclerView.NO_POSITION){
                        listener.onItemClick();
                    }
                }
            });
        }

    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show once the adapter is
     * notified.
     */
    public ExampleAdapter(ArrayList<ExampleItem> exampleList){
        mExampleList=exampleList;
    }


    @NonNull
    @Override
    public ExampleviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.example_item,parent,false);
        return new ExampleviewHolder(v,mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ExampleviewHolder holder, int position) {
        ExampleItem currentItem = mExampleList.get(position);
        holder.mTextView2.setText(currentItem.getText2());
        holder.mTextView2.setTextColor(Color.parseColor(colorArray[currentItem.getColor()]));
        holder.mTextView1.setText(currentItem.getText1());
    }

    @Override
    public int getItemCount() {
        return mExampleList.size();
    }


}
