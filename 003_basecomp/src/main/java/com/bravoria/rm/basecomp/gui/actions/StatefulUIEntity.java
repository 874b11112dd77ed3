/*
 * Contract for UI items that recompute their own state when asked.
 */
package com.bravoria.rm.basecomp.gui.actions;

public interface StatefulUIEntity {
  public abstract void checkState();
}
