package stubs.comhost;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * COM host stand-in (not the COM host): one object of the host. An element of a project file is
 * one, with its attributes as properties and its child elements as items; so is every object the
 * stand-in makes at run time (created objects, collections, enumerators, relationships).
 */
final class HostObject
{
	final String type;

	/** Properties read from the file. */
	final Map<String, String> attributes = new TreeMap<String, String>( String.CASE_INSENSITIVE_ORDER );

	/** Properties set at run time; they hide the attributes of the same name. */
	final Map<String, Object> properties = new TreeMap<String, Object>( String.CASE_INSENSITIVE_ORDER );

	/** The items: the child elements of an element, or the members of a collection. */
	final List<HostObject> items = new ArrayList<HostObject>();

	/** The element this one is nested in; null for a file's root and for run-time objects. */
	HostObject parent;

	/** The handle the callers hold; 0 until one is given. */
	long handle;

	/** Cursor state: the element types loaded, the items it steps through and where it stands. */
	final Set<Integer> loaded = new HashSet<Integer>();
	List<HostObject> cursor;
	int position;

	HostObject( String type )
	{
		this.type = type;
	}

	/** The attribute or property named, as text; null when there is none. */
	String text( String name )
	{
		Object v = properties.get( name );
		return v != null ? String.valueOf( v ) : attributes.get( name );
	}

	/** The root of the file this element belongs to. */
	HostObject root()
	{
		HostObject o = this;
		while ( o.parent != null )
		{
			o = o.parent;
		}
		return o;
	}

	/** True when the given key is this object's GUID, key, name or tag. */
	boolean isKnownBy( Object key )
	{
		if ( key == null )
		{
			return false;
		}
		String k = String.valueOf( key );
		String guid = text( "GUID" );
		return ( guid != null && guid.equalsIgnoreCase( k ) ) || k.equals( text( "Key" ) ) || k.equals( text( "Name" ) )
				|| k.equals( text( "Tag" ) );
	}

	/** The descendants (depth first, in file order) whose type ends with the given name. */
	void collect( String typeSuffix, List<HostObject> out )
	{
		for ( HostObject item : items )
		{
			if ( endsWith( item.type, typeSuffix ) )
			{
				out.add( item );
			}
			item.collect( typeSuffix, out );
		}
	}

	static boolean endsWith( String s, String suffix )
	{
		return s.regionMatches( true, s.length() - suffix.length(), suffix, 0, suffix.length() );
	}

	public String toString()
	{
		TreeMap<String, Object> all = new TreeMap<String, Object>( String.CASE_INSENSITIVE_ORDER );
		all.putAll( attributes );
		all.putAll( properties );
		for ( Map.Entry<String, Object> e : all.entrySet() )
		{
			Object v = e.getValue();
			e.setValue( endsWith( e.getKey(), "Password" ) ? "***"
					: v instanceof HostObject ? ( (HostObject) v ).type + "#" + ( (HostObject) v ).handle : v );
		}
		return type + all;
	}
}
