package com.bravoria.rm.controls.example;

import com.bravoria.rm.controls.splitscroller.SplitScrollView;
import com.bravoria.rm.controls.splitscroller.SplitScroller;
import com.bravoria.rm.controls.tree.ContentProviderModel;
import com.bravoria.rm.controls.tree.DefaultTreeCellEditor;
import com.bravoria.rm.controls.tree.DefaultTreeCellRenderer;
import com.bravoria.rm.controls.tree.DefaultTreeSelectionBarPainter;
import com.bravoria.rm.controls.tree.Tree;
import com.bravoria.rm.controls.tree.TreeCellRenderer;
import com.bravoria.rm.controls.tree.TreeScrollView;
import com.bravoria.rm.controls.tree.TreeScrollViewFactory;
import com.bravoria.rm.controls.tree.TreeScroller;
import com.bravoria.rm.controls.tree.TreeSelectionBar;
import com.bravoria.rm.controls.tree.VirtualTreeScroller;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.FixedHeightLayoutCache;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * One window that shows the 002 controls on a small model of its own: a virtual tree with a
 * selection bar, a tree in a TreeScroller with per-row controls and cell editing, a split scroll
 * view of trees, and a tree over a JFace content provider. Trace output is on through Trace's
 * RM_TRACE_FLAGS property.
 */
public class ControlsExample
{
  public static void main(String[] args)
  {
    // Trace reads RM_TRACE_FLAGS once, on its first use; a value given with -D is kept.
    if(System.getProperty("RM_TRACE_FLAGS") == null) {
      System.setProperty("RM_TRACE_FLAGS", "VirtualScrolling;TreeSelectionBar");
    }
    Display display = new Display();
    Shell shell = new Shell(display);
    shell.setText("002 controls");
    // Two equal columns; the four panes fill two rows in the order they are made.
    shell.setLayout(new GridLayout(2, true));

    virtualTree(pane(shell, "VirtualTreeScroller, TreeSelectionBar, painting renderer"));
    TreeScroller editScroller = editingTree(pane(shell, "TreeScroller, control renderer, editor (double-click)"));
    // The factory sets the model after the view is made, so the override sets a row height first
    // (the new model's rows are not measured) and opens two levels after.
    new SplitScroller(pane(shell, "SplitScroller, TreeScrollViewFactory (drag the bar over the slider)"),
        SplitScroller.SPLITTABLE, new TreeScrollViewFactory(sampleModel()) {
          public void viewCreated(SplitScrollView view) {
            Tree tree = ((TreeScrollView)view).getTree();
            tree.setRowHeight(18);
            super.viewCreated(view);
            tree.expandToLevel(3);
          }
        });
    contentProviderTree(pane(shell, "ContentProviderModel over an ITreeContentProvider"));

    // Each pane gets roughly 450 × 350, less borders and spacing.
    shell.setSize(900, 700);
    shell.open();
    // The scroller reads the visible height from its bar's thumb, which is set by the first layout.
    editScroller.syncVScrollBar();
    // Runs until the window is closed; the display is disposed only after that.
    while(!shell.isDisposed()) {
      if(!display.readAndDispatch()) {
        display.sleep();
      }
    }
    display.dispose();
  }

  /**
   * Each pane fills its grid cell and stretches its one child over itself.
   */
  private static Composite pane(Composite parent, String title) {
    Group group = new Group(parent, SWT.NONE);
    group.setText(title);
    group.setLayout(new FillLayout());
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
    // Equal panes, whatever their contents would prefer.
    data.widthHint = data.heightHint = 100;
    group.setLayoutData(data);
    return group;
  }

  /**
   * Requirements with a few levels, long enough to scroll.
   */
  static DefaultTreeModel sampleModel() {
    // 1 root, 4 kinds, 24 requirements and 24 details: 53 rows when everything is expanded.
    DefaultMutableTreeNode root = new DefaultMutableTreeNode("Requirements");
    String[] kinds = {"Features", "Use cases", "Supplementary", "Glossary"};
    for(int kind = 0; kind < kinds.length; kind++) {
      DefaultMutableTreeNode kindNode = new DefaultMutableTreeNode(kinds[kind]);
      root.add(kindNode);
      for(int req = 1; req <= 6; req++) {
        // The empty string turns the char into text first; without it 'F' + 1 would add as numbers
        // to 71 instead of giving "F1".
        DefaultMutableTreeNode reqNode = new DefaultMutableTreeNode(kinds[kind].charAt(0) + "" + req + " requirement");
        kindNode.add(reqNode);
        reqNode.add(new DefaultMutableTreeNode(kinds[kind].charAt(0) + "" + req + ".1 detail"));
      }
    }
    return new DefaultTreeModel(root);
  }

  /**
   * A virtual tree with fixed row heights and the library's painting renderer, and a selection
   * bar on its left.
   */
  private static void virtualTree(Composite parent) {
    Composite box = new Composite(parent, SWT.NONE);
    GridLayout layout = new GridLayout(2, false);
    // No margins or gap, so the bar lines up flush with the tree's rows.
    layout.marginWidth = layout.marginHeight = layout.horizontalSpacing = 0;
    box.setLayout(layout);
    TreeSelectionBar bar = new TreeSelectionBar(box, SWT.NONE);
    // The bar takes only its preferred width but the full height; the scroller takes the rest.
    bar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
    VirtualTreeScroller scroller = new VirtualTreeScroller(box, SWT.V_SCROLL);
    scroller.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    // Every pane builds its own model, so expanding or editing one tree leaves the others as they
    // are.
    Tree tree = new Tree(scroller, SWT.NONE, sampleModel());
    // A fixed-height cache places each row at a multiple of the row height: row 40 starts at 40 ×
    // 18 = 720 pixels.
    tree.setLayoutCache(new FixedHeightLayoutCache());
    tree.setRowHeight(18);
    tree.setupLayoutCache();
    tree.setCellRenderer(new DefaultTreeCellRenderer());
    tree.useDefaultInputMap();
    tree.setSecondarySelectionType(Tree.DISPLAY_AS_SECONDARY);
    // With all 53 rows open the tree is taller than its pane, so row 40 lies below the view.
    tree.expandAll();

    bar.setTree(tree);
    bar.setButtonLook(true);
    bar.setPainter(new DefaultTreeSelectionBarPainter());
    // A null path gives no tooltip text.
    bar.setTooltipProvider((b, t, path, x, y) -> path == null ? null : "Row " + t.getRowForPath(path) + ": " + path.getLastPathComponent());
    scroller.setTree(tree);
    // Once the window is laid out, select a row below the view: the scroller brings it into view.
    tree.getDisplay().asyncExec(() -> tree.setSelectionRow(40));
  }

  /**
   * A tree in a TreeScroller with a Label per row, so rows can be edited with the default editor.
   */
  private static TreeScroller editingTree(Composite parent) {
    TreeScroller scroller = new TreeScroller(parent, SWT.V_SCROLL);
    Tree tree = new Tree(scroller, SWT.NONE, sampleModel());
    tree.setupLayoutCache();
    tree.setCellRenderer(new LabelRenderer());
    tree.setCellEditor(new DefaultTreeCellEditor());
    // Editing needs setEditable besides the editor; double-clicking a row starts it.
    tree.setEditable(true);
    tree.expandToLevel(3);
    scroller.setTree(tree);
    // Returned so that main can sync its scroll bar once the window is open.
    return scroller;
  }

  /**
   * A control renderer: a new Label for each call, disposed when the tree is done with it.
   */
  static class LabelRenderer implements TreeCellRenderer
  {
    /**
     * A new Label on every call; the tree keeps it until it passes it to doneWithRendererControl.
     */
    public Control getTreeCellRendererControl(Composite parent, Object value) {
      return new Label(parent, SWT.NONE);
    }

    // The tree passes (selection state, expanded, leaf, lead) in the last four places.
    public void refreshControlState(Tree tree, Control control, int selectionState, boolean expanded, boolean leaf, boolean lead) {
      // Any state other than NOT_SELECTED is drawn in the selection colours.
      boolean selected = selectionState != NOT_SELECTED;
      control.setBackground(selected ? tree.getSelectionBackground() : tree.getBackground());
      control.setForeground(selected ? tree.getSelectionForeground() : tree.getForeground());
    }

    /**
     * String.valueOf shows a null value as "null" instead of throwing.
     */
    public void refreshControlValue(Tree tree, Control control, Object value) {
      ((Label)control).setText(String.valueOf(value));
    }

    public void doneWithRendererControl(Control control) {
      // Every Label is made anew, so each must be disposed here or it stays on its parent.
      control.dispose();
    }
  }

  /**
   * A tree over a JFace content provider, in the default VariableHeightLayoutCache.
   */
  private static void contentProviderTree(Composite parent) {
    VirtualTreeScroller scroller = new VirtualTreeScroller(parent, SWT.V_SCROLL);
    // The input "Baselines" is the root row; its children and theirs come from the map.
    Tree tree = new Tree(scroller, SWT.NONE, new ContentProviderModel(new MapContentProvider(sampleMap()), "Baselines"));
    tree.setupLayoutCache();
    // A fixed height: rows measured later in the background are not repainted at their new height.
    tree.setRowHeight(18);
    tree.expandAll();
    scroller.setTree(tree);
  }

  static Map<Object, Object[]> sampleMap() {
    // Insertion order is kept, so getParent scans the parents in a fixed order.
    Map<Object, Object[]> children = new LinkedHashMap<Object, Object[]>();
    children.put("Baselines", new Object[] {"Baseline 1", "Baseline 2"});
    children.put("Baseline 1", new Object[] {"Project A", "Project B"});
    children.put("Baseline 2", new Object[] {"Project C"});
    return children;
  }

  /**
   * Children from a map of parent to children; an element missing from the map is a leaf.
   */
  static class MapContentProvider implements ITreeContentProvider
  {
    private final Map<Object, Object[]> children;

    MapContentProvider(Map<Object, Object[]> children) {
      this.children = children;
    }

    public Object[] getElements(Object input) {
      // The input's top elements are simply its children in the map.
      return getChildren(input);
    }

    public Object[] getChildren(Object parent) {
      Object[] kids = children.get(parent);
      // An element with no entry gets an empty array, never null.
      return kids == null ? new Object[0] : kids;
    }

    public Object getParent(Object element) {
      for(Map.Entry<Object, Object[]> entry : children.entrySet()) {
        for(Object kid : entry.getValue()) {
          // Compared by identity: an equal but different object is not found, so elements must be
          // the very objects the map holds.
          if(kid == element) {
            return entry.getKey();
          }
        }
      }
      // Null for the input and for anything that is nobody's child.
      return null;
    }

    public boolean hasChildren(Object element) {
      // A key with an empty array still counts as having children.
      return children.containsKey(element);
    }
  }
}
