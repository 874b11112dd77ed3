package com.bravoria.rm.basecomp.gui;

/**
 * Plain holder for the choices made when a baseline is built or compared; every field starts null
 * or false until a setter runs, so callers must handle unset values.
 */
public class BaselineData {

	private String projectLocation = null;

	private String baselineLabel = null;

	private String baselineLocation = null;

	private boolean includeHistory = false;

	private boolean includeDiscussions = false;

	private boolean includeCPT = false;

	/**
	 * Stored and returned as the same array reference, so a caller changing the array changes what
	 * this object holds.
	 */
	private Object[] selectedElements = null;
	
	private String userName = null;
	
	/**
	 * Kept as plain text in memory for as long as this object lives.
	 */
	private String passWord = null;

	public BaselineData() {
		super();
	}

	/**
	 * @param args
	 */
	public static void main(String[] args) {
	}

	/**
	 * @return Returns the cPT.
	 */
	public boolean isIncludeCPT() {
		return this.includeCPT;
	}

	/**
	 * @return Returns the discussions.
	 */
	public boolean isIncludeDiscussions() {
		return this.includeDiscussions;
	}

	/**
	 * @return Returns the history.
	 */
	public boolean isIncludeHistory() {
		return this.includeHistory;
	}

	/**
	 * @return Returns the projectLocation.
	 */
	public String getProjectLocation() {
		return this.projectLocation;
	}

	/**
	 * @return Returns the selectedElements.
	 */
	public Object[] getSelectedElements() {
		return this.selectedElements;
	}

	/**
	 * @param includeCPT
	 */
	public void setIncludeCPT(boolean includeCPT) {
		this.includeCPT = includeCPT;
	}

	/**
	 * @param includeDiscussions
	 */
	public void setIncludeDiscussions(boolean includeDiscussions) {
		this.includeDiscussions = includeDiscussions;
	}

	/**
	 * @param includeHistory
	 */
	public void setIncludeHistory(boolean includeHistory) {
		this.includeHistory = includeHistory;
	}

	/**
	 * @param projectLocation
	 */
	public void setProjectLocation(String projectLocation) {
		this.projectLocation = projectLocation;
	}

	/**
	 * @param selectedElements
	 */
	public void setSelectedElements(Object[] selectedElements) {
		this.selectedElements = selectedElements;
	}

	/**
	 * @return Returns the baselineLabel.
	 */
	public String getBaselineLabel() {
		return baselineLabel;
	}

	/**
	 * @return Returns the baselineLocation.
	 */
	public String getBaselineLocation() {
		return baselineLocation;
	}

	/**
	 * @param baselineLabel
	 */
	public void setBaselineLabel(String baselineLabel) {
		this.baselineLabel = baselineLabel;
	}

	/**
	 * @param baselineLocation
	 */
	public void setBaselineLocation(String baselineLocation) {
		this.baselineLocation = baselineLocation;
	}

	/**
	 * @return Returns the passWord.
	 */
	public String getPassWord() {
		return passWord;
	}
	/**
	 * @return Returns the userName.
	 */
	public String getUserName() {
		return userName;
	}
	/**
	 * @param passWord The passWord to set.
	 */
	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}
	/**
	 * @param userName The userName to set.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}
}
