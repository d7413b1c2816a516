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
	private List<LiveCategory> channelItems;
	private List<SeriesInfo> seriesItems;
	private List<VodCategory> channelCategories;
	private List<Movie> movies;

	public ContentResult(List<VideoItem> videoItems, List<VideoCategory> videoCategories, List<Movie> movies,
			List<VodCategory> channelCategories, List<SeriesInfo> seriesItems, List<LiveCategory> channelItems) {
		this.videoItems = videoItems;
		this.videoCategories = videoCategories;
		this.movies = movies;
		this.channelCategories = channelCategories;
		this.seriesItems = seriesItems;
		this.channelItems = channelItems;
	}

	public List<VideoCategory> getVideoCategories() {
		return videoCategories;
	}

	public List<VideoItem> getVideoItems() {
		return videoItems;
	}

	public List<LiveCategory> getChannelItems() {
		return channelItems;
	}

	public List<SeriesInfo> getSeriesItems() {
		return seriesItems;
	}

	public List<VodCategory> getChannelCategories() {
		return channelCategories;
	}

	public List<Movie> getMovies() {
		return movies;
	}
}
