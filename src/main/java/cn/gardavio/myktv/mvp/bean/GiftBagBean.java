/*
 * Pairs an int gift value with a flag saying whether it has been obtained; both are set by the
 * constructor and can be changed afterwards.
 */
package cn.gardavio.myktv.mvp.bean;

public class GiftBagBean {
	private int bagGift;


	/**
	 * Exposed as isGeted() and setGeted(boolean).
	 */
	private boolean isGeted;


	public GiftBagBean(int bagGift, boolean isGeted) {
		this.bagGift = bagGift;
		this.isGeted = isGeted;
	}

	public int getBagGift() {
		return bagGift;
	}

	public void setBagGift(int bagGift) {
		this.bagGift = bagGift;
	}

	public boolean isGeted() {
		return isGeted;
	}

	public void setGeted(boolean geted) {
		isGeted = geted;
	}
}
