/*
 * Binds a list of key/value DisplayData pairs to RecyclerView rows. Each row is inflated from
 * listimage_item, with the key in one TextView and the value in the other. The list passed to the
 * constructor replaces the empty default and is read in place rather than copied.
 */
package garbedor.update.download.onlinedrivinglicence.FindOwner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.update.download.onlinedrivinglicence.R;

import java.util.ArrayList;

public class OwnerAdapter  extends RecyclerView.Adapter<OwnerAdapter.VewHolder>{

    private ArrayList<DisplayData> itemlist= new ArrayList<>();

    private Context context;


    public class VewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {

        public TextView empInformation,emptxt;
        public VewHolder(View view){
            super(view);
          emptxt = view.findViewById(R.id.emptxt);
          empInformation = view.findViewById(R.id.empInformation);
          view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {


        }
    }

    public OwnerAdapter(ArrayList<DisplayData> itemlist , Context context) {
        this.itemlist=itemlist;
        this.context=context;
    }

    @Override
    public VewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.listimage_item,parent,false);
        return new VewHolder(v);
    }



    @Override
    public void onBindViewHolder( VewHolder holder, final int position) {

         // RecyclerView only passes positions from 0 to getItemCount()-1, so get(position) stays
         // in range.
         holder.emptxt.setText(itemlist.get(position).getKey());
         holder.empInformation.setText(itemlist.get(position).getValue());

    }

    @Override
    public int getItemCount() {

        return(itemlist.size());

    }

}
