/*
 * Mutable, Serializable record of one person's profile: id, full name and its first and last
 * parts, a gender code, birth date and place, avatar URL, occupation, description, alias and two
 * counts. Every field is read and written only through plain getters and setters with no checks,
 * so nulls and any int values pass through as given. It extends the empty CommonDataType and is
 * the element type of the three lists in HottestCasts.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.Date;

/**
 * Serializable is declared here rather than on CommonDataType, which has no fields, so serializing
 * an instance writes only the fields declared in this class.
 */
public class ActorInfo extends CommonDataType implements Serializable {

	private int actorId;
	private String actorName;
	/**
	 * Stored as a bare int; this class defines no meaning for its values and accepts any number.
	 */
	private int actorGender;
	/**
	 * Null until set; the setter stores and the getter returns the same Date object, so changing
	 * that Date elsewhere also changes this record.
	 */
	private Date actorBirthDate;
	private String actorAvatarUrl;
	private String actorFirstName;
	private String actorLastName;
	private String actorOccupation; 
	private String actorDesc;
	private String actorAlias; // 别名或昵称
	private String actorBirthPlace;
	private int actorHottest; // 指数
	private int actorFilms; // 影片数

	public int getActorId() {
		return actorId;
	}

	public void setActorId(int actorId) {
		this.actorId = actorId;
	}

	public String getActorName() {
		return actorName;
	}

	public void setActorName(String actorName) {
		this.actorName = actorName;
	}

	public int getActorGender() {
		return actorGender;
	}

	public void setActorGender(int actorGender) {
		this.actorGender = actorGender;
	}

	public Date getActorBirthDate() {
		return actorBirthDate;
	}

	public void setActorBirthDate(Date actorBirthDate) {
		this.actorBirthDate = actorBirthDate;
	}

	public String getActorAvatarUrl() {
		return actorAvatarUrl;
	}

	public void setActorAvatarUrl(String actorAvatarUrl) {
		this.actorAvatarUrl = actorAvatarUrl;
	}

	public String getActorFirstName() {
		return actorFirstName;
	}

	public void setActorFirstName(String actorFirstName) {
		this.actorFirstName = actorFirstName;
	}

	public String getActorLastName() {
		return actorLastName;
	}

	public void setActorLastName(String actorLastName) {
		this.actorLastName = actorLastName;
	}

	public String getActorOccupation() {
		return actorOccupation;
	}

	public void setActorOccupation(String actorOccupation) {
		this.actorOccupation = actorOccupation;
	}

	public String getActorDesc() {
		return actorDesc;
	}

	public void setActorDesc(String actorDesc) {
		this.actorDesc = actorDesc;
	}

	public String getActorAlias() {
		return actorAlias;
	}

	public void setActorAlias(String actorAlias) {
		this.actorAlias = actorAlias;
	}

	public String getActorBirthPlace() {
		return actorBirthPlace;
	}

	public void setActorBirthPlace(String actorBirthPlace) {
		this.actorBirthPlace = actorBirthPlace;
	}

	public int getActorHottest() {
		return actorHottest;
	}

	public void setActorHottest(int actorHottest) {
		this.actorHottest = actorHottest;
	}

	public int getActorFilms() {
		return actorFilms;
	}

	public void setActorFilms(int actorFilms) {
		this.actorFilms = actorFilms;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order; unset strings and an unset birth date show as
		// "null", and unset int fields show as 0.
		return "ActorInfo [actorId=" + actorId + ", actorName=" + actorName
				+ ", actorGender=" + actorGender + ", actorBirthDate="
				+ actorBirthDate + ", actorAvatarUrl=" + actorAvatarUrl
				+ ", actorFirstName=" + actorFirstName + ", actorLastName="
				+ actorLastName + ", actorOccupation=" + actorOccupation
				+ ", actorDesc=" + actorDesc + ", actorAlias=" + actorAlias
				+ ", actorBirthPlace=" + actorBirthPlace + ", actorHottest="
				+ actorHottest + ", actorFilms=" + actorFilms + "]";
	}

}
