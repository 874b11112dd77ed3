package com.bravoria.rm.util.trace;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * The trace class implements simple tracing.
 * <p>
 * By default all trace statements are disabled at the start of an application. To use trace the application developer
 * must enable the given trace flag. The application developer can active a trace flag by calling
 * <code>enableFlag(String)</code>.
 * <p>
 * A special flag <code>Trace.TRACE_ANY</code> is used by the trace methods that take no flag. It is enabled
 * whenever flags are read from the system properties.
 * <p>
 * The application developer can control the output of the trace by setting values in the System Properties (using a
 * <code>-D</code> argument when starting the VM): <code>RM_TRACE_FLAGS</code> - a semicolon separated list of flags
 * to enable upon startup.
 * <p>
 * <code>RM_TRACE_FILE</code> - the file to which trace messages will be written. The default is
 * <code>System.out</code>.
 * <p>
 * All of the trace methods write output to the output stream returned by <code>getPrintStream()</code>.
 */
public class Trace
{
  // use to only initialize once
  private static boolean initialized = false;

  /**
   * TraceAny - used as the default flag if no flag is provided by the user of the Trace facility.
   */
  public static final String TRACE_ANY = "com.bravoria.rm.util.trace.TraceAny";

  /**
   * TraceAll - if this flag is encountered when reading from system properties, any call to Trace.isFlagEnabled(...),
   * given a flag, will be enabled given the flag. Note that this name is not namespaced
   * with "com.bravoria.rm.util.trace."
   */
  private static final String TRACE_ALL = "TRACE_ALL";

  // indicates if we should print a timestamp (time only),
  // on the next print
  private static boolean printTimeStamp = false;

  /**
   * This property should be set to a semicolor delimeted list of flags to enable when the application begins e.g.
   * -DRM_TRACE_FLAGS=com.bravoria.rm.trace.Trace.App;com.bravoria.rm.util.Tests
   */
  private static final String TRACE_PROPERTY = "RM_TRACE_FLAGS";

  /**
   * This property should be set to the full path of the output file which will be written as a result of flags (active
   * or inactive) that include trace statements. If this property is not included then the output in directed to
   * <code>System.out</code>.
   */
  private static final String TRACE_DESTINATION_PROPERTY = "RM_TRACE_FILE";

  // the hashset of enabled flags
  private static HashSet flags;

  /**
   * Remains null until a flag is enabled or flags are read from RM_TRACE_FLAGS. isFlagEnabled
   * treats null as tracing off, so no print method ever writes to a null stream.
   */
  private static PrintStream printStream = null;

  // a container that holds all of the active
  // intervals
  private static HashMap intervals = new HashMap();

  /**
   * Do not allow instances of this object.
   */
  private Trace()
  {
  }

  /**
   * Get the PrintStream which will be used to print any of the trace statements.
   * 
   * @return the PrintStream that is used to do the actual printing.
   */

  public static PrintStream getPrintStream()
  {
    // Null until tracing has started by property or enableFlag.
    return printStream;
  }

  /**
   * Initialize the the trace properties from the system properties.
   */
  private static void initialize()
  {
    // Reads the system properties only once; properties set later are ignored.
    if (initialized)
    {
      return;
    }

    // get flags from property file
    String traceValue = System.getProperty(TRACE_PROPERTY);

    // Without RM_TRACE_FLAGS, flags stays null and no stream is opened, so every trace call prints
    // nothing unless enableFlag is used.
    if (traceValue != null)
    {
      // we have some flags, start the
      // print stream
      initializePrintStream();

      flags = new HashSet();

      // parse the semicolon delimited list of
      // flags
      StringTokenizer tokens = new StringTokenizer(traceValue, ";");
      while (tokens.hasMoreTokens())
      {
        String flag = tokens.nextToken();
        // Empty entries such as a doubled semicolon are skipped by StringTokenizer, and duplicates
        // collapse in the set.
        flags.add(flag);
      }

      // Reading any flag list also turns on the default flag, so the flag-less print methods
      // produce output too.
      flags.add(TRACE_ANY);
    }

    // Set even when no property exists, so a missing property is not looked up again on every
    // trace call.
    initialized = true;
  }

  /**
   * Initialize the print stream. If no file is specified, the print stream is <code>System.out</code>. If a file is
   * specified it is opened once and overwritten; if it cannot be opened, <code>System.out</code> is used.
   */
  private static void initializePrintStream()
  {
    // only do this once
    if (printStream != null)
    {
      return;
    }

    String traceDestination = System.getProperty(TRACE_DESTINATION_PROPERTY);

    // Without RM_TRACE_FILE output goes to System.out.
    if (traceDestination == null)
    {
      printStream = System.out;
    }
    else
    {
      try
      {
        // The file is truncated on open and stays open for the life of the JVM; nothing closes it.
        printStream = new PrintStream(new FileOutputStream(traceDestination));
      }
      catch (Exception exc)
      {
        // If the file cannot be opened, tracing falls back to System.out instead of being switched
        // off.
        System.out.println("Unable to open trace destination file " + traceDestination);
        System.out.println("  Exception: " + exc);
        printStream = System.out;
      }
    }
  }

  /**
   * Get the set of flags that are enabled
   * 
   * @return an iterator of the flags that are currently active
   */
  public static Iterator getActiveFlags()
  {
    // Null, not an empty iterator, when no flag was ever enabled.
    if (flags == null)
    {
      return null;
    }

    return flags.iterator();
  }

  /**
   * Determines whether a flag is enabled. Note that if TRACE_ALL was encountered when the flags were read from the
   * system property, any call to this method shall return true given a flag.
   * 
   * @param flag the flag to query. If the user used a trace method WITHOUT passing in a flag for trace, then the flag
   *          used by default is <code>Trace.TRACE_ANY</code>.
   * 
   * @return <code>true</code> if the flag is enabled, <code>false</code> if not.
   */
  public static boolean isFlagEnabled(String flag)
  {
    // Loads flags from the properties on first use, so enableFlag and the properties both feed one
    // set.
    initialize();

    // check if we are initialized
    if (printStream == null)
    {
      return false;
    }

    // Flags are matched exactly; a listed package name does not enable flags for names below it.
    if (flags.contains(flag))
    {
      return true;
    }

    // TRACE_ALL takes effect from the property and also when passed to enableFlag, since both add
    // to the same set.
    return flags.contains(TRACE_ALL);
  }

  /**
   * If enabled, the flag will enable all trace statements using the flag.
   * 
   * @param flag The flag to enable.
   */
  public static void enableFlag(String flag)
  {
    // Flags from the properties are read first, so they do not replace the set made here later.
    initialize();
    // Creating the set and the stream here lets tracing start with no system property.
    if (flags == null)
    {
      // we have some flags, start the
      // print stream
      flags = new HashSet();
      initializePrintStream();
    }

    flags.add(flag);
  }

  /**
   * If disabled then the flag will not enable any of the trace statements using the flag.
   * 
   * @param flag The flag to disable
   */
  public static void disableFlag(String flag)
  {
    // nothing to do if no flag was ever enabled
    if (flags != null)
    {
      // Cannot remove what TRACE_ALL grants: with TRACE_ALL enabled every flag stays on.
      flags.remove(flag);
    }
  }

  /**
   * Prints a new line character. Works like System.out.println().
   */
  public static void println()
  {
    printlnX(TRACE_ANY);
  }

  /**
   * Prints a new line character if the flag is enabled. Works like System.out.println().
   * 
   * @param flag The flag for which the trace is enabled.
   */
  public static void printlnX(String flag)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println();
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param value the value to print
   */
  public static void print(boolean value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag the flag of which to give the value to print.
   * @param value the value to print
   */
  public static void print(String flag, boolean value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param value the value to print.
   */
  public static void println(boolean value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   */
  public static void println(String flag, boolean value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param value the value to print.
   */
  public static void print(char value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   */
  public static void print(String flag, char value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param value the value to print.
   */
  public static void println(char value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   */
  public static void println(String flag, char value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param value the value to print.
   */
  public static void print(int value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag the flag to give the value to print.
   * @param value the value to print.
   */
  public static void print(String flag, int value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param value the value to print.
   */
  public static void println(int value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag the flag for which to give the value to print.
   * @param value the value to print.
   */
  public static void println(String flag, int value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void print(String flag, long value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void print(String flag, float value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void print(String flag, double value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void print(String flag, char value[])
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void print(String flag, String value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.print().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void print(String flag, Object value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().print(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void println(String flag, long value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void println(String flag, float value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void println(String flag, double value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void println(String flag, char value[])
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void println(String flag, String value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Working like System.out.println().
   * 
   * @param flag Flag to check if it is enabled. If is, print.
   * @param value Value to print.
   */
  public static void println(String flag, Object value)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      getPrintStream().println(value);
    }
  }

  /**
   * Prints the time stamp (time only) to the print stream if the flag is enabled.
   * 
   * @param flag The flag for which to print the time stamp
   */
  public static void printTimeStamp(String flag)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      Date date = new Date();
      // A new formatter on each call, so every call uses the current default locale and time zone.
      DateFormat format = DateFormat.getTimeInstance(DateFormat.FULL);
      String timeStamp = format.format(date);

      getPrintStream().print(timeStamp);
    }
  }

  /**
   * Prints the time stamp (time only) to the print stream if the default flag is enabled. Works like
   * System.out.print().
   */
  public static void printTimeStamp()
  {
    printTimeStamp(TRACE_ANY);
  }

  /**
   * Prints a message only if the flag is enabled. The message is formatted with the array of Objects as by the
   * {@link java.text.MessageFormat} class.
   * 
   * @param flag to print with message
   * @param message to be printed
   * @param messagesArray the arguments to format into the message
   */
  public static void printMessage(String flag, String message, Object messagesArray[])
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      // MessageFormat rules apply: {0} is replaced by the first argument, and single quotes in
      // message are escape characters.
      getPrintStream().print(MessageFormat.format(message, messagesArray));
    }
  }

  /**
   * Prints a message only if the default flag is enabled. The message is formatted with the array of Objects as by
   * the {@link java.text.MessageFormat} class.
   * 
   * @param message to be printed
   * @param messagesArray the arguments to format into the message
   */
  public static void printMessage(String message, Object messagesArray[])
  {
    printMessage(TRACE_ANY, message, messagesArray);
  }

  /**
   * Working like System.out.print().
   * 
   * @param value Value to print.
   */
  public static void print(long value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param value Value to print.
   */
  public static void print(float value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param value Value to print.
   */
  public static void print(double value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param value Value to print.
   */
  public static void print(char value[])
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param value Value to print.
   */
  public static void print(String value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.print().
   * 
   * @param value Value to print.
   */
  public static void print(Object value)
  {
    print(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param value Value to print.
   */
  public static void println(long value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param value Value to print.
   */
  public static void println(float value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param value Value to print.
   */
  public static void println(double value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param value Value to print.
   */
  public static void println(char value[])
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param value Value to print.
   */
  public static void println(String value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Working like System.out.println().
   * 
   * @param value Value to print.
   */
  public static void println(Object value)
  {
    println(TRACE_ANY, value);
  }

  /**
   * Prints the time stamp (time only) to the print stream if the flag is enabled. Works like System.out.println().
   * 
   * @param flag The flag for which the time is stamped and printed.
   */
  public static void printlnTimeStamp(String flag)
  {
    // make sure flag is enabled
    if (isFlagEnabled(flag))
    {
      Date date = new Date();
      DateFormat format = DateFormat.getTimeInstance(DateFormat.FULL);
      String timeStamp = format.format(date);

      getPrintStream().println(timeStamp);
    }
  }

  /**
   * Prints the time stamp (time only) to the print stream if the default flag is enabled. Works like System.out.println().
   */
  public static void printlnTimeStamp()
  {
    printlnTimeStamp(TRACE_ANY);
  }

  /**
   * Start a time interval for tracing.
   * 
   * @param flag The flag for which the interval is traced.
   * @return The current time in milliseconds if the flag is enabled, otherwise 0.
   */
  public static long startTimeInterval(String flag)
  {
    if (Trace.isFlagEnabled(flag))
    {
      // Returns 0 when the flag is off; paired with printTimeInterval for the same flag the 0 is
      // never printed.
      return System.currentTimeMillis();
    }

    // We're not tracing, so just return as we can't trace
    return 0;
  }

  /**
   * Start a time interval for tracing, using the default trace flag.
   * 
   * @return The current time in milliseconds if the default flag is enabled, otherwise 0.
   */
  public static long startTimeInterval()
  {
    return startTimeInterval(TRACE_ANY);
  }

  /**
   * Trace an interval of time from a given start. This method will output the difference between the current time and
   * <tt>intervalStart</tt> to the current <code>PrintStream</code> if the given flag is enabled.
   * 
   * @param flag The flag for which the interval is traced.
   * @param intervalStart A previous call to System.currentTimeMillis(), nominally from startTimeInterval(String flag).
   */
  public static void printTimeInterval(String flag, long intervalStart)
  {
    // Note: We query System time first so that we don't impact
    // the length of the time the comparisons take.
    long endTime = System.currentTimeMillis();

    if (Trace.isFlagEnabled(flag))
    {
      long diffTime = endTime - intervalStart;

      // Prints no line break; callers add their own line end.
      getPrintStream().print("" + diffTime + " ms");
    }
  }

  /**
   * Trace an interval of time from a given start. This method assumes the default trace flag. This method will output
   * the difference between the current time and <tt>intervalStart</tt> to the current
   * <code>PrintStream</code> if the default flag is enabled.
   * 
   * @param intervalStart A previous call to System.currentTimeMillis(), nominally from startTimeInterval().
   */
  public static void printTimeInterval(long intervalStart)
  {
    printTimeInterval(TRACE_ANY, intervalStart);
  }

  /**
   * Trace an interval of time from a given start: This method will output the prefix and the difference between the
   * current time and <tt>intervalStart</tt> and then start a new line, if the default flag is enabled.
   * 
   * @param prefix Text printed before the interval.
   * @param intervalStart A previous call to System.currentTimeMillis.
   * @return The current time in milliseconds.
   */
  public static long printlnTimeInterval(String prefix, long intervalStart)
  {
    return printlnTimeInterval(TRACE_ANY, prefix, intervalStart);
  }

  /**
   * Trace an interval of time from a given start: This method will output the prefix and the difference between the
   * current time and <tt>intervalStart</tt> and then start a new line, if the flag is enabled.
   * 
   * @param flag The flag for which the interval is traced.
   * @param prefix Text printed before the interval.
   * @param intervalStart A previous call to System.currentTimeMillis.
   * @return The current time in milliseconds.
   */
  public static long printlnTimeInterval(String flag, String prefix, long intervalStart)
  {
    // The end time is taken before the flag check so the check is not counted in the interval.
    long endTime = System.currentTimeMillis();

    if (Trace.isFlagEnabled(flag))
    {
      PrintStream printStream = getPrintStream();
      long diffTime = endTime - intervalStart;
      printStream.print(prefix);
      printStream.print("" + diffTime + " ms");
      printStream.println();
    }

    // Returned even when the flag is off, so the result can be passed back as the next interval's
    // start.
    return endTime;
  }

  /**
   * Print the exceptions stacktrace. In other words, if the specified flag is enabled, this method
   * calls <code>e.printStackTrace(Trace.getPrintStream())</code>.
   */
  public static void printException(String flag, Exception e)
  {
    // make sure flag is enabled
    if (Trace.isFlagEnabled(flag))
    {
      e.printStackTrace(getPrintStream());
    }
  }

  /**
   * Print the exception stack trace. In other words, if the default trace flag is enabled, this
   * method calls <code>e.printStackTrace(Trace.getPrintStream())</code>
   */
  public static void printException(Exception e)
  {
    printException(TRACE_ANY, e);
  }

  /**
   * Starts the named interval if the flag is enabled. All calls with the same name share one
   * <code>Interval</code> object, which is created on first use.
   * 
   * @param flag The flag which tracks this interval
   * @param name The name by which you will refer to this interval for recording more data and printing.
   */
  public static void startInterval(String flag, String name)
  {
    if (isFlagEnabled(flag))
    {
      // Intervals are keyed only by name; the flag only decides whether anything is recorded.
      Interval interval = (Interval) intervals.get(name);

      // There isn't an entry of that name already
      if (interval == null)
      {
        interval = new Interval();
        intervals.put(name, interval);
      }

      interval.startCurrent();
    }
  }

  /**
   * Starts the named interval with the default flag. All calls with the same name share one
   * <code>Interval</code> object, which is created on first use.
   * 
   * @param name The name by which you will refer to this interval for recording more data and printing.
   */
  public static void startInterval(String name)
  {
    startInterval(TRACE_ANY, name);
  }

  /**
   * Ends the current interval. Simply updates the interval that was previously started with:
   * Trace.startInterval(flag, name).
   * 
   * @param flag The flag which tracks this interval
   * @param name The name of the previously started interval.
   */
  public static void endInterval(String flag, String name)
  {
    if (isFlagEnabled(flag))
    {
      // An end for a name never started is ignored, as is an end without a matching start.
      Interval interval = (Interval) intervals.get(name);

      if (interval != null)
      {
        interval.endCurrent();
      }
    }
  }

  /**
   * Ends the current interval with default flag. Simply updates the interval that was previously started with:
   * Trace.startInterval(name).
   * 
   * @param name The name of the previously started interval.
   */
  public static void endInterval(String name)
  {
    endInterval(TRACE_ANY, name);
  }

  /**
   * Prints out all the tracked intervals to the default <code>PrintStream</code> if the specified flag is enabled.
   * 
   * @param flag The flag to check to print.
   */
  public static void printIntervals(String flag)
  {
    if (isFlagEnabled(flag))
    {
      getPrintStream().println("Tracked Intervals (name, # of calls, total time(ms), avg time (ms)):");

      Set keySet = intervals.keySet();
      Iterator keyIter = keySet.iterator();
      while (keyIter.hasNext())
      {
        String name = (String) keyIter.next();
        Interval interval = (Interval) intervals.get(name);
        // name, total, total time (ms), avg time (ms)
        getPrintStream().print(
            "  " + name + ", " + interval.getTotalInvocations() + ", " + interval.getTotalTime() + ", ");

        // An interval that was started but never ended has zero invocations and prints NA instead
        // of dividing by zero.
        if (interval.getTotalInvocations() > 0)
        {
          // Average as a float: 3 calls totalling 10 ms print 3.3333333.
          getPrintStream().println(String.valueOf(((float) interval.getTotalTime())
              / ((float) interval.getTotalInvocations())));
        }
        else
        {
          getPrintStream().println("NA");
        }
      }
    }
  }

  /**
   * Prints out all the tracked intervals to the default <code>PrintStream</code> if the default flag is enabled.
   * Output is: name, # calls, total time(ms), avg time (ms)
   */
  public static void printIntervals()
  {
    printIntervals(TRACE_ANY);
  }

  /**
   * Clear all currently stored intervals.
   */
  public static void clearIntervals()
  {
    // Also drops timers still running, so a later end for their names is ignored.
    intervals.clear();
  }

  /**
   * Get an iterator of the names of all the currently stored intervals.
   */
  public static Iterator getActiveIntervals()
  {
    Set keySet = intervals.keySet();
    return keySet.iterator();
  }

  /**
   * The Interval class holds information about a trace timer, including the number of calls and the total time spent
   * during the interval.
   */
  public static class Interval
  {
    // the total number of invocations during the lifetime of the interval.
    private int totalInvocations = 0;

    // total amount of time in this interval.
    private long totalTime = 0;

    // time at which the interval was started
    // used for calculated the current interval
    private long currentStart = -1;

    /**
     * Construct an empty interval.
     */
    public Interval()
    {
    }

    /**
     * Get the total number of invocations
     */
    public int getTotalInvocations()
    {
      return totalInvocations;
    }

    /**
     * Get the total time for the interval
     */
    public long getTotalTime()
    {
      return totalTime;
    }

    /**
     * Update this interval by closing up the current timer and adding it to the total time.
     */
    public void endCurrent()
    {
      // -1 marks no running timer. Without this check the elapsed time would be counted from -1,
      // adding the whole epoch time to the total.
      if (currentStart == -1)
      {
        // error - called end without calling start
        // we'll just ignore this value and do nothing for right now.
        return;
      }

      totalInvocations++;
      long endTime = System.currentTimeMillis();
      // Only one timer runs per interval: nested or overlapping starts with the same name count
      // only from the latest start.
      totalTime += (endTime - currentStart);
      currentStart = -1;
    }

    /**
     * Starts the current timer for this interval. If the current timer is already started, then the current timer is
     * reset to now.
     */
    public void startCurrent()
    {
      // start/restart the current timer
      currentStart = System.currentTimeMillis();
    }
  }
}
