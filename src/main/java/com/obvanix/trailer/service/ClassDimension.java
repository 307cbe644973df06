/*
 * Serializable holder of four MovieClassInfo lists, one each for genre, keyword, region and year.
 * Each list is stored and returned as the same reference it was given and stays null until its
 * setter is called.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.List;

public class ClassDimension implements Serializable{
	
	private List<MovieClassInfo> genre;
	private List<MovieClassInfo> keyword;
	private List<MovieClassInfo> region;
	private List<MovieClassInfo> year;
	
	public List<MovieClassInfo> getGenre() {
		return genre;
	}

	public void setGenre(List<MovieClassInfo> genre) {
		this.genre = genre;
	}

	public List<MovieClassInfo> getRegion() {
		return region;
	}

	public void setRegion(List<MovieClassInfo> region) {
		this.region = region;
	}

	public List<MovieClassInfo> getYear() {
		return year;
	}

	public void setYear(List<MovieClassInfo> year) {
		this.year = year;
	}

	public List<MovieClassInfo> getKeyword() {
		return keyword;
	}

	public void setKeyword(List<MovieClassInfo> keyword) {
		this.keyword = keyword;
	}

}
