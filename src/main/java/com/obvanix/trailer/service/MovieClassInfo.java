/*
 * Serializable entry for one classification value, with constants for its level (-1 aggregate, 0
 * atomic) and its dimension (1 genre, 2 region, 3 year, 4 keyword, 5 actor). The setters accept
 * any int, so nothing forces classLevel or classDimension to match one of these constants.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;

public class MovieClassInfo  implements Serializable{
	public static final int CLASS_LEVEL_AGGREGATE = -1;
	public static final int CLASS_LEVEL_ATOMIC = 0;
	
	/**
	 * ClassDimension has lists only for genre, keyword, region and year; none of its lists is set
	 * aside for CLASS_DIMENSION_ACTOR entries.
	 */
	public static final int CLASS_DIMENSION_GENRE = 1;
	public static final int CLASS_DIMENSION_REGION = 2;
	public static final int CLASS_DIMENSION_YEAR = 3;
	public static final int CLASS_DIMENSION_KEYWORD = 4;
	public static final int CLASS_DIMENSION_ACTOR = 5;

	private int classId;
	private String className;
	private String classValue;
	private int classLevel; // -1 aggregated layer and 0 atomic layer.
	private int classDimension;
	/**
	 * A plain int; this class applies no ordering rule and does not sort by this value.
	 */
	private int classOrder;
	private int classStatus;
	

	public int getClassId() {
		return classId;
	}
	public void setClassId(int classId) {
		this.classId = classId;
	}
	public String getClassName() {
		return className;
	}
	public void setClassName(String className) {
		this.className = className;
	}
	public String getClassValue() {
		return classValue;
	}
	public void setClassValue(String classValue) {
		this.classValue = classValue;
	}
	public int getClassLevel() {
		return classLevel;
	}
	public void setClassLevel(int classLevel) {
		this.classLevel = classLevel;
	}
	public int getClassDimension() {
		return classDimension;
	}
	public void setClassDimension(int classDimension) {
		this.classDimension = classDimension;
	}
	public int getClassOrder() {
		return classOrder;
	}
	public void setClassOrder(int classOrder) {
		this.classOrder = classOrder;
	}
	public int getClassStatus() {
		return classStatus;
	}
	public void setClassStatus(int classStatus) {
		this.classStatus = classStatus;
	}
}
