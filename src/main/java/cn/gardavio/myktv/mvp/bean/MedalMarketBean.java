/*
 * Holds an int icon, a day count and a score for one medal entry. It has no constructor with
 * arguments, so all three start at 0 until set.
 */
package cn.gardavio.myktv.mvp.bean;

public class MedalMarketBean {
	private int medalIcon;
	private int days;
	private int scores;

	public int getMedalIcon() {
		return medalIcon;
	}

	public void setMedalIcon(int medalIcon) {
		this.medalIcon = medalIcon;
	}

	public int getDays() {
		return days;
	}

	public void setDays(int days) {
		this.days = days;
	}

	public int getScores() {
		return scores;
	}

	public void setScores(int scores) {
		this.scores = scores;
	}
}
