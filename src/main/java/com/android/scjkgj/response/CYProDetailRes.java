/*
 * Models the detail of one problem as three parts: the Problem itself, an ordered list of Content
 * entries and the answering Doctor. Each part is a nested class that offers only getters. Unlike
 * most responses in this package, this class extends nothing, and it never assigns any field
 * itself. As a result, every getter returns null, or 0 for the int fields, unless something
 * outside this class fills them. The Audio, Image, Text and Patient classes only declare fields.
 */
package com.android.scjkgj.response;

import java.util.List;

public class CYProDetailRes {
	private Problem problem;
	/**
	 * Null rather than empty when unset, so a caller must check for null before iterating the
	 * content list.
	 */
	private List<Content> content ;
	private Doctor doctor;
	
	
	public Problem getProblem() {
		return problem;
	}
	
	public List<Content> getContent() {
		return content;
	}
	
	public Doctor getDoctor() {
		return doctor;
	}
	
	
	public class Problem{
		private String id;
		private String ask;
		private String clinic_no;
		/**
		 * Primitive int, so a missing star value reads as 0 rather than null.
		 */
		private int star;
		
		
		
		public String getId() {
			return id;
		}
		public String getAsk() {
			return ask;
		}
		public String getClinic_no() {
			return clinic_no;
		}
		public int getStar() {
			return star;
		}
		
	}
	
	public class Content{
		private String type;
		/**
		 * Held as text here, while CYProListResponse keeps a time of the same name as a Long, so
		 * numeric comparison needs parsing first.
		 */
		private String created_time_ms;
		/**
		 * The id is an int here, while the Problem and Doctor ids are Strings; a missing value
		 * reads as 0.
		 */
		private int id;
		private String content;
		
		
		public int getId() {
			return id;
		}
		public String getCreated_time_ms() {
			return created_time_ms;
		}
		public String getType() {
			return type;
		}
		public String getContent() {
			return content;
		}
	}
	
	public class Doctor{
		private String name;
		private String title;
		private String id;
		private String level_title;
		private String clinic;
		private String hospital;
		private String image;
		
		
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getImage() {
			return image;
		}
		public String getTitle() {
			return title;
		}
		public String getLevel_title() {
			return level_title;
		}
		public String getClinic() {
			return clinic;
		}
		
		public String getHospital() {
			return hospital;
		}
		
	}
	
	public class Audio{
		private String type;
		private String file;
	}
	
	public class Image{
		private String type;
		private String file;
	}
	
	public class Text{
		private String type;
		private String text;
	}
	
	public class Patient{
		private String age;
		private String sex;
		private String type;
	}

}
