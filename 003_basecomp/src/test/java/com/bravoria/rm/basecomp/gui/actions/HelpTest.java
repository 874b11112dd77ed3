package com.bravoria.rm.basecomp.gui.actions;

import static org.junit.Assert.assertEquals;

import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.wizard.WizardRun;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.swt.custom.StyledText;
import org.junit.Test;

import stubs.comhost.Host;

/**
 * Help > Help Contents and F1: the COM host opens its help for the window's handle, at the
 * topic of the place F1 was pressed; the stand-in records each call.
 */
public class HelpTest
{
	@Test
	public void helpContentsAndF1OpenTheHostsHelpAtTheirTopics() throws Exception
	{
		final List<String> expected = new ArrayList<String>();
		// The count is taken before the window opens, so calls recorded by earlier tests are left
		// out.
		int before = Host.recorded().size();
		CompareWindow.run(compare -> {
			// The handle is cast to int because the recorded call prints it that way.
			int main = (int) compare.getShell().handle;
			CompareWindow.choose(compare, 3, "Help Contents");
			expected.add("openHelp(" + main + ", 0)");
			// F1 in the welcome text
			WizardRun.help(CompareWindow.widgets(compare.getShell(), StyledText.class).get(0));
			// F1 in the welcome text uses the main window's handle but a different topic from Help
			// Contents.
			expected.add("openHelp(" + main + ", 414)");
			WizardRun.open(compare, dialog -> {
				WizardRun.help(WizardRun.page(dialog).getControl());
				// F1 inside the wizard sends the dialog's own shell handle, not the main window's.
				expected.add("openHelp(" + (int) dialog.getShell().handle + ", 425)");
			});
		});
		// each wizard page adds its own help listener, so F1 may ask more than once
		assertEquals(expected, new ArrayList<String>(new LinkedHashSet<String>(WizardRun.recordedSince(before))));
	}
}
