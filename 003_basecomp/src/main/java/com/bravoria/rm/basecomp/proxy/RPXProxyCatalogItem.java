/*
 * Adapts one CatalogItem to the ProxyCatalogItem interface. Each getter reads the wrapped item,
 * logs the value at INFO and returns it; if the read throws, it returns null, or -1 for the key.
 * With INFO enabled, each getter reads the underlying property twice. After release the reference
 * is null, so every later getter fails inside its try and returns the failure value.
 */
package com.bravoria.rm.basecomp.proxy;

import com.bravoria.rm.basecomp.rpx.CatalogItem;

import java.util.logging.Level;
import java.util.logging.Logger;

public class RPXProxyCatalogItem implements ProxyCatalogItem {

  /**
   * The logger is held per instance, but Logger.getLogger returns the same named logger for each
   * one.
   */
  private Logger logger = Logger.getLogger(RPXProxyCatalogItem.class.getName());
  private CatalogItem rpxCatalogItem;

  public RPXProxyCatalogItem(CatalogItem catalogItem) {
       rpxCatalogItem = catalogItem;
  }
  //release
  public void release() {
       // Only clears this wrapper's reference; nothing is called on the underlying CatalogItem.
       if (rpxCatalogItem != null) {
           rpxCatalogItem = null;
       }
   }
  //the various get properties for the proxy
  public String getName() {
    try {
      if (logger.isLoggable(Level.INFO))
        logger.info("guid: Catalog name is:" + rpxCatalogItem.getName());
      return rpxCatalogItem.getName();
    }
     catch(Exception e) {
          // The return inside the SEVERE check and the one after it both give null, so the result
          // does not depend on the log level.
          if (logger.isLoggable(Level.SEVERE)) {
           logger.log(Level.SEVERE,"guid: Unable to get the Catalog name: " + e);
           return null;
      }
     return null;
    }
  }

  public String getFileDirectory() {
    try {
      if (logger.isLoggable(Level.INFO))
        logger.info("guid: Catalog FileDirectory is:" + rpxCatalogItem.getFileDirectory());
      return rpxCatalogItem.getFileDirectory();
    }
     catch(Exception e) {
          if (logger.isLoggable(Level.SEVERE)) {
           logger.log(Level.SEVERE,"guid: Unable to get the Catalog FileDirectory: " + e);
           return null;
      }
     return null;
    }
  }
  public String getFilename() {
    try {
      if (logger.isLoggable(Level.INFO))
        logger.info("guid: Catalog Filename is:" + rpxCatalogItem.getFilename());
      return rpxCatalogItem.getFilename();
    }
     catch(Exception e) {
          if (logger.isLoggable(Level.SEVERE)) {
           logger.log(Level.SEVERE,"guid: Unable to get the Catalog Filename: " + e);
           return null;
      }
     return null;
    }
 }

  public String getFullPath() {
    try {
      if (logger.isLoggable(Level.INFO))
        logger.info("guid: Catalog FullPath is:" + rpxCatalogItem.getFullPath());
      return rpxCatalogItem.getFullPath();
    }
     catch(Exception e) {
          if (logger.isLoggable(Level.SEVERE)) {
           logger.log(Level.SEVERE,"guid: Unable to get the Catalog FullPath: " + e);
           return null;
      }
     return null;
    }
  }

 public String getProjectKey() {
    try {
      if (logger.isLoggable(Level.INFO))
        logger.info("guid: Catalog ProjectKey is:" + rpxCatalogItem.getProjectKey());
      return rpxCatalogItem.getProjectKey();
    }
     catch(Exception e) {
          if (logger.isLoggable(Level.SEVERE)) {
           logger.log(Level.SEVERE,"guid: Unable to get the Catalog ProjectKey: " + e);
           return null;
      }
     return null;
    }
  }

 public int getKey() {
    try {
      if (logger.isLoggable(Level.INFO))
        logger.info("guid: Catalog Key is:" + rpxCatalogItem.getKey());
      return rpxCatalogItem.getKey();
    }
     catch(Exception e) {
          if (logger.isLoggable(Level.SEVERE)) {
           logger.log(Level.SEVERE,"guid: Unable to get the Catalog Key: " + e);
           // -1 is the failure value, so a stored key of -1 cannot be told apart from a failed
           // read.
           return -1;
      }
     return -1;
    }
  }

}
