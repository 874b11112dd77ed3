/*
 * JNDI object factory that turns a Reference into the string held in one of its addresses.
 */
package com.ibm.reqpro.config;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.RefAddr;
import javax.naming.Reference;
import javax.naming.spi.ObjectFactory;

public class StringFactory implements ObjectFactory {

	
	public StringFactory() {
		
	}
	
	
	/**
	 * This will return the string object, which was configured in the
	 * deployment descriptor
	 * 
	 */
	public Object getObjectInstance(Object obj, Name name, Context nameCtx,
									Hashtable environment) throws Exception {
		String newobj=null;
		if (obj instanceof Reference) { 
			Reference ref = (Reference) obj;
			// The address type that is read is the last component of the looked-up name, and any
			// obj that is not a Reference yields null.
			int pos=name.size()-1;
			String addr = name.get(pos);
			RefAddr refAddr = ref.get(addr);
			
			newobj=refAddr.getContent().toString();
		}
		return newobj;

	}

}
