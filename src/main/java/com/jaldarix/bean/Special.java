package com.jaldarix.bean;

import java.util.ArrayList;

/**
 * A group of fables; img is relative to the media prefix.
 */
public class Special {
	private String name;
	private String img;
	private String remark;
	private ArrayList<Item> items;

	public Special(String name, String img, String remark, ArrayList<Item> items) {
		this.name = name;
		this.img = img;
		this.remark = remark;
		// The list is kept, not copied: changes made by its builder or through getItems change
		// this special's fables.
		this.items = items;
	}

	public String getName() {
		return name;
	}

	public String getImg() {
		return img;
	}

	public String getRemark() {
		return remark;
	}

	public ArrayList<Item> getItems() {
		return items;
	}
}
