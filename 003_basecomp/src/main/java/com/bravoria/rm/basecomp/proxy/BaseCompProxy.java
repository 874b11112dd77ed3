package com.bravoria.rm.basecomp.proxy;

/**
 * Client-side facade over the baseline component; callers work through these proxy types so the
 * underlying RPX objects stay hidden behind one implementation.
 */
public interface BaseCompProxy {

  //-------------------------------------------------------------
  //Description: openProject - Open the project.
  //Input: String- path to project.
  //       String- user name.
  //       String- user password.
  //Output: ProxyProject rqs project object
  //-------------------------------------------------------------
   public ProxyProject openProject(String path, String userName,
                              String iPassword) throws Exception;

   //-------------------------------------------------------------
  //Description: getProject - Returns the current ReqPro
  //             project object. This can come from another RM client
  //             It is not necessarily the project object
  //             used to created the object that uses this method
  //             and the proxy object does not open a new project using this.
  //Input: None
  //Output: ProxyProject rqs project object
  //-------------------------------------------------------------
   public ProxyProject getProject();

  //-------------------------------------------------------------
  //Description: creates a baseline
  //Input: ProxyDataDescriptor data descriptor describing baseline properties
  //Output: an exception if baseline not created
  //-------------------------------------------------------------
   public void createBaseline(ProxyDataDescriptor dd) throws Exception;

}
