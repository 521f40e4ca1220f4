/*
 * Holds one asset file name for a grid cell, read and written through getimg and setimg.
 */
package com.dordevik.modelrambutpria;

public class List_Item {
	
	String img;

	
	public List_Item(String img) {
		super();
		this.img = img;
	}

	public List_Item() {
		
		
	}
	
	public String getimg() {
		return img;
	}

	public void setimg(String img) {
		this.img = img;
	}

}
