package com.bravoria.rm.basecomp.gui.actions;

import static org.junit.Assert.assertEquals;

import com.bravoria.rm.basecomp.gui.CompareWindow;
import com.bravoria.rm.basecomp.gui.CompareWorkSpace;
import com.bravoria.rm.basecomp.gui.wizard.WizardRun;

import java.util.Arrays;

import org.junit.Test;

import stubs.comhost.Host;

/**
 * File > Create Project from Baseline: the COM host does the whole job on its side, so the
 * stand-in's record shows it was asked, with no arguments.
 */
public class CreateProjectActionTest
{
	@Test
	public void fileCreateProjectAsksTheHost() throws Exception
	{
		// Host.recorded() keeps growing over the whole run, so only the calls after this count
		// belong to this test.
		int before = Host.recorded().size();
		// SWT menu texts mark the mnemonic with "&", so the bundle string is stripped of it before
		// it is matched.
		CompareWindow.run(compare -> CompareWindow.choose(compare, 0,
				CompareWorkSpace.getString("CreateProject").replace("&", "")));
		// The expected call takes no arguments.
		assertEquals(Arrays.asList("createProjectFromBaseLine()"), WizardRun.recordedSince(before));
	}
}
