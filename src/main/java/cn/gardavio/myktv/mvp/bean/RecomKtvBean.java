/*
 * Holds an int icon plus optional song and star text for one recommended entry.
 */
package cn.gardavio.myktv.mvp.bean;

public class RecomKtvBean {
	private int ivIcon;
	private String song;
	private String star;

	/**
	 * Icon-only form: song and star stay null until set.
	 */
	public RecomKtvBean(int ivIcon) {
		this.ivIcon = ivIcon;
	}

	public RecomKtvBean(int ivIcon, String song, String star) {
		this.ivIcon = ivIcon;
		this.song = song;
		this.star = star;
	}

	public int getIvIcon() {
		return ivIcon;
	}

	public void setIvIcon(int ivIcon) {
		this.ivIcon = ivIcon;
	}

	public String getSong() {
		return song;
	}

	public void setSong(String song) {
		this.song = song;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}
}
