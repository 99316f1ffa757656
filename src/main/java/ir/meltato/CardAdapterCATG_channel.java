/*
 * Binds SuperHero items to superheroes_list cards for a channel listing and starts ChannelActivity
 * when a card is tapped. The adapter hands its list and Context to every ViewHolder it creates.
 * Each bind copies the item's title, tags, tag label, info text and share URL into the row. Each
 * tap looks the item up again by the holder's adapter position and sends its fields, plus the
 * image URL, as Intent extras.
 */
package ir.meltato;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardAdapterCATG_channel extends RecyclerView.Adapter<CardAdapterCATG_channel.ViewHolder> {

    /**
     * Held by reference and shared with every ViewHolder; the adapter keeps no separate copy.
     */
    List<SuperHero> superHeroes;
    /**
     * Kept for the holders, which use it to build the Intent and to start the activity.
     */
    private Context context;

    public CardAdapterCATG_channel(List<SuperHero> superHeroes, Context context) {
        this.superHeroes = superHeroes;
        this.context = context;
    }

    @Override
    public CardAdapterCATG_channel.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the layout's params can be resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.superheroes_list, parent, false);
        return new CardAdapterCATG_channel.ViewHolder(view, superHeroes, context);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {

        // Each bind replaces the row's layout params with wrap-content RelativeLayout params,
        // including on reused rows.
        viewHolder.itemView.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));

        // Position i is always inside the list's bounds because getItemCount reports its size.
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
        // No null check: an adapter built with a null list throws here on the first layout.
        return superHeroes.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public CardView cardView;
        public TextView textViewName;
        public TextView TV_tags;
        public TextView TVcatg_fa;
        public TextView TV_info_text;
        public TextView TV_url_share;
        /**
         * Looked up from the row layout in the constructor along with the text views.
         */
        public ImageView thumbnail;

        Context context;
        List<SuperHero> superHeroes;

        public ViewHolder(View itemView, List<SuperHero> superHeroes, Context context) {
            super(itemView);

            this.context = context;
            this.superHeroes = superHeroes;
            // Registering this holder as the listener routes taps on the whole row to onClick.
            itemView.setOnClickListener(this);

            thumbnail = itemView.findViewById(R.id.thumbnail);
            textViewName = itemView.findViewById(R.id.textViewName);
            TV_tags = itemView.findViewById(R.id.TV_tags);
            TVcatg_fa = itemView.findViewById(R.id.TVcatg_fa);

            TV_info_text = itemView.findViewById(R.id.TV_info_text);
            TV_url_share = itemView.findViewById(R.id.TV_url_share);

            cardView = itemView.findViewById(R.id.cardview_vije);
        }

        @Override
        public void onClick(View v) {

            // A row that is animating out or awaiting layout reports NO_POSITION; returning early
            // keeps the list lookup in range.
            final int index = getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            SuperHero superHero = this.superHeroes.get(index);

            // ChannelActivity receives six string extras under these exact keys; renaming a key
            // here breaks its lookup there.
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
