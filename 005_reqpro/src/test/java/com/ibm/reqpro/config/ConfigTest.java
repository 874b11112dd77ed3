/*
 * Writes a catalog file into a temporary folder, binds its path through
 * ReqproExample.bindEnvironment, and checks the array Config.getPaths reads from it.
 */
package com.ibm.reqpro.config;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import com.ibm.reqpro.example.ReqproExample;

import java.io.File;
import java.io.FileWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The catalog that REQPRO_CATALOG_PATH names: one project path a line.
 */
public class ConfigTest
{
    @Rule
    public TemporaryFolder folder = new TemporaryFolder ();

    private void catalog (String text) throws Exception {
        File catalog = folder.newFile ("projects.cat");
        FileWriter writer = new FileWriter (catalog);
        writer.write (text);
        writer.close ();
        ReqproExample.bindEnvironment (catalog.getPath ());
    }

    @Test
    public void commentAndEmptyLinesAreSkippedAndAPathEndsAtTheFirstQuote () throws Exception {
        // Lines starting with a quote and empty lines give nothing; elsewhere the path is all text
        // before the first quote, trailing space included, so the indented comment line yields two
        // spaces.
        catalog ("'C:\\projects\\old.rqs\n"
                + "C:\\projects\\shop.rqs 'the shop's project\n"
                + "\n"
                + "C:\\projects\\support.rqs\n"
                + "  'indented comment\n");
        assertArrayEquals (new String[] { "C:\\projects\\shop.rqs ", "C:\\projects\\support.rqs", "  " },
                Config.getPaths ());
    }

    @Test
    public void aCatalogWithNoPathGivesNull () throws Exception {
        catalog ("' no project yet\n\n");
        assertNull (Config.getPaths ());
    }
}
