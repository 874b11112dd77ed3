/*
 * Runs each job of the compare window against the real window and the test baselines bl1 and bl2,
 * through the CompareWindow helpers. Each test opens the trees through openCompareTree and finds
 * nodes by GUID or text. It expands them with expandPath, which makes the trees read children that
 * are loaded lazily, and it drives the menus, toolbar and popup by sending SWT events. The
 * assertions check node flags, which nodes exist, and expansion and selection, so they depend on
 * the contents of the test baselines.
 */
package com.bravoria.rm.basecomp.gui;

import static com.bravoria.rm.basecomp.gui.CompareWindow.BL1;
import static com.bravoria.rm.basecomp.gui.CompareWindow.BL2;
import static com.bravoria.rm.basecomp.gui.CompareWindow.choose;
import static com.bravoria.rm.basecomp.gui.CompareWindow.find;
import static com.bravoria.rm.basecomp.gui.CompareWindow.path;
import static com.bravoria.rm.basecomp.gui.CompareWindow.root;
import static com.bravoria.rm.basecomp.gui.CompareWindow.trees;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bravoria.rm.basecomp.gui.compare.CompareTree;
import com.bravoria.rm.basecomp.gui.compare.RMNode;
import com.bravoria.rm.controls.tree.Tree;

import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

import org.eclipse.swt.SWT;
import java.awt.Rectangle;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.ToolBar;
import org.junit.Test;

/**
 * One test per job of the compare window, run on the real window: Compare Baselines (as its dialog
 * opens the tree), View Baseline, the Navigate menu and toolbar, View > Expand All / Collapse All
 * and the tree's popup menu.
 */
public class CompareJobsTest
{
	@Test
	public void compareBaselinesShowsBothSidesWithDifferencesFlaggedAndExpandsLazily() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare)
			{
				// Opens the two trees directly, as the Compare Baselines dialog does once its
				// checks pass.
				compare.openCompareTree(BL1, BL2);
				// trees returns the trees in widget order, left then right.
				Tree[] trees = trees(compare);
				RMNode left = root(trees[0]), right = root(trees[1]);
				assertEquals("BL1", left.getUserObject());
				assertEquals("BL2", right.getUserObject());
				assertTrue(compare.getActiveCompareTree().getHasDifferences());
				// deleted and inserted documents, views and packages are flagged at once
				assertEquals(3, find(left, "{DOC-0002}").getModFlag());
				assertEquals(2, find(left, "{DOC-0003}").getModFlag());
				assertEquals(3, find(left, "{VIEW-0002}").getModFlag());
				assertEquals(2, find(left, "{VIEW-0003}").getModFlag());
				assertEquals(3, find(left, "{PKG-0006}").getModFlag());
				assertEquals(2, find(left, "{PKG-0005}").getModFlag());
				// child packages are listed under their parent only
				assertNull(find(left, "{PKG-0002}"));

				// a changed document is read from both baselines when it first expands
				RMNode vision = find(left, "{DOC-0001}");
				// A changed document holds no children until it first expands; expandPath reads
				// them and sets the populated flag.
				assertFalse(vision.getIsExpandDataPopulated());
				trees[0].expandPath(path(vision));
				assertTrue(vision.getIsExpandDataPopulated());
				assertEquals(6, vision.getModFlag());
				// FEAT1 and FEAT2 carry the same flags, 6 and 3, as in the comparator's own test
				// of this document.
				assertEquals(6, find(vision, "FEAT1").getModFlag());
				assertEquals(3, find(vision, "FEAT2").getModFlag());
				// an inserted node shows its text on the right only
				RMNode rightVision = find(right, "{DOC-0001}");
				// Expanding the left node also fills its twin on the right, so both sides list the
				// same rows.
				assertEquals("the right side expands with the left", vision.getChildCount(), rightVision.getChildCount());
				assertEquals(2, find(rightVision, "FEAT3").getModFlag());
				// package GUIDs show as names (PackageList.XML), external projects as their prefix
				// (ExternalProjects.XML)
				assertNotNull(find(vision, "Package = Requirements"));
				assertNotNull(find(vision, "External project = SUP"));

				// a package shows its child packages, which expand in turn from their own files
				RMNode pkg = find(left, "{PKG-0001}");
				// Expanding the package reads its child packages and views into the tree.
				trees[0].expandPath(path(pkg));
				RMNode subA = find(pkg, "{PKG-0002}");
				// Sub B is new in bl2, so it is looked up in the right tree, where inserted nodes
				// show their text.
				assertEquals(2, find(find(right, "{PKG-0001}"), "Sub B").getModFlag());
				assertNotNull("unchanged view shown", find(pkg, "Features"));
				// The child package expands in turn, from its own file, one level further down.
				trees[0].expandPath(path(subA));
				assertEquals(3, find(subA, "{PKG-0003}").getModFlag());
				assertNotNull("unchanged requirement shown", find(subA, "PA1"));
			}
		});
	}

	@Test
	public void differencesOnlyHidesWhatDidNotChange() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare)
			{
				// the dialog's check box sets this before the tree opens
				compare.setShowDiffOnly(true);
				// Must be set before openCompareTree, because the trees are built with the filter
				// in place.
				compare.openCompareTree(BL1, BL2);
				Tree left = trees(compare)[0];
				RMNode pkg = find(root(left), "{PKG-0001}");
				left.expandPath(path(pkg));
				// The unchanged Features view is left out, while Open items in the same package
				// stays on the right.
				assertNull(find(pkg, "Features"));
				assertNotNull(find(find(root(trees(compare)[1]), "{PKG-0001}"), "Open items"));
				RMNode subA = find(pkg, "{PKG-0002}");
				left.expandPath(path(subA));
				// Inside Sub A, the unchanged PA1 is hidden but the flagged {PKG-0003} is kept.
				assertNull(find(subA, "PA1"));
				assertNotNull(find(subA, "{PKG-0003}"));
			}
		});
	}

	@Test
	public void viewBaselineShowsOneBaselineOnBothSidesWithoutDifferences() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare)
			{
				// as the View button of ViewBaselineDialog does
				compare.setviewBaselineOnly(true);
				// The filter is cleared so that view mode shows every node, as the dialog's View
				// button does.
				compare.setShowDiffOnly(false);
				// The same folder on both sides gives a compare in which nothing changed.
				compare.openCompareTree(BL2, BL2);
				Tree[] trees = trees(compare);
				RMNode left = root(trees[0]);
				assertEquals("BL2", left.getUserObject());
				assertEquals("BL2", root(trees[1]).getUserObject());
				RMNode vision = find(left, "{DOC-0001}");
				trees[0].expandPath(path(vision));
				// Viewing bl2 on its own, FEAT1 carries flag 0, FEAT3 exists and FEAT2 does not.
				assertEquals(0, find(vision, "FEAT1").getModFlag());
				assertNotNull(find(vision, "FEAT3"));
				assertNull(find(vision, "FEAT2"));
				assertFalse(compare.getActiveCompareTree().getHasDifferences());
			}
		});
	}

	@Test
	public void navigateMenuAndToolbarStepThroughTheDifferences() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare)
			{
				compare.openCompareTree(BL1, BL2);
				CompareTree tree = compare.getActiveCompareTree();
				Tree left = trees(compare)[0];
				// DOC-0001 is expanded first, so that its requirements are among the differences
				// the tree collects for navigation.
				left.expandPath(path(find(root(left), "{DOC-0001}")));
				// The expected visiting order is the nav collection's lists joined in the map's
				// iteration order.
				List<TreePath> order = new ArrayList<TreePath>();
				for (Object paths : tree.getNavCollection().values())
					order.addAll((List<TreePath>) paths);

				// Menu 1 of the menu bar is Navigate; choose waits until the action enabler turns
				// the item on.
				choose(compare, 1, "First Difference");
				assertEquals(order.get(0), left.getSelectionPath());
				List<TreePath> visited = new ArrayList<TreePath>();
				visited.add(left.getSelectionPath());
				ToolBar toolBar = toolBar(compare);
				// With n collected paths, the n - 1 Next clicks after First must visit each path
				// once, in order.
				for (int i = 1; i < order.size(); i++)
				{
					// Next from the toolbar, as a click on its item
					CompareWindow.click(toolBar.getItem(3));
					visited.add(left.getSelectionPath());
				}
				assertEquals(order, visited);
				assertTrue(visited.contains(path(find(root(left), "{DOC-0002}"))));
				assertTrue(visited.contains(path(find(root(left), "FEAT2"))));

				// Last Difference goes to the final path, and Previous goes to the one before it.
				choose(compare, 1, "First Difference");
				choose(compare, 1, "Last Difference");
				assertEquals(order.get(order.size() - 1), left.getSelectionPath());
				choose(compare, 1, "Previous Difference");
				assertEquals(order.get(order.size() - 2), left.getSelectionPath());
				// Selecting the root, which is no difference, shows that Current Difference
				// returns to the difference last navigated to and does not read the selection.
				left.setSelectionPath(path(root(left)));
				choose(compare, 1, "Current Difference");
				assertEquals(order.get(order.size() - 2), left.getSelectionPath());
			}
		});
	}

	@Test
	public void expandAllAndCollapseAllActOnTheSelectedNode() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare)
			{
				compare.openCompareTree(BL1, BL2);
				Tree left = trees(compare)[0];
				RMNode vision = find(root(left), "{DOC-0001}");
				// Expand All and Collapse All act on the selected node, here DOC-0001; menu 2 is
				// View.
				left.setSelectionPath(path(vision));
				choose(compare, 2, "Expand All");
				RMNode feat1 = find(vision, "FEAT1");
				assertTrue(left.isExpanded(path(vision)));
				// Expand All reaches below the document, so FEAT1 is open too.
				assertTrue("expanded to the leaves", left.isExpanded(path(feat1)));
				choose(compare, 2, "Collapse All");
				assertTrue(left.isCollapsed(path(vision)));
			}
		});
	}

	@Test
	public void treePopupExpandsPackagesNavigatesToTheProjectDiscussionAndCollapses() throws Exception
	{
		CompareWindow.run(new CompareWindow.Job()
		{
			public void run(Compare compare)
			{
				compare.openCompareTree(BL1, BL2);
				Tree left = trees(compare)[0];
				RMNode pkg = find(root(left), "{PKG-0001}");
				// Expand All Packages on {PKG-0001} reads and opens its child packages and theirs,
				// so {PKG-0003}, two levels down, exists afterwards.
				popup(left, pkg, "Expand All Packages");
				RMNode subA = find(pkg, "{PKG-0002}");
				assertTrue(left.isExpanded(path(subA)));
				assertNotNull("grandchild read", find(subA, "{PKG-0003}"));

				RMNode vision = find(root(left), "{DOC-0001}");
				popup(left, vision, "Expand All");
				assertTrue(left.isExpanded(path(find(vision, "FEAT1"))));
				// Walks the nodes in preorder from FEAT1 to the first whose node type is 9; that
				// node is reqDisc, on which the popup item below is chosen.
				RMNode reqDisc = null;
				for (RMNode node = find(vision, "FEAT1"); reqDisc == null; node = (RMNode) node.getNextNode())
					if (node.getNodeType() == 9)
						reqDisc = node;
				// The selected node must be the very object the tree maps to project discussion 1,
				// so identity is compared.
				popup(left, reqDisc, "Go to Project Discussion");
				assertSame(compare.getActiveCompareTree().getProjDiscTreePath("1").getLastPathComponent(),
						left.getSelectionPath().getLastPathComponent());

				popup(left, vision, "Collapse All");
				assertTrue(left.isCollapsed(path(vision)));
			}
		});
	}

	/** Right-clicks the node's row and chooses the item of the popup menu it builds. */
	static void popup(Tree tree, RMNode node, String item)
	{
		// exposePath brings the row into view so that it has bounds a mouse event can hit.
		tree.exposePath(path(node));
		Rectangle row = tree.getRowBounds(tree.getRowForPath(path(node)));
		Event event = new Event();
		// Button 3 is the right mouse button, whose MouseDown makes the tree build its popup menu.
		event.button = 3;
		event.x = row.x + 2;
		// The point lies two pixels inside the row's left edge, at its vertical middle, offset by
		// the tree's getVisibleTop.
		event.y = row.y + row.height / 2 - tree.getVisibleTop();
		tree.notifyListeners(SWT.MouseDown, event);
		Menu menu = tree.getMenu();
		// Items are matched on their full text; if none matches, the test fails, naming the item.
		for (MenuItem menuItem : menu.getItems())
		{
			if (item.equals(menuItem.getText()))
			{
				menuItem.notifyListeners(SWT.Selection, new Event());
				return;
			}
		}
		throw new AssertionError("no popup item " + item);
	}

	/**
	 * The first ToolBar among the shell's own children, which holds the navigate actions, or null
	 * when there is none.
	 */
	static ToolBar toolBar(Compare compare)
	{
		for (org.eclipse.swt.widgets.Control control : compare.getShell().getChildren())
			if (control instanceof ToolBar)
				return (ToolBar) control;
		return null;
	}
}
