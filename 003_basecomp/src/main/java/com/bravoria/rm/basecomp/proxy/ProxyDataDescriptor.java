package com.bravoria.rm.basecomp.proxy;

/**
 * Settings for one baseline request, passed to createBaseline. Each property is a get/set pair
 * that shares one name and differs only by argument.
 */
public interface ProxyDataDescriptor {

  //the various set and get methods
  public boolean history();
  public void history(boolean isHistory);
  public boolean discussion();
  public void discussion(boolean isDiscussion);
  public boolean traceability();
  public void traceability(boolean isTraceability);
  public boolean cpt();
  public void cpt(boolean iCpt);

  public String label();
  public void label(String iLabel);
  public String location();
  public void location(String iLocation);
  public String description();
  public void description(String iDescription);
  public String elementGUID();
  public void elementGUID(String iGUID);
  public String elementName();
  public void elementName(String iName);
  public int elementKey();
  public void elementKey(int iKey);
  public int elementType();
  /**
   * Takes an EnumProxyElementType code, from 0 to 3.
   */
  public void elementType(int iType);
  public String userName();
  public void userName(String iUserName);
  public String userPassword();
  public void userPassword(String iPassword);
  public String projectFilePath();
  public void projectFilePath(String iFilePath);
  //--------------------------------------------------------------
  //Description the various set and get methods
  //  label - label for the baseline
  //  description - description for the baseline
  //  projectFilePath - full path to the ReqPro project
  //  elementKey - key for the element to baseline
  //  elementGUID - guid for the element to baseline
  //  elementType - type for the element to baseline
  //  enumeration 0 = rpDocument
  //            1 = rpView
  //            2 = rpPackage
  //            3 = rpProject
  //  elementName - name of the element to baseline
  //  Other boolean properties history, discussion, traceability, cpt
  //--------------------------------------------------------------
   //the project param
   public ProxyProject project();
   /**
    * The project whose element is baselined; set this before passing the descriptor to
    * createBaseline.
    */
   public void project(ProxyProject project);

}
