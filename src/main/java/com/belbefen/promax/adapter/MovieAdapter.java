/*
 * Feeds a RecyclerView with Movie rows from movie_item, each showing the movie name and a poster
 * that Glide loads from getStreamIcon, fitted within 300x250 with no_image as placeholder and on
 * error. setMovieList stores the list and refreshes, and getMovieItem reads one item back. Each
 * holder passes clicks with its adapter position to the MovieListener and mirrors focus onto the
 * title's selected state through MovieFocusChangeListener.
 */
package com.belbefen.promax.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbefen.promax.R;
import com.belbefen.promax.model.Movie;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MovieViewHolder> {

    public MovieListener movieListener;

    /**
     * Null until setMovieList gets a non-null list, and getItemCount reports 0 until then.
     */
    private List<Movie> movieList;

    private Context context;

    public MovieAdapter(Context context, MovieListener movieListener) {
        this.context = context;
        this.movieListener = movieListener;
    }

    @Override
    public MovieViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the parent's context rather than the stored one, and attaching is left to
        // RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.movie_item, parent, false);
        return new MovieViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MovieViewHolder holder, int position) {

        Movie movie = movieList.get(position);
        holder.movieTitle.setText(movie.getName());

        String imageUrl = movie.getStreamIcon();

        // Glide shows no_image as the placeholder while the load runs, which also covers the
        // previous poster in a recycled row.
        try{

            RequestOptions requestOptions = new RequestOptions()
                    .fitCenter()
                    .override(300, 250)
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image);

            RequestBuilder<Drawable> thumbnailRequest = Glide
                    .with(context)
                    .load(imageUrl);

            thumbnailRequest.apply(requestOptions);

            thumbnailRequest.into(holder.movieImageView);

        } catch (Exception e) {

            // A failed request is only logged, and the title has already been set above.
            e.printStackTrace();

        }

    }

    @Override
    public int getItemCount() {

        if (movieList == null)
            return 0;

        return movieList.size();
    }

    public void setMovieList (List<Movie> movieList) {
        if (movieList != null) {
            // A null list keeps the current data, but the refresh still runs.
            this.movieList = movieList;
        }
        notifyDataSetChanged();
    }

    public Movie getMovieItem(int position){
        // Position must be below getItemCount.
        return movieList.get(position);
    }


    public interface MovieListener {
        void openMovieItem(View view, int position);
    }

    class MovieViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_poster)
        ImageView movieImageView;

        @BindView(R.id.movie_name)
        TextView movieTitle;

        public MovieViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            itemView.setOnFocusChangeListener(new MovieFocusChangeListener(this, MovieAdapter.this));
        }

        @Override
        public void onClick(View view) {
            // A null listener drops the click, and the reported position may be
            // RecyclerView.NO_POSITION (-1) once the row has left the data.
            if (movieListener != null)
                movieListener.openMovieItem(view, getAdapterPosition());
        }
    }

}
