/*
 * Groups people into three ActorInfo lists, for directors, actors and actresses. Each list is
 * stored as the given reference, not copied, and is null until set; unlike ActorInfo, this class
 * is not Serializable.
 */
package com.obvanix.trailer.service;

import java.util.List;

public class HottestCasts {
	private List<ActorInfo> directorList;
	private List<ActorInfo> actorList;
	private List<ActorInfo> actressList;
	
	public List<ActorInfo> getDirectorList() {
		return directorList;
	}

	public void setDirectorList(List<ActorInfo> directorList) {
		this.directorList = directorList;
	}

	public List<ActorInfo> getActorList() {
		return actorList;
	}

	public void setActorList(List<ActorInfo> actorList) {
		this.actorList = actorList;
	}

	public List<ActorInfo> getActressList() {
		return actressList;
	}

	public void setActressList(List<ActorInfo> actressList) {
		this.actressList = actressList;
	}

}
