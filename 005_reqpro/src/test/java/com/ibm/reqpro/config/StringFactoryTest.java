/*
 * Checks StringFactory.getObjectInstance as a JNDI object factory: given a Reference and the name
 * being looked up, it returns the address whose type equals the name's last component, and for any
 * other object it returns null.
 */
package com.ibm.reqpro.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import javax.naming.CompositeName;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

import org.junit.Test;

public class StringFactoryTest
{
    @Test
    public void aReferenceGivesTheAddressNamedByTheLastNameComponent () throws Exception {
        Reference ref = new Reference (String.class.getName (), StringFactory.class.getName (), null);
        // Two addresses are added so that the result shows the name choosing one of them, not
        // simply the first.
        ref.add (new StringRefAddr ("RJCB_DLL_PATH", "rjcb.dll"));
        ref.add (new StringRefAddr ("REQPRO_CATALOG_PATH", "projects.cat"));
        assertEquals ("projects.cat", new StringFactory ().getObjectInstance (ref,
                new CompositeName ("java:comp/env/REQPRO_CATALOG_PATH"), null, null));
    }

    @Test
    public void anythingButAReferenceGivesNull () throws Exception {
        assertNull (new StringFactory ().getObjectInstance ("projects.cat",
                new CompositeName ("java:comp/env/REQPRO_CATALOG_PATH"), null, null));
    }
}
