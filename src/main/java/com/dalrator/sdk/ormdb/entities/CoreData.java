/*
 * Wraps one item row as an Item whose three strings are set once in the constructor and only read
 * afterwards. Any of them may be null, because nothing checks them.
 */
package com.dalrator.sdk.ormdb.entities;

public class CoreData {

	/**
	 * An item of a zapp, as the item table holds it.
	 */
	public static class Item {
		private String title;
		private String subtitle;
		private String desc_url;

		public Item(String title, String subtitle, String desc_url) {
			this.title = title;
			this.subtitle = subtitle;
			this.desc_url = desc_url;
		}

		public String getTitle() {
			return title;
		}

		public String getSubtitle() {
			return subtitle;
		}

		public String getDesc_url() {
			return desc_url;
		}
	}
}
