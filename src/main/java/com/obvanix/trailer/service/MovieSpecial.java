/*
 * Serializable data for one featured movie: movie id, two cover image URLs, title, video duration,
 * rating, a post id and a PostContentInfo object. All fields use plain getters and setters with no
 * checks.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;

public class MovieSpecial implements Serializable{

	private int movieId;
	/**
	 * hortCoverUrl and vertCoverUrl are set independently, so either one may be null while the
	 * other is set.
	 */
	private String hortCoverUrl;
	private String vertCoverUrl;
	private String movieTitle;
	private int videoDuration;
	private float movieRating;
	private int postId;
	/**
	 * Held alongside postId; nothing here checks that the two refer to the same post.
	 */
	private PostContentInfo mPostContentInfo;

	public int getMovieId() {
		return movieId;
	}

	public void setMovieId(int movieId) {
		this.movieId = movieId;
	}

	public String getHortCoverUrl() {
		return hortCoverUrl;
	}

	public void setHortCoverUrl(String hortCoverUrl) {
		this.hortCoverUrl = hortCoverUrl;
	}

	public String getVertCoverUrl() {
		return vertCoverUrl;
	}

	public void setVertCoverUrl(String vertCoverUrl) {
		this.vertCoverUrl = vertCoverUrl;
	}

	public String getMovieTitle() {
		return movieTitle;
	}

	public void setMovieTitle(String movieTitle) {
		this.movieTitle = movieTitle;
	}

	public int getVideoDuration() {
		return videoDuration;
	}

	public void setVideoDuration(int videoDuration) {
		this.videoDuration = videoDuration;
	}

	public float getMovieRating() {
		return movieRating;
	}

	public void setMovieRating(float movieRating) {
		this.movieRating = movieRating;
	}

	public int getPostId() {
		return postId;
	}

	public void setPostId(int postId) {
		this.postId = postId;
	}
	
	/**
	 * Unlike the other accessors, these keep the field's m prefix in their names; renaming them
	 * means updating every caller.
	 */
	public void setmPostContentInfo(PostContentInfo mPostContentInfo) {
		this.mPostContentInfo = mPostContentInfo;
	}

	public PostContentInfo getmPostContentInfo() {
		return mPostContentInfo;
	}

}
