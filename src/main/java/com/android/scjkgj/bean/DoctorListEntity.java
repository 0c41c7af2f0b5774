/*
 * Describes one doctor list entry by id, content, spirit and postedTime, with getters, setters and
 * a toString.
 */
package com.android.scjkgj.bean;

public class DoctorListEntity extends BaseEntity {
	private String content;
	private int id;
	private String spirit;
	/**
	 * Kept as a string and not parsed.
	 */
	private String postedTime;

	public String getContent() {
		return content;
	}

	public int getId() {
		return id;
	}

	public String getPostedTime() {
		return postedTime;
	}

	public String getSpirit() {
		return spirit;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPostedTime(String postedTime) {
		this.postedTime = postedTime;
	}

	public void setSpirit(String spirit) {
		this.spirit = spirit;
	}

	/**
	 * Prints all four fields, quoting the text ones; a null field prints as null.
	 */
	@Override
	public String toString() {
		return "DoctorListEntity{" +
				"content='" + content + '\'' +
				", id=" + id +
				", spirit='" + spirit + '\'' +
				", postedTime='" + postedTime + '\'' +
				'}';
	}
}
