/*
 * Serializable record of one movie: id, title and pinyin, description, year, rating, show time,
 * duration, region, poster and background URLs, a recommend type and URL, grossing, and lists of
 * country summaries and genres. All values go through plain getters and setters without checks.
 * The two lists are stored as the given references and stay null until set.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.List;

public class MovieInfo implements Serializable {

	private int movieId;
	private String movieTitle;
	private String moviePinyin;
	private String movieDesc;
	private int movieYear;
	/**
	 * A float, so the rating keeps its fractional part; when unset it is 0.0.
	 */
	private float movieRating;
	/**
	 * Kept as a String rather than a Date, so no parsing or format check happens here.
	 */
	private String movieShowTime;
	/**
	 * movieDuration and movieGrossing are long rather than int, so values above 2,147,483,647 fit;
	 * this class fixes no unit for either.
	 */
	private long movieDuration;
	private String movieRegion;
	private String moviePosterUrl;
	private String movieBackgroundUrl;
	/**
	 * The recommend type and URL are separate fields; nothing here ties a type value to whether
	 * the URL is set.
	 */
	private int    movieRecommendType;
	private String movieRecommendUrl;
	private long movieGrossing;
	

	private List<MovieCountrySummary> movieCountryList;
	private List<GenreInfo> movieGenreList;

	public int getMovieId() {
		return movieId;
	}

	public void setMovieId(int movieId) {
		this.movieId = movieId;
	}

	public String getMovieTitle() {
		return movieTitle;
	}

	public void setMovieTitle(String movieTitle) {
		this.movieTitle = movieTitle;
	}

	public String getMoviePinyin() {
		return moviePinyin;
	}

	public void setMoviePinyin(String moviePinyin) {
		this.moviePinyin = moviePinyin;
	}

	public String getMovieDesc() {
		return movieDesc;
	}

	public void setMovieDesc(String movieDesc) {
		this.movieDesc = movieDesc;
	}

	public int getMovieYear() {
		return movieYear;
	}

	public void setMovieYear(int movieYear) {
		this.movieYear = movieYear;
	}

	public float getMovieRating() {
		return movieRating;
	}

	public void setMovieRating(float movieRating) {
		this.movieRating = movieRating;
	}

	public String getMovieShowTime() {
		return movieShowTime;
	}

	public void setMovieShowTime(String movieShowTime) {
		this.movieShowTime = movieShowTime;
	}

	public long getMovieDuration() {
		return movieDuration;
	}

	public void setMovieDuration(long movieDuration) {
		this.movieDuration = movieDuration;
	}

	public String getMovieRegion() {
		return movieRegion;
	}

	public void setMovieRegion(String movieRegion) {
		this.movieRegion = movieRegion;
	}

	public String getMoviePosterUrl() {
		return moviePosterUrl;
	}

	public void setMoviePosterUrl(String moviePosterUrl) {
		this.moviePosterUrl = moviePosterUrl;
	}

	public String getMovieBackgroundUrl() {
		return movieBackgroundUrl;
	}

	public void setMovieBackgroundUrl(String movieBackgroundUrl) {
		this.movieBackgroundUrl = movieBackgroundUrl;
	}

	public int getMovieRecommendType() {
		return movieRecommendType;
	}

	public void setMovieRecommendType(int movieRecommendType) {
		this.movieRecommendType = movieRecommendType;
	}

	public String getMovieRecommendUrl() {
		return movieRecommendUrl;
	}

	public void setMovieRecommendUrl(String movieRecommendUrl) {
		this.movieRecommendUrl = movieRecommendUrl;
	}

	public List<GenreInfo> getMovieGenreList() {
		return movieGenreList;
	}

	public void setMovieGenreList(List<GenreInfo> movieGenreList) {
		this.movieGenreList = movieGenreList;
	}

	public List<MovieCountrySummary> getMovieCountryList() {
		return movieCountryList;
	}

	public void setMovieCountryList(List<MovieCountrySummary> movieCountryList) {
		this.movieCountryList = movieCountryList;
	}

	public long getMovieGrossing() {
		return movieGrossing;
	}

	public void setMovieGrossing(long movieGrossing) {
		this.movieGrossing = movieGrossing;
	}

	@Override
	public String toString() {
		// Prints every scalar field, then the two lists through their own toString; a list that
		// was never set prints as "null".
		return "MovieInfo [movieId=" + movieId + ", movieTitle=" + movieTitle
				+ ", moviePinyin=" + moviePinyin + ", movieDesc=" + movieDesc
				+ ", movieYear=" + movieYear + ", movieRating=" + movieRating
				+ ", movieShowTime=" + movieShowTime + ", movieDuration="
				+ movieDuration + ", movieRegion=" + movieRegion
				+ ", moviePosterUrl=" + moviePosterUrl
				+ ", movieBackgroundUrl=" + movieBackgroundUrl
				+ ", movieRecommendType=" + movieRecommendType
				+ ", movieRecommendUrl=" + movieRecommendUrl
				+ ", movieGrossing=" + movieGrossing + ", movieCountryList="
				+ movieCountryList + ", movieGenreList=" + movieGenreList
				+ "]";
	}
	
	

}
