/*
 * Shows a given wizard in a standard JFace wizard dialog under the given parent shell, adding no
 * behaviour of its own.
 */
package com.bravoria.rm.basecomp.gui.wizard;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Wizard dialog hosting the make baseline wizard.
 *
 */
public class MakeBaselineWizardDialog extends WizardDialog {

	public MakeBaselineWizardDialog(
		Shell parentShell,
		IWizard newWizard) {
		super(parentShell, newWizard);
	}

	public static void main(String[] args) {
		


	}

}
