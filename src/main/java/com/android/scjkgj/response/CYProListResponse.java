/*
 * Models one entry of a problem list: a Problem with its status, price, flags and timestamps, and
 * the Doctor attached to it. Each is a nested class with getters only. Like CYProDetailRes, this
 * class extends nothing and never assigns its own fields. Its getters therefore return null, or 0
 * for price and star, when nothing has filled them.
 */
package com.android.scjkgj.response;

public class CYProListResponse {
	private Problem problem;
	private Doctor doctor;
	
	public Problem getProblem() {
		return problem;
	}
	
	public Doctor getDoctor() {
		return doctor;
	}
	
	public class Problem{
		private String id;
		private String status;
		/**
		 * Primitive int, so an absent price reads as 0 and cannot be told apart from a real zero.
		 */
		private int price;
		/**
		 * This is a boxed Boolean, as are is_viewed, has_answer and need_assess, so each can be
		 * null. Unboxing null into a boolean, as in if (p.isTo_doc()), throws a
		 * NullPointerException.
		 */
		private Boolean to_doc;
		private String title;
		private String ask;
		private Boolean is_viewed;
		private Boolean has_answer;
		private Boolean need_assess;
		private String clinic_no;
		private String clinic_name;
		/**
		 * A boxed Long, so an absent time is null. The same moment may also arrive as text in
		 * created_time, and this class does nothing to keep the two in step.
		 */
		private Long created_time_ms;
		private String created_time;
		private int star;
		
		
		
		public String getId() {
			return id;
		}
		
		
		public String getStatus() {
			return status;
		}
		public int getPrice() {
			return price;
		}
		public Boolean isTo_doc() {
			return to_doc;
		}
		public String getTitle() {
			return title;
		}
		public String getAsk() {
			return ask;
		}
		public String getClinic_no() {
			return clinic_no;
		}
		public String getClinic_name() {
			return clinic_name;
		}
		public Boolean is_viewed() {
			return is_viewed;
		}
		public Boolean isHas_answer() {
			return has_answer;
		}
		public Boolean isNeed_assess() {
			return need_assess;
		}
		
		
		public Long getCreated_time_ms() {
			return created_time_ms;
		}
		public String getCreated_time() {
			return created_time;
		}
		public int getStar() {
			return star;
		}
		
		
	}
	
	/**
	 * Mirrors the Doctor of CYProDetailRes field for field, but it is a separate type, so an
	 * instance of one cannot be passed where the other is expected.
	 */
	public class Doctor{
		private String name;
		private String id;
		private String level_title;
		private String clinic;
		private String hospital;
		private String image;
		
		private String title;
		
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

}
