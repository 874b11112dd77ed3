/*
 * Tests that Trace writes only lines whose flag is on, by reading back the file named by the
 * RM_TRACE_FILE system property. traced flushes Trace's stream first, so that lines just printed
 * are in the file. It keeps only lines that start with a marker, and each test uses its own marker
 * so that both can share one file. Lines printed without a flag are expected to be written every
 * time.
 */
package com.bravoria.rm.util.trace;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/**
 * Trace, switched on by its own properties: the build runs the tests with
 * RM_TRACE_FLAGS=TraceTest.on and RM_TRACE_FILE naming a file under target.
 */
public class TraceTest
{
  /**
   * The lines of the trace file that start with the marker.
   */
  private static List<String> traced(String marker) throws Exception {
    Trace.getPrintStream().flush();
    List<String> lines = new ArrayList<String>();
    // The file is read with the platform default charset, under the name held in the RM_TRACE_FILE
    // system property.
    for(String line : Files.readAllLines(Paths.get(System.getProperty("RM_TRACE_FILE")), Charset.defaultCharset())) {
      if(line.startsWith(marker)) {
        lines.add(line);
      }
    }
    return lines;
  }

  @Test
  public void onlyLinesOfFlagsFromThePropertyAreWritten() throws Exception {
    Trace.println("TraceTest.on", "job: on");
    Trace.println("TraceTest.off", "job: off");
    Trace.println("job: no flag");
    assertEquals(List.of("job: on", "job: no flag"), traced("job:"));
  }

  @Test
  public void flagsTurnOnAndOffAtRunTimeAndTraceAllTurnsOnEvery() throws Exception {
    Trace.enableFlag("TraceTest.later");
    Trace.println("TraceTest.later", "rule: enabled");
    Trace.disableFlag("TraceTest.later");
    Trace.println("TraceTest.later", "rule: disabled");
    Trace.enableFlag("TRACE_ALL");
    // The {0} and {1} placeholders are filled from the array, giving the expected "rule: all of
    // flags".
    Trace.printMessage("TraceTest.any", "rule: {0} of {1}", new Object[] {"all", "flags"});
    // An empty message cannot start with "rule:", so it never counts toward the expected lines.
    Trace.println("TraceTest.any", "");
    Trace.disableFlag("TRACE_ALL");
    Trace.println("TraceTest.any", "rule: after");
    assertEquals(List.of("rule: enabled", "rule: all of flags"), traced("rule:"));
  }
}
