package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A special zone of /GetSpecials: its movies and covers. Serializable, as it travels to
 * SpecialActivity in the "SpecialInfo" extra; MovieSpecial is serializable too.
 */
public class SpecialInfo implements Serializable {

	private int specialId;
	private String specialName;
	/**
	 * How the zone's row is drawn: 2, 3 or 4.
	 */
	private int specialStyle;
	private String specialDesc;
	private List<String> specialUrls;
	private Date createTime;
	private List<MovieSpecial> movieList;

	public int getSpecialId() {
		return specialId;
	}

	public String getSpecialName() {
		return specialName;
	}

	public int getSpecialStyle() {
		return specialStyle;
	}

	public String getSpecialDesc() {
		return specialDesc;
	}

	public List<String> getSpecialUrls() {
		return specialUrls;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public List<MovieSpecial> getMovieList() {
		return movieList;
	}
}
