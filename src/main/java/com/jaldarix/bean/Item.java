package com.jaldarix.bean;

import java.io.Serializable;

/**
 * One fable: its name and the track's url relative to the media prefix.
 */
public class Item implements Serializable {
	/**
	 * Both fields are Strings, so an ArrayList of Items can go in an Intent extra.
	 */
	private String name;
	private String url;

	public Item(String name, String url) {
		this.name = name;
		this.url = url;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
