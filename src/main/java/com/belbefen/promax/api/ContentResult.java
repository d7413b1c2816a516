/*
 * Bundles six lists fetched through PlayerApi (video items and categories, movies and VOD
 * categories, series and their categories) into one value so they can be passed on together. The
 * constructor stores the given lists as they are, and each getter hands back that same reference,
 * so changes made through a getter show in every holder of this object.
 */
package com.belbefen.promax.api;

import com.belbefen.promax.model.LiveCategory;
import com.belbefen.promax.model.Movie;
import com.belbefen.promax.model.SeriesInfo;
import com.belbefen.promax.model.VideoCategory;
import com.belbefen.promax.model.VideoItem;
import com.belbefen.promax.model.VodCategory;

import java.util.List;

public class ContentResult {

	private List<VideoCategory> videoCategories;
	private List<VideoItem> videoItems;
	private List<LiveCategory> seriesCategories;
	private List<SeriesInfo> seriesItems;
	private List<VodCategory> vodCategories;
	private List<Movie> movies;

	/**
	 * Arguments come in a different order from the fields: for each kind the items come before the
	 * categories, and the kinds go video, then movies, then series.
	 */
	public ContentResult(List<VideoItem> videoItems, List<VideoCategory> videoCategories, List<Movie> movies,
			List<VodCategory> vodCategories, List<SeriesInfo> seriesItems, List<LiveCategory> seriesCategories) {
		this.videoItems = videoItems;
		this.videoCategories = videoCategories;
		this.movies = movies;
		this.vodCategories = vodCategories;
		this.seriesItems = seriesItems;
		this.seriesCategories = seriesCategories;
	}

	public List<VideoCategory> getVideoCategories() {
		return videoCategories;
	}

	public List<VideoItem> getVideoItems() {
		return videoItems;
	}

	public List<LiveCategory> getSeriesCategories() {
		return seriesCategories;
	}

	public List<SeriesInfo> getSeriesItems() {
		return seriesItems;
	}

	public List<VodCategory> getVodCategories() {
		return vodCategories;
	}

	public List<Movie> getMovies() {
		return movies;
	}
}
