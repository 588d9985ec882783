/*
 * Pairs an int icon with a task text, both set by the constructor and changeable through setters.
 */
package cn.gardavio.myktv.mvp.bean;

public class HouseSangMoreTaskBean {
	private int icon;
	private String task;


	public HouseSangMoreTaskBean(int icon, String task) {
		this.icon = icon;
		this.task = task;
	}

	public int getIcon() {
		return icon;
	}

	public void setIcon(int icon) {
		this.icon = icon;
	}

	public String getTask() {
		return task;
	}

	public void setTask(String task) {
		this.task = task;
	}

}
