package com.obvanix.trailer.database;

import java.util.List;

/**
 * The local search history that MovieDB keeps as JSON, newest key first.
 */
public class SearchKeys {

	private List<String> keys;

	public List<String> getKeys() {
		return keys;
	}

	public void setKeys(List<String> keys) {
		this.keys = keys;
	}
}
