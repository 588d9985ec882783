/*
 * Holds the fields of one daily task: its kind, icon, description, progress counts, finished flag,
 * reward values and time-left text. The class has no constructor with arguments, so every field
 * starts at its default (0, false or null) until its setter is called. TypeTask tags the kind of
 * task as gift, date or value.
 */
package cn.gardavio.myktv.mvp.bean;

public class TaskEverydayBean {

	/**
	 * Null until setTypeTask is called, so code reading it must handle null.
	 */
	private TypeTask typeTask;

	private int taskicon;
	private String taskDes;
	private int numberCurrent;
	private int numberTotal;
	private boolean isFinished;
    /**
     * Because the field is called getValueTotal, its accessors are getGetValueTotal and
     * setGetValueTotal.
     */
    private int getValueTotal;
	private int experienceValue;
	private int giftIcon;
	private int giftNumber;
	private String dateLeft;


	public int getTaskicon() {
		return taskicon;
	}

	public void setTaskicon(int taskicon) {
		this.taskicon = taskicon;
	}

	public String getTaskDes() {
		return taskDes;
	}

	public void setTaskDes(String taskDes) {
		this.taskDes = taskDes;
	}

	public int getNumberCurrent() {
		return numberCurrent;
	}

	public void setNumberCurrent(int numberCurrent) {
		this.numberCurrent = numberCurrent;
	}

	public int getNumberTotal() {
		return numberTotal;
	}

	public void setNumberTotal(int numberTotal) {
		this.numberTotal = numberTotal;
	}

	public boolean isFinished() {
		return isFinished;
	}

	public void setFinished(boolean finished) {
		isFinished = finished;
	}

	public int getExperienceValue() {
		return experienceValue;
	}

	public void setExperienceValue(int experienceValue) {
		this.experienceValue = experienceValue;
	}

	public int getGiftIcon() {
		return giftIcon;
	}

	public void setGiftIcon(int giftIcon) {
		this.giftIcon = giftIcon;
	}

	public int getGiftNumber() {
		return giftNumber;
	}

	public void setGiftNumber(int giftNumber) {
		this.giftNumber = giftNumber;
	}

	public String getDateLeft() {
		return dateLeft;
	}

	public void setDateLeft(String dateLeft) {
		this.dateLeft = dateLeft;
	}

	public int getGetValueTotal() {
		return getValueTotal;
	}

	public void setGetValueTotal(int getValueTotal) {
		this.getValueTotal = getValueTotal;
	}

	public TypeTask getTypeTask() {
		return typeTask;
	}

	public void setTypeTask(TypeTask typeTask) {
		this.typeTask = typeTask;
	}

	/**
	 * Each constant is built with a string equal to its own name, so getValue() returns the same
	 * text as name() unless setValue has changed it.
	 */
	public enum TypeTask{
		TYPE_GIFT("TYPE_GIFT"),
		TYPE_DATE("TYPE_DATE"),
		TYPE_VALUE("TYPE_VALUE");

		private String mValue;

		TypeTask(String value){
			this.mValue = value;
		}

		public String getValue() {
			return mValue;
		}

		/**
		 * Enum constants exist once per class loader, so a value set here changes what getValue()
		 * returns for that constant everywhere it is read.
		 */
		public void setValue(String value) {
			this.mValue = value;
		}
	}
}
