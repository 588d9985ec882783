/*
 * Holds an int image, an int number and a double flag for one sign-in gift, plus a selection flag
 * that the constructor does not take.
 */
package cn.gardavio.myktv.mvp.bean;

public class SignInGiftBean {
	private int iconImg;
	private int iconNumber;
	private boolean isDouble;
	/**
	 * Starts false on every new instance; only setSelected changes it.
	 */
	private boolean isSelected;

	public SignInGiftBean(int iconImg, int iconNumber, boolean isDouble) {
		this.iconImg = iconImg;
		this.iconNumber = iconNumber;
		this.isDouble = isDouble;
	}

	public int getIconImg() {
		return iconImg;
	}

	public void setIconImg(int iconImg) {
		this.iconImg = iconImg;
	}

	public int getIconNumber() {
		return iconNumber;
	}

	public void setIconNumber(int iconNumber) {
		this.iconNumber = iconNumber;
	}

	public boolean isDouble() {
		return isDouble;
	}

	/**
	 * Named setDouble because isDouble() is the getter; the boolean is stored in isDouble.
	 */
	public void setDouble(boolean aDouble) {
		isDouble = aDouble;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean selected) {
		isSelected = selected;
	}
}
