package com.bravoria.rm.controls;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * The one Display all control tests share (SWT allows one per thread), and shells on it.
 */
public final class TestDisplay
{
  /**
   * Made on first use and never disposed, so every test shares it.
   */
  private static Display display;

  private TestDisplay() {
  }

  public static Display get() {
    if(display == null) {
      // Made on the calling thread, which then is the only thread that may touch its widgets.
      display = new Display();
    }
    return display;
  }

  /**
   * An open shell of the given size with a FillLayout.
   */
  public static Shell shell(int width, int height) {
    Shell shell = new Shell(get());
    shell.setLayout(new FillLayout());
    shell.setSize(width, height);
    return shell;
  }

  /**
   * Opens the shell and runs the pending events, async runnables and short timers.
   */
  public static void open(Shell shell) {
    shell.open();
    settle();
  }

  /**
   * Runs what is pending, and again for a short while so timers and async runnables get their turn.
   * The runnables a tree posts still run after the tree is disposed; their disposed-widget errors,
   * left by a closed shell, are dropped.
   */
  public static void settle() {
    // 150 ms in all; an idle pass sleeps 5 ms, so up to about 30 idle passes.
    long end = System.currentTimeMillis() + 150;
    while(System.currentTimeMillis() < end) {
      boolean busy;
      try {
        busy = get().readAndDispatch();
      } catch(SWTException e) {
        // Only disposed-widget errors are dropped, whether thrown directly or as the cause of
        // another SWTException; anything else is rethrown.
        if(!disposed(e) && !(e.throwable instanceof SWTException && disposed((SWTException)e.throwable))) {
          throw e;
        }
        // Counted as busy so the loop goes straight on to the next event.
        busy = true;
      }
      if(!busy) {
        try {
          Thread.sleep(5);
        } catch(InterruptedException e) {
          // An interrupt ends settling early.
          return;
        }
      }
    }
  }

  private static boolean disposed(SWTException e) {
    return e.code == SWT.ERROR_WIDGET_DISPOSED;
  }

  /**
   * Disposes the shell and lets what it left pending run out.
   */
  public static void close(Shell shell) {
    // Null is allowed, for an @After run when a test failed before it made its shell.
    if(shell != null) {
      shell.dispose();
    }
    settle();
  }
}
