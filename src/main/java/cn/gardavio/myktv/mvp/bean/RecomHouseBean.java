/*
 * Holds an int icon, city, name and hit text for one recommended house entry, filled by one of two
 * constructors.
 */
package cn.gardavio.myktv.mvp.bean;

public class RecomHouseBean {
	private int ivIcon;
	private String city;
	private String houseName;
	/**
	 * Hits are kept as a String, so any arithmetic needs parsing first.
	 */
	private String houseHits;

	/**
	 * Short form for icon-only entries: city and houseName stay null until their setters run.
	 */
	public RecomHouseBean(int ivIcon, String houseHits) {
		this.ivIcon = ivIcon;
		this.houseHits = houseHits;
	}

	public RecomHouseBean(int ivIcon, String city, String houseName, String houseHits) {
		this.ivIcon = ivIcon;
		this.city = city;
		this.houseName = houseName;
		this.houseHits = houseHits;
	}


	public int getIvIcon() {
		return ivIcon;
	}

	public void setIvIcon(int ivIcon) {
		this.ivIcon = ivIcon;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getHouseName() {
		return houseName;
	}

	public void setHouseName(String houseName) {
		this.houseName = houseName;
	}

	public String getHouseHits() {
		return houseHits;
	}

	public void setHouseHits(String houseHits) {
		this.houseHits = houseHits;
	}
}
