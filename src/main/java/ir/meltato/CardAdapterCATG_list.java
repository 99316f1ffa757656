/*
 * Lists categories from SuperHero items in superheroes_list_catg cards and opens
 * Catg_ChannelActivity for the tapped category. Each row shows the category title and category
 * URL. Every ViewHolder shares the adapter's list and Context. On a tap, the holder looks up the
 * item by its current position and passes the title and URL on.
 */
package ir.meltato;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardAdapterCATG_list extends RecyclerView.Adapter<CardAdapterCATG_list.ViewHolder> {

    /**
     * Same object the holders use on click, so a row and its tap always read one list.
     */
    List<SuperHero> superHeroes;
    private Context context;

    public CardAdapterCATG_list(List<SuperHero> superHeroes, Context context) {
        this.superHeroes = superHeroes;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the category row layout, which has the TV_name, TV_count and TV_cid views.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.superheroes_list_catg, parent, false);
        return new ViewHolder(view, superHeroes, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Reset on every bind to wrap-content RelativeLayout params, overriding what the inflater
        // set.
        viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        SuperHero superHero = superHeroes.get(i);
        viewHolder.TV_name.setText(superHero.getCatg_title());
        // The category URL string is shown as this view's text.
        viewHolder.TV_count.setText(superHero.getCatg_url());
    }

    @Override
    public int getItemCount() {
        // Counts the shared list directly, so the RecyclerView sees the list's size at call time.
        return superHeroes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView cardView;
        public TextView TV_name;
        public TextView TV_count;
        public TextView TV_cid;

        Context context;

        List<SuperHero> superHeroes;

        public ViewHolder(View itemView, List <SuperHero> superHeroes, Context context) {
            super(itemView);

            this.context = context;
            this.superHeroes = superHeroes;
            itemView.setOnClickListener(this);

            TV_name = itemView.findViewById(R.id.TV_name);
            TV_count = itemView.findViewById(R.id.TV_count);
            TV_cid = itemView.findViewById(R.id.TV_cid);

            cardView = itemView.findViewById(R.id.cardview_vije);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION during removal or pending layout would be an invalid index, so such taps
            // do nothing.
            final int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            SuperHero superHero = this.superHeroes.get(index);

            // Catg_ChannelActivity is started with the extras "name" (category title) and
            // "catg_url".
            Intent intent = new Intent(context, Catg_ChannelActivity.class);
            intent.putExtra("name", superHero.getCatg_title());
            intent.putExtra("catg_url", superHero.getCatg_url());

            context.startActivity(intent);

        }
    }


}
