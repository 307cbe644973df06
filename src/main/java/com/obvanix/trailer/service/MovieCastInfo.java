/*
 * Serializable record of one person's credit on one movie: the movie id, the person's id and
 * profile fields, and a role and a note for that credit. Unlike ActorInfo it has no first or last
 * name parts and no counters, and it does not extend CommonDataType. All fields go through plain
 * getters and setters with no checks.
 */
package com.obvanix.trailer.service;

import java.io.Serializable;
import java.util.Date;

public class MovieCastInfo implements Serializable{

	private int movieId;
	private int actorId;
	private String actorName;
	private int actorGender;
	/**
	 * Stored by reference, so changing the Date returned by the getter also changes this record.
	 */
	private Date actorBirthDate;
	private String actorAvatarUrl;
	private String actorOccupation;
	private String actorDesc;
	private String actorAlias; // 别名或昵称
	private String actorBirthPlace;
	/**
	 * Free-form strings with no checks; both stay null until set.
	 */
	private String castRole;
	private String castNote;

	public int getMovieId() {
		return movieId;
	}

	public void setMovieId(int movieId) {
		this.movieId = movieId;
	}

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

	public String getCastRole() {
		return castRole;
	}

	public void setCastRole(String castRole) {
		this.castRole = castRole;
	}

	public String getCastNote() {
		return castNote;
	}

	public void setCastNote(String castNote) {
		this.castNote = castNote;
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

	@Override
	public String toString() {
		// Prints every field, including movieId, castRole and castNote; unset strings show as
		// "null" and unset ints show as 0.
		return "MovieCastInfo [movieId=" + movieId + ", actorId=" + actorId
				+ ", actorName=" + actorName + ", actorGender=" + actorGender
				+ ", actorBirthDate=" + actorBirthDate + ", actorAvatarUrl="
				+ actorAvatarUrl + ", actorOccupation=" + actorOccupation
				+ ", actorDesc=" + actorDesc + ", actorAlias=" + actorAlias
				+ ", actorBirthPlace=" + actorBirthPlace + ", castRole="
				+ castRole + ", castNote=" + castNote + "]";
	}

}
