package com.bravoria.rm.basecomp.compare;

import java.util.ArrayList;
import java.util.List;

/**
 * This class defines the data structure for a single discussion entry
 * for RequisitePro projects.
 */

public class CRDiscussion {
	private String a_sDiscID;
	private String a_sSubject;
	private String a_sDescription;
	private String a_sAuthorID;
	private String a_sAuthorName;
	private String a_sDate;
	private StringWithModFlag a_sStatus;
	private StringWithModFlag a_sPriority;
	private StringWithModFlag a_sRestricted;
	private String a_sRootID;
	private String a_sParentID;
	private StringWithModFlag a_sHasRepply;
	
	/**
	 * Every list is created empty, so its getter never returns null.
	 */
	private List a_oDiscUsers = new ArrayList();
	private List a_oDiscRead = new ArrayList();
	private List a_oDiscGroups = new ArrayList();
	/**
	 * Created with initial capacity 1, on the assumption of few requirements. This does not cap
	 * the size.
	 */
	private List a_oDiscReqs = new ArrayList(1);
	/**
	 * Replies are CRDiscussion objects too, so a discussion can nest into a tree.
	 */
	private List a_oReplies = new ArrayList();
	
	/**
	 * These public flags are set directly by callers and are never read or updated within this
	 * class.
	 */
	public boolean bUsersModified;
	public boolean bGroupsModified;
	public boolean bReadUsersModified;
	public boolean bRepliesModified;
	public boolean bReqsModified;

	/**
	 * Starts at 0 until set. It marks the whole comment as inserted or deleted.
	 */
	private int m_iModEnumFlag;
	
	
	/**
	 * Get the DiscussionID.
	 * @return the DiscussionID
	 */
	public String getDiscID() {
		return this.a_sDiscID;
	}


	/**
	 * Get the Subject.
	 * @return the Subject
	 */
	public String getSubject() {
		return this.a_sSubject;
	}


	/**
	 * Get the Description.
	 * @return the Description
	 */
	public String getDescription() {
		return this.a_sDescription;
	}


	/**
	 * Get the AuthorID.
	 * @return the UserID
	 */
	public String getAuthorID() {
		return this.a_sAuthorID;
	}


	/**
	 * Get the AuthorName.
	 * @return the UserName
	 */
	public String getAuthorName() {
		return this.a_sAuthorName;
	}


	/**
	 * Get the Date.
	 * @return the Date
	 */
	public String getDate() {
		return this.a_sDate;
	}


	/**
	 * Get the Discussion Status.
	 * @return the Status
	 */
	public StringWithModFlag getStatus() {
		return this.a_sStatus;
	}


	/**
	 * Get the Discussion Priority.
	 * @return the Priority
	 */
	public StringWithModFlag getPriority() {
		return this.a_sPriority;
	}


	/**
	 * Get the Discussion Restricted setting.
	 * @return the Restricted
	 */
	public StringWithModFlag getRestricted() {
		return this.a_sRestricted;
	}


	/**
	 * Get the Discussion Root parent ID.
	 * @return the RootID value
	 */
	public String getRootID() {
		return this.a_sRootID;
	}


	/**
	 * Get the Discussion ParentID.
	 * @return the ParentID
	 */
	public String getParentID() {
		return this.a_sParentID;
	}

	/**
	 * Get the Discussion HasReply setting.
	 * @return the HasReply setting
	 */
	public StringWithModFlag getHasRepply() {
		return this.a_sHasRepply;
	}


	/**
	 * Get the list of DiscUsers.
	 * @return the DiscUsers
	 */
	public List getDiscUsers() {
		// Returns the live list. Changes made through it change this discussion.
		return this.a_oDiscUsers;
	}


	/**
	 * Get the list of DiscRead.
	 * @return the DiscRead
	 */
	public List getDiscRead() {
		// Returns the live list of readers, holding CRDiscUser entries.
		return this.a_oDiscRead;
	}


	/**
	 * Get the list of DiscGroups.
	 * @return the DiscGroups
	 */
	public List getDiscGroups() {
		return this.a_oDiscGroups;
	}


	/**
	 * Get the list of DiscReqs.
	 * @return the DiscReqs
	 */
	public List getDiscReqs() {
		// Returns the live list, which never contains null.
		return this.a_oDiscReqs;
	}


	/**
	 * Get the list of DiscReplies.
	 * @return the DiscReplies
	 */
	public List getDiscReplies(){
		// Returns the live list of nested replies.
		return this.a_oReplies;
	}


	/**
	 * Get ModFlagEnum.
	 * @return the ModFlagEnum
	 */
	public int getModEnumFlag() {
		return this.m_iModEnumFlag;
	}


	/**
	 * Set the discussion ID.
	 */
	public void setDiscID(java.lang.String sDiscID) {
		this.a_sDiscID = sDiscID;
	}

	/**
	 * Set the discussion Subject.
	 */
	public void setSubject(java.lang.String sSubject) {
		this.a_sSubject = sSubject;
	}

	/**
	 * Set the discussion Description.
	 */
	public void setDescription(java.lang.String sDescription) {
		this.a_sDescription = sDescription;
	}

	/**
	 * Set the discussion AuthorID.
	 */
	public void setAuthorID(java.lang.String sAuthorID) {
		this.a_sAuthorID = sAuthorID;
	}

	/**
	 * Set the discussion AuthorName.
	 */
	public void setAuthorName(java.lang.String sAuthorName) {
		this.a_sAuthorName = sAuthorName;
	}

	/**
	 * Set the discussion Date.
	 */
	public void setDate(java.lang.String sDate) {
		this.a_sDate = sDate;
	}

	/**
	 * Set the discussion Status.
	 */
	public void setStatus(StringWithModFlag iStatus) {
		this.a_sStatus = iStatus;
	}

	/**
	 * Set the discussion Priority.
	 */
	public void setPriority(StringWithModFlag iPriority) {
		this.a_sPriority = iPriority;
	}

	/**
	 * Set the discussion Restricted setting.
	 */
	public void setRestricted(StringWithModFlag iRestricted) {
		this.a_sRestricted = iRestricted;
	}

	/**
	 * Set the discussion ParentID.
	 */
	public void setParentID(java.lang.String sParentID) {
		this.a_sParentID = sParentID;
	}

	/**
	 * Set the discussion RootID.
	 */
	public void setRootID(java.lang.String sRootID) {
		this.a_sRootID = sRootID;
	}

	/**
	 * Set the discussion HasRepply setting.
	 */
	public void setHasRepply(StringWithModFlag iHasReply) {
		this.a_sHasRepply = iHasReply;
	}


	/**
	 * Add a CRDiscUser to the list of a_oDiscUsers.
	 * 
	 * @param oCRDiscUser - the user to add
	 */
	public void addDiscUser(CRDiscUser oCRDiscUser){
		// Accepts null and duplicates, unlike addDiscReq.
		this.a_oDiscUsers.add(oCRDiscUser);
	}


	/**
	 * Add a CRDiscGroup to the list of a_oDiscGroups.
	 * 
	 * @param oCRDiscGroup - the group to add
	 */
	public void addDiscGroup(CRDiscGroup oCRDiscGroup){
		this.a_oDiscGroups.add(oCRDiscGroup);
	}


	/**
	 * Add a CRDiscReq to the list of a_oDiscReqs.
	 * 
	 * @param oCRDiscReq - the requirement to add
	 */
	public void addDiscReq(CRDiscReq oCRDiscReq){
		// Null is skipped so that the requirement list never holds null entries. Duplicates are
		// still added.
		if(oCRDiscReq != null)
			this.a_oDiscReqs.add(oCRDiscReq);
	}


	/**
	 * Add a CRDiscUser to the list of a_oDiscRead.
	 * 
	 * @param oCRDiscUser - the user to add
	 */
	public void addDiscRead(CRDiscUser oCRDiscUser){
		// Goes into the readers list, not the participants list. Null is not filtered.
		this.a_oDiscRead.add(oCRDiscUser);
	}


	/**
	 * Add a CRDiscussion to the list of a_oReplies.
	 * 
	 * @param oCRDiscussion - the Discussion comment to add
	 */
	public void addDiscReply(CRDiscussion oCRDiscussion){
		// Null is not filtered. A discussion added as its own reply would create a cycle.
		this.a_oReplies.add(oCRDiscussion);
	}


	/**
	 * Set the Discussion Modification enumeration.
	 * This can be used to indicate that this comment has been
	 * inserted/deleted (not modified).
	 * @param iModEnumFlag - the enumeration for this comment
	 */
	public void setModEnumFlag(int iModEnumFlag){
		this.m_iModEnumFlag = iModEnumFlag;
	}

}
