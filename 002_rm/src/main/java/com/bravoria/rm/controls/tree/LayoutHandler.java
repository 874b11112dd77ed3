/*
 * Collects pending work for one tree (per-path refresh requests, a row range to lay out, and trees
 * queued for height reassessment) and carries it out in run. Work runs at once, or, while the tree
 * is doing batch updates, in a single asyncExec posting. Callers post work through
 * postPathRefresh, postLayoutChange and postTreeForHeightAssessment. Run then refreshes paths,
 * drains the shared height-assessment queue and finally asks the tree's TreeLayout for a batch
 * layout. A separate list of deferred row ranges is merged and split by addDeferredLayoutRange and
 * removeDeferredLayoutRange, and layoutNextLayoutChunk consumes it a few rows at a time.
 */
package com.bravoria.rm.controls.tree;

import com.bravoria.rm.util.trace.Trace;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.tree.TreePath;

import org.eclipse.swt.widgets.Composite;

// batches path refreshes, tree height assessments and layout passes for a tree
class LayoutHandler implements Runnable
{
  private Tree tree;
  /**
   * True while an asyncExec of this handler is pending, so repeated posts during batch updates
   * queue only one run.
   */
  private boolean posted;
  private boolean doLayout=false;
  /**
   * Maps each TreePath to its single pending NodeUpdate, so several requests for the same path
   * before run collapse into one doPathRefresh call.
   */
  private HashMap pathsToRefresh=new HashMap();
  /**
   * Set only while this handler itself is laying out; postLayoutChange ignores requests made
   * meanwhile, so layout work triggered by the pass does not post another pass.
   */
  private boolean performingLayout=false;
  private static final Object holder="x";
  /**
   * Chunk span used by LayoutRange.getNext: a chunk reaches this many rows past its first row, so
   * it covers three rows inclusive, e.g. start 4 gives rows 4 to 6.
   */
  private static final int DEFERRED_LAYOUT_SIZE=2;
  /**
   * Inclusive ranges; addDeferredLayoutRange merges overlapping ones and puts the result at index
   * 0, the range layoutNextLayoutChunk works on.
   */
  private ArrayList deferredLayoutRanges=new ArrayList();
  /**
   * Row range of the pending layout pass; it starts at the full int range, and run resets it to
   * that range.
   */
  private int layoutFromRow=Integer.MIN_VALUE;
  private int layoutToRow=Integer.MAX_VALUE;
  /**
   * Static, so every handler shares it: whichever handler runs first drains the queue for all
   * trees.
   */
  private static ArrayList treesToAssessHeights=new ArrayList();
  private boolean preferredSizeProbablyChanged=false;
  /**
   * Refresh kinds are bit flags; FULL_NODE_REFRESH equals NODE_VALUE_CHANGE|NODE_STATE_CHANGE,
   * which NodeUpdate's OR produces when both are posted for one path.
   */
  static final int NODE_VALUE_CHANGE=1, NODE_STATE_CHANGE=2, FULL_NODE_REFRESH=3;
  
  public LayoutHandler(Tree tree)
  {
    this.tree=tree;
  }

  public void postLayoutChange()
  {
    postLayoutChange(Integer.MIN_VALUE,Integer.MAX_VALUE);
  }

  public void postLayoutChange(int fromRow, int toRow)
  {
    if (performingLayout)
    {
      return;
    }
    // Keeps the lower start and higher end, so a pass never covers fewer rows than any request
    // made since the last pass.
    layoutFromRow=Math.min(layoutFromRow,fromRow);
    layoutToRow=Math.max(layoutToRow,toRow);
    doLayout=true;
    postThis();
  }

  private void postThis()
  {
    // During batch updates the work is deferred to one asyncExec on the display thread; otherwise
    // it runs at once on the calling thread, so each post triggers a full run.
    if (tree.isDoingBatchUpdates())
    {
      if (posted) return;
      tree.getDisplay().asyncExec(this);
      posted=true;
    }
    else
    {
      run();
    }

  }

  public void postPathRefresh(TreePath path, int whatToRefresh)
  {
    Trace.println("TreePathRefresh","Posting refresh for "+path.getLastPathComponent()+" ("+whatToRefresh+")");
    // An existing entry means the path is already queued, so only the refresh kind is widened (1
    // then 2 gives 3) and no new run is posted.
    NodeUpdate nodeUpdate=(NodeUpdate) pathsToRefresh.get(path);
    if (nodeUpdate!=null)
    {
      nodeUpdate.addToRefreshType(whatToRefresh);
      return;
    }
    nodeUpdate=new NodeUpdate(path,whatToRefresh);
    pathsToRefresh.put(path, nodeUpdate);
    postThis();
  }

  public void unpostPathRefresh(TreePath path)
  {
    pathsToRefresh.remove(path);
  }

  public boolean isPathPostedForRefresh(TreePath path)
  {
    if (pathsToRefresh.get(path)!=null) return true;
    return false;
  }

  public void pathRemoved(TreePath path)
  {
    pathsToRefresh.remove(path);
  }

  /**
   * Calls doPathRefresh once per queued path, in HashMap order rather than posting order, then
   * empties the map.
   */
  void refreshPaths()
  {
    Iterator pathIterator=pathsToRefresh.keySet().iterator();
    while (pathIterator.hasNext())
    {
      NodeUpdate update=(NodeUpdate) pathsToRefresh.get(pathIterator.next());
      update.refreshPath();
    }
    pathsToRefresh.clear();
  }

  /**
   * Queues each tree at most once; contains compares with the tree's equals.
   */
  public static void postTreeForHeightAssessment(Tree tree)
  {
    if (!treesToAssessHeights.contains(tree))
      treesToAssessHeights.add(tree);
  }

  /**
   * Drains the queue front to back and marks every path of each queued tree dirty. This happens
   * from any handler's run, whatever tree that handler owns.
   */
  public static void assessTreeHeights()
  {
    while (treesToAssessHeights.size()>0)
    {
      Tree treeToAssess=(Tree) treesToAssessHeights.remove(0);
      System.err.println("ASSESSING HEIGHTS FOR TREE");
      treeToAssess.markAllPathsDirty();
    }
  }

  public void run()
  {
    if (tree.isDisposed()) return;
    // Cleared before the work, so posts made while running schedule a fresh asyncExec instead of
    // being dropped.
    posted=false;
    // Path refreshes and height reassessment come first, so the layout pass works on nodes already
    // refreshed and marked dirty.
    refreshPaths();
    assessTreeHeights();
    if (doLayout)
    {
      performingLayout=true;
      TreeLayout layout=(TreeLayout) ((Composite) tree).getLayout();
      layout.doBatchLayouts(layoutFromRow,layoutToRow);
      performingLayout=false;
      layoutFromRow=Integer.MIN_VALUE;
      layoutToRow=Integer.MAX_VALUE;
      // The size event is tied to a layout pass: a flag set while no layout is pending stays set
      // until a later run performs one.
      if (preferredSizeProbablyChanged)
        tree.fireSizeChangeEvent();
      doLayout=false;
      preferredSizeProbablyChanged=false;
    }
  }

  /**
   * Lays out one chunk of the first deferred range. A range whose getNext returns null (its start
   * lies past the last row) is dropped, and the next range is tried recursively. After the chunk,
   * a new thread waits 500 ms and then calls postThis, which runs this handler again.
   */
  private void layoutNextLayoutChunk()
  {
    if (deferredLayoutRanges.size()==0) return;
    Trace.println("DeferredLayout","Laying out next deferred chunk");
    long startTime=Trace.startTimeInterval("DeferredLayoutP");
    LayoutRange nextRange=(LayoutRange) deferredLayoutRanges.get(0);
    int[] nextChunk=nextRange.getNext();
    if (nextChunk==null)
    {
      deferredLayoutRanges.remove(0);
      layoutNextLayoutChunk();
      return;
    }
    Trace.println("DeferredLayout","  Chunk: "+nextChunk[0]+":"+nextChunk[1]);
    performingLayout=true;
    TreeLayout layout=(TreeLayout) ((Composite) tree).getLayout();
    layout.layoutRows(nextChunk[0],nextChunk[1],false);
    performingLayout=false;
    Thread delayThread=new Thread(new Runnable() {
      public void run()
      {
        try { Thread.sleep(500); } catch (Exception e) {}
        postThis();
      }
    },"Delay Deferred Layout");
    delayThread.start();
    Trace.printlnTimeInterval("DeferredLayoutP","layoutNextLayoutChunk took",startTime);
  }

  private void dumpDeferredRanges()
  {
    Trace.println("DeferredLayout","Deferred Layout Ranges:");
    Iterator rangeIterator=deferredLayoutRanges.iterator();
    while (rangeIterator.hasNext())
    {
      LayoutRange range=(LayoutRange) rangeIterator.next();
      Trace.println("DeferredLayout","  "+range.getStart()+":"+range.getEnd());
    }
  }

  /**
   * Unions the new range with every deferred range that shares at least one row with it, removes
   * those, and inserts the result at the front. For example, [0,10] and [20,30] plus [8,22] become
   * one [0,30], while [0,5] plus [6,9] stay separate. The union uses the two-argument constructor,
   * so a merged range has layoutUp false.
   */
  void addDeferredLayoutRange(int start, int end, boolean layoutUp)
  {
    Trace.println("DeferredLayout","Adding deferred range: "+start+":"+end);
    LayoutRange tmpRange=new LayoutRange(start,end,layoutUp);
    List overlaps=findOverlappingLayoutRanges(tmpRange);
    if (overlaps.size()>0)
    {
      Iterator iterator=overlaps.iterator();
      while (iterator.hasNext())
      {
        LayoutRange overlapRange=(LayoutRange) iterator.next();
        tmpRange=tmpRange.union(overlapRange);
        deferredLayoutRanges.remove(overlapRange);
      }
    }
    deferredLayoutRanges.add(0,tmpRange);
    if (Trace.isFlagEnabled("DeferredLayout"))
      dumpDeferredRanges();
  }

  /**
   * Cuts the given rows out of each overlapping range and appends the remaining pieces at the end
   * of the list; removing [10,15] from [0,30] leaves [0,9] and [16,30], both with layoutUp false.
   */
  void removeDeferredLayoutRange(int start, int end)
  {
    Trace.println("DeferredLayout","Removing Deferred Range: "+start+":"+end);
    LayoutRange tmpRange=new LayoutRange(start,end);
    List overlaps=findOverlappingLayoutRanges(tmpRange);
    Iterator rangeIterator=overlaps.iterator();
    while (rangeIterator.hasNext())
    {
      LayoutRange overlapRange=(LayoutRange) rangeIterator.next();
      List subtraction=overlapRange.subtract(tmpRange);
      deferredLayoutRanges.remove(overlapRange);
      Iterator iterator=subtraction.iterator();
      while (iterator.hasNext())
      {
        overlapRange=(LayoutRange) iterator.next();
        deferredLayoutRanges.add(overlapRange);
      }
    }
    if (Trace.isFlagEnabled("DeferredLayout"))
      dumpDeferredRanges();
  }

  private List findOverlappingLayoutRanges(LayoutRange tmpRange)
  {
    ArrayList overlaps=new ArrayList();
    Iterator rangeIterator=deferredLayoutRanges.iterator();
    while (rangeIterator.hasNext())
    {
      LayoutRange range=(LayoutRange) rangeIterator.next();
      if (range.intersection(tmpRange)!=null)
        overlaps.add(range);
    }
    return overlaps;
  }

  /**
   * Inclusive row range; layoutUp chooses whether getNext takes chunks from the end or from the
   * start.
   */
  private class LayoutRange
  {
    private int start,end;
    private boolean layoutUp;

    public LayoutRange(int start, int end, boolean layoutUp)
    {
      this.start=start;
      this.end=end;
      this.layoutUp=layoutUp;
    }

    public LayoutRange(int start, int end)
    {
      this.start=start;
      this.end=end;
    }

    /**
     * Compares bounds only and ignores layoutUp; ArrayList.remove relies on this to find ranges.
     */
    public boolean equals(Object obj)
    {
      if (obj instanceof LayoutRange)
      {
        LayoutRange otherRange=(LayoutRange) obj;
        if ((otherRange.start==start) && (otherRange.end==end))
          return true;
        return false;
      }
      return false;
    }

    /**
     * Returns the parts of this range outside otherRange: up to two pieces, none when otherRange
     * covers it.
     */
    public List subtract(LayoutRange otherRange)
    {
      ArrayList difference=new ArrayList();
      if (start<otherRange.start)
        difference.add(new LayoutRange(start,otherRange.start-1));
      if (end>otherRange.end)
        difference.add(new LayoutRange(otherRange.end+1,end));
      return difference;
    }

    /**
     * Unlike subtract, each piece includes the shared endpoint: [0,10] and [5,15] give [0,5] and
     * [10,15].
     */
    public List difference(LayoutRange otherRange)
    {
      ArrayList difference=new ArrayList();
      if (start!=otherRange.start)
        difference.add(new LayoutRange(Math.min(start,otherRange.start),Math.max(start,otherRange.start)));
      if (end!=otherRange.end)
        difference.add(new LayoutRange(Math.min(end,otherRange.end),Math.max(end,otherRange.end)));
      return difference;
    }

    public boolean totallyContains(LayoutRange otherRange)
    {
      if ((start<=otherRange.start) && (end>=otherRange.end))
        return true;
      return false;
    }

    /**
     * Null when the ranges share no row; touching bounds such as [0,5] and [5,9] intersect in
     * [5,5].
     */
    public LayoutRange intersection(LayoutRange otherRange)
    {
      int newStart=Math.max(start,otherRange.start);
      int newEnd=Math.min(end,otherRange.end);
      if (newEnd<newStart) return null;
      return new LayoutRange(newStart,newEnd);
    }

    /**
     * Also spans any gap between disjoint ranges: [0,2] and [8,9] give [0,9].
     */
    public LayoutRange union(LayoutRange otherRange)
    {
      return new LayoutRange(Math.min(start,otherRange.start),Math.max(end,otherRange.end));
    }

    public int getStart()
    {
      return start;
    }

    public void setStart(int start)
    {
      this.start=start;
    }

    public int getEnd()
    {
      return end;
    }

    public void setEnd(int end)
    {
      this.end=end;
    }

    public boolean getLayoutUp()
    {
      return layoutUp;
    }

    /**
     * Returns the next chunk as [low, high] without changing the range, clipped to existing rows.
     * It returns null when the range starts past the last row, which includes a tree with no rows.
     * With 10 rows and range [4,20], downward gives [4,6]; upward takes the clipped end 9 back to
     * max(4,7), giving [7,9].
     */
    public int[] getNext()
    {
      int lastPossibleRow=tree.getRowCount()-1;
      if (start>lastPossibleRow) return null;
      int[] next=new int[2];
      int firstNext=layoutUp?Math.min(end,lastPossibleRow):start;
      int lastNext=layoutUp?Math.max(start,firstNext-DEFERRED_LAYOUT_SIZE):Math.min(start+DEFERRED_LAYOUT_SIZE,lastPossibleRow);
      next[0]=Math.min(firstNext,lastNext);
      next[1]=Math.max(firstNext,lastNext);
      return next;
    }
  }

  public void setPreferredSizeProbablyChanged(boolean b)
  {
    preferredSizeProbablyChanged=b;
  }

  /**
   * Pending refresh for one path; kinds are ORed together, so one doPathRefresh covers every kind
   * posted.
   */
  private class NodeUpdate
  {
    private TreePath pathToRefresh;
    private int whatToRefresh;

    public NodeUpdate(TreePath path, int refreshType)
    {
      pathToRefresh=path;
      whatToRefresh=refreshType;
    }

    public void addToRefreshType(int what)
    {
      whatToRefresh|=what;
    }

    public void refreshPath()
    {
      tree.doPathRefresh(pathToRefresh,whatToRefresh);
    }
  }
}
