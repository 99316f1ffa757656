/*
 * Shows a list of SuperHero records as cards in a RecyclerView and opens ChannelActivity for the
 * tapped one. onCreateViewHolder inflates superheroes_list rows and gives each holder the same
 * list and Context the adapter was built with. onBindViewHolder fills a row's text views from the
 * item at its position. The click handler reads the item back out of that shared list by the
 * holder's current position, so the list must still hold that index when the row is tapped.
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

public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    /**
     * Shared by reference with every ViewHolder, so binding and click lookup always read the same
     * list object.
     */
    List<SuperHero> superHeroes;
    private Context context;


    /**
     * Neither argument is checked; a null list fails later in getItemCount, and a null context
     * fails when a row is clicked.
     */
    public CardAdapter(List<SuperHero> superHeroes, Context context) {
        this.superHeroes = superHeroes;
        this.context = context;

    }

    @Override
    public CardAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.superheroes_list, parent, false);
        return new CardAdapter.ViewHolder(view, superHeroes, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Runs on every bind and overwrites the params the inflater set, giving the row
        // wrap-content RelativeLayout params each time it is reused.
        viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // i lies between 0 and getItemCount() - 1.
        SuperHero superHero = superHeroes.get(i);
        viewHolder.textViewName.setText(superHero.gettitle_fa());
        viewHolder.TV_tags.setText(superHero.getTags());

        // A missing tag arrives as the literal placeholder text; show nothing for it
        if (superHero.getindex_tag().equals("متن null")) {
            viewHolder.TVcatg_fa.setText("");
        } else {
            viewHolder.TVcatg_fa.setText(superHero.getindex_tag());
        }

        viewHolder.TV_info_text.setText(superHero.getinfo_text());
        viewHolder.TV_url_share.setText(superHero.getUrl_share());
    }

    @Override
    public int getItemCount() {
        // Read live from the shared list, so the row count follows that list's current size.
        return superHeroes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView cardView;
        public TextView textViewName;
        public TextView TV_tags;
        public TextView TVcatg_fa;
        public TextView TV_info_text;
        public TextView TV_url_share;


        public TextView TVcatg_en;
        Context context;

        /**
         * Same list instance as the adapter's, used only to look up the clicked item.
         */
        List<SuperHero> superHeroes;

        public ViewHolder(View itemView, List <SuperHero> superHeroes, Context context) {
            super(itemView);

            this.context = context;
            this.superHeroes = superHeroes;
            // The holder is its own click listener, so a tap anywhere on the row reaches onClick.
            itemView.setOnClickListener(this);

            textViewName = itemView.findViewById(R.id.textViewName);
            TV_tags = itemView.findViewById(R.id.TV_tags);
            TVcatg_fa = itemView.findViewById(R.id.TVcatg_fa);

            TV_info_text = itemView.findViewById(R.id.TV_info_text);
            TV_url_share = itemView.findViewById(R.id.TV_url_share);

            cardView = itemView.findViewById(R.id.cardview_vije);
        }

        @Override
        public void onClick(View v) {

            // NO_POSITION means the row is being removed or a layout is pending; indexing the list
            // with it would throw, so the tap is ignored.
            final int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            SuperHero superHero = this.superHeroes.get(index);

            // The extra keys are the names the receiving activity must read; the image URL is sent
            // even though no view in this row shows it.
            Intent intent = new Intent(context, ChannelActivity.class);
            intent.putExtra("title_fa", superHero.gettitle_fa());
            intent.putExtra("tags", superHero.getTags());
            intent.putExtra("index_tag", superHero.getindex_tag());
            intent.putExtra("image", superHero.getImageUrl());
            intent.putExtra("info_text", superHero.getinfo_text());
            intent.putExtra("url_share", superHero.getUrl_share());

            context.startActivity(intent);

        }
    }


}
