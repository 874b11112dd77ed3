/*
 * Base for menu and toolbar actions whose enabled state is recomputed on demand. Each constructor
 * registers the instance with ActionEnabler, and checkState sets enablement from the subclass's
 * shouldBeEnabled.
 */
package com.bravoria.rm.basecomp.gui.actions;

import com.bravoria.rm.basecomp.gui.CompareWorkSpace;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;

public abstract class StatefulAction extends Action implements StatefulUIEntity {
  public StatefulAction() {
    ActionEnabler.addEntity(this);
  }

  public StatefulAction(String text, String toolTip, String icon, String mnemonic, String acellerator) {
    super();
    setValues(text, toolTip, icon, mnemonic, acellerator);
    ActionEnabler.addEntity(this);
  }

  public StatefulAction(String action) {
    super();
    // One base name derives every key by suffix, so "NextDifference" also looks up
    // NextDifferenceToolTip, NextDifferenceIcon and NextDifferenceAccelerator.
    setValues(action, action + "ToolTip", action + "Icon", action + "Mnemonic", action + "Accelerator");
    ActionEnabler.addEntity(this);
  }

  public void setValues(String text, String toolTip, String icon, String mnemonic, String acellerator) {
    if (text != null) {
      String acceleration = CompareWorkSpace.getString(acellerator);
      String local_text;
      // The accelerator text follows a tab, which JFace uses to show it beside the label.
      if (acceleration != null)
        local_text = CompareWorkSpace.getString(text) + "\t" + acceleration;
      else
        local_text = CompareWorkSpace.getString(text);
      setText(local_text);
    }

    if (toolTip != null) {
      String local_toolTip = CompareWorkSpace.getString(toolTip);
      setToolTipText(local_toolTip);
    }

    if (icon != null) {
      String local_icon = CompareWorkSpace.getString(icon);
      // An icon is set only when the lookup yields a non-empty value that differs from the key
      // itself; that value is a resource path resolved relative to this class.
      if (local_icon != null && local_icon.length() > 0 && !local_icon.equals(icon)) {
        setImageDescriptor(ImageDescriptor.createFromURL(StatefulAction.class.getResource(local_icon)));
      }
    }
  }

  public void checkState() {
    setEnabled(shouldBeEnabled());
  }

  public abstract boolean shouldBeEnabled();

}
