package stubs.comhost;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * COM host stand-in (not the COM host): the one dispatcher that every bound native method calls.
 * It keeps the host's objects behind long handles (0 = none) and answers each call by its name:
 * <ul>
 * <li>getX / isX read property X (a property that holds an object answers with its handle),
 * setX / setXByRef write it;</li>
 * <li>collections answer getCount, getAt / getItem / Item (from 1), the enumerators, and
 * getWithUniqueID; cursors answer LoadElements, MoveFirst / MoveNext / IsEOF / IsBOF and
 * getItemCurrent / GetCurrentElement;</li>
 * <li>openProject / OpenProject load the project file at the path given (see README for its XML
 * form), isProjectSecure tells whether it asks for a login, catalog and lastDirectory answer from
 * the settings;</li>
 * <li>what the host does on its own side (HOST_SIDE) is accepted, recorded and answers success;
 * a licence call refuses;</li>
 * <li>anything else answers empty: 0, false or null.</li>
 * </ul>
 */
public final class Host
{
	/** Calls the host carries out on its own side; no file can answer them. */
	private static final List<String> HOST_SIDE = Arrays.asList( "createBaseLine", "createProjectFromBaseLine",
			"openHelp", "CloseServer" );

	private static final List<Method> methods = new ArrayList<Method>();

	private static final Map<Long, HostObject> handles = new HashMap<Long, HostObject>();

	private static final List<String> recorded = new ArrayList<String>();

	private static long nextHandle = 1;

	/** The folder of the last project opened. */
	private static String lastOpened;

	/** Answers calls of natives that are not given an object of the host. */
	private static final HostObject host = new HostObject( "Host" );

	private Host()
	{
	}

	/** The host-side calls made so far, each with its arguments, oldest first. */
	public static synchronized List<String> recorded()
	{
		return new ArrayList<String>( recorded );
	}

	static synchronized int register( Method m )
	{
		methods.add( m );
		return methods.size() - 1;
	}

	/** Every bound native method comes here, with its arguments boxed. */
	static synchronized Object call( int id, Object[] args )
	{
		Method m = methods.get( id );
		Object answer;
		try
		{
			answer = coerce( answer( m, args ), m.getReturnType() );
		}
		catch ( HostFailure f )
		{
			log( m, args, "fails: " + f.getMessage() );
			throw f;
		}
		log( m, args, answer );
		return answer;
	}

	private static void log( Method m, Object[] args, Object answer )
	{
		if ( Settings.log() )
		{
			String shown = answer instanceof String ? "\"" + answer + "\"" : String.valueOf( answer );
			System.out.println( "[comhost] " + m.getDeclaringClass().getSimpleName() + "." + m.getName()
					+ Arrays.deepToString( args ).replaceFirst( "^\\[(.*)\\]$", "($1)" ) + " = " + shown );
		}
	}

	private static Object answer( Method m, Object[] args )
	{
		String name = m.getName();
		String lower = name.toLowerCase();
		if ( lower.contains( "license" ) || lower.contains( "licence" ) )
		{
			throw new HostFailure( "The licence was refused: " + name );
		}
		switch ( name )
		{
			case "initializeProxyInfo":
			case "releaseObject":
				return null;
			case "createInstance":
				return give( new HostObject( createdType( m.getDeclaringClass() ) ) );
			case "queryInterface":
			case "addRef":
				return object( (Long) args[0] ) == null ? 0L : args[0];
			case "toNative":
				HostObject value = new HostObject( "Value" );
				value.properties.put( "Value", args[0] );
				return give( value );
			case "enumNext":
				return enumNext( object( (Long) args[0] ), (long[]) args[1], (Object[]) args[2] );
		}
		Class<?>[] p = m.getParameterTypes();
		HostObject self = host;
		Object[] rest = args;
		if ( p.length > 0 && p[0] == long.class )
		{
			self = object( (Long) args[0] );
			rest = Arrays.copyOfRange( args, 1, args.length );
		}
		if ( HOST_SIDE.contains( name ) )
		{
			StringBuilder s = new StringBuilder( name ).append( '(' );
			for ( int i = 0; i < rest.length; i++ )
			{
				Object a = rest[i];
				HostObject o = p[i + args.length - rest.length] == long.class ? handles.get( a ) : null;
				s.append( i > 0 ? ", " : "" ).append( o != null ? o : a );
			}
			String call = s.append( ')' ).toString();
			recorded.add( call );
			System.out.println( "COM host stand-in: " + call );
			return Boolean.TRUE;
		}
		return self == null ? null : answer( self, name, rest, m.getReturnType() );
	}

	private static Object answer( HostObject self, String name, Object[] args, Class<?> returns )
	{
		switch ( name )
		{
			case "openProject":
			case "OpenProject":
				if ( args.length == 0 )
				{
					return null;
				}
				HostObject project = open( args );
				self.properties.put( "Project", project );
				return project;
			case "isProjectSecure":
				return load( String.valueOf( args[0] ) ).attributes.containsKey( "User" );
			case "lastDirectory":
				String last = Settings.lastDirectory();
				return last != null ? last : lastOpened != null ? lastOpened : System.getProperty( "user.dir" );
			case "catalog":
				return catalog();
			case "getCount":
				return args.length > 0 && args[0] instanceof Integer ? ofType( self.items, (Integer) args[0] ).size()
						: self.items.size();
			case "getAt":
			case "getItem":
			case "Item":
				return item( self, args.length > 0 ? args[0] : null );
			case "getWithUniqueID":
				return find( self.items, args[0] );
			case "newEnum":
			case "NewEnum":
			case "getNewEnum":
			case "get_NewEnum":
				HostObject e = new HostObject( "Enumerator" );
				e.cursor = new ArrayList<HostObject>( self.items );
				return e;
			case "LoadElements":
				self.loaded.add( (Integer) args[0] );
				return null;
			case "MoveFirst":
				self.cursor = new ArrayList<HostObject>();
				for ( HostObject item : self.items )
				{
					if ( self.loaded.isEmpty() || self.loaded.contains( elementType( item ) ) )
					{
						self.cursor.add( item );
					}
				}
				self.position = 0;
				return null;
			case "MoveNext":
				self.position++;
				return null;
			case "MovePrevious":
				self.position--;
				return null;
			case "IsEOF":
				return self.cursor == null || self.position >= self.cursor.size();
			case "IsBOF":
				return self.cursor == null || self.position < 0;
			case "getItemCurrent":
			case "GetCurrentElement":
				return self.cursor != null && self.position >= 0 && self.position < self.cursor.size()
						? self.cursor.get( self.position ) : null;
		}
		if ( name.startsWith( "set" ) && args.length > 0 )
		{
			String x = name.substring( 3 );
			Object value = args[args.length - 1];
			if ( x.endsWith( "ByRef" ) )
			{
				x = x.substring( 0, x.length() - 5 );
				value = value instanceof Long ? handles.get( value ) : value;
			}
			else if ( value instanceof long[] && ( (long[]) value ).length == 1 )
			{
				// an object in a one-slot holder
				value = handles.get( ( (long[]) value )[0] );
			}
			if ( value == null )
			{
				self.properties.remove( x );
			}
			else
			{
				self.properties.put( x, value );
			}
			return null;
		}
		String x = name.regionMatches( true, 0, "get", 0, 3 ) ? name.substring( 3 )
				: name.regionMatches( true, 0, "is", 0, 2 ) ? name.substring( 2 ) : null;
		if ( x == null || x.length() == 0 )
		{
			return null;
		}
		Object value = property( self, x, args );
		if ( value instanceof String && returns == long.class && !( (String) value ).matches( "-?\\d+" ) )
		{
			// an attribute that names another element of the file refers to it
			List<HostObject> found = new ArrayList<HostObject>();
			self.root().collect( x, found );
			value = find( found, value );
		}
		return value;
	}

	/**
	 * Property x of an object: set at run time, read from the file, looked up among the
	 * descendants by the key given, a child element named x, the nearest enclosing element whose
	 * name ends with x, or one derived from the tree (see README).
	 */
	private static Object property( HostObject self, String x, Object[] args )
	{
		if ( self.properties.containsKey( x ) )
		{
			return self.properties.get( x );
		}
		if ( self.attributes.containsKey( x ) )
		{
			return self.attributes.get( x );
		}
		if ( args.length > 0 )
		{
			List<HostObject> found = new ArrayList<HostObject>();
			self.collect( x, found );
			HostObject o = find( found, args[0] );
			if ( o != null )
			{
				return o;
			}
		}
		for ( HostObject item : self.items )
		{
			// a child of the object's own kind (a package in a package) is an item, not its X
			if ( item.type.equalsIgnoreCase( x ) && !HostObject.endsWith( self.type, x ) )
			{
				return item;
			}
		}
		for ( HostObject o = self.parent; o != null; o = o.parent )
		{
			if ( HostObject.endsWith( o.type, x ) )
			{
				return o;
			}
		}
		switch ( x )
		{
			case "ElementType":
				return elementType( self );
			case "Root":
				return self.parent == null || !self.parent.type.equals( self.type );
			case "Parent":
				return self.parent != null && self.parent.type.equals( self.type ) ? relationship( self.parent, self ) : null;
			case "Children":
				HostObject children = new HostObject( "Relationships" );
				for ( HostObject item : self.items )
				{
					if ( item.type.equals( self.type ) )
					{
						children.items.add( relationship( self, item ) );
					}
				}
				return children;
		}
		if ( x.startsWith( "Has" ) && x.length() > 3 )
		{
			Object v = property( self, x.substring( 3 ), new Object[0] );
			return v instanceof HostObject && !( (HostObject) v ).items.isEmpty();
		}
		if ( x.endsWith( "s" ) && x.length() > 1 )
		{
			// ChildTs: the items of type T; Ts: every T below
			HostObject collection = new HostObject( x );
			if ( x.startsWith( "Child" ) && x.length() > 6 )
			{
				String t = x.substring( 5, x.length() - 1 );
				for ( HostObject item : self.items )
				{
					if ( item.type.equalsIgnoreCase( t ) )
					{
						collection.items.add( item );
					}
				}
			}
			else
			{
				self.collect( x.substring( 0, x.length() - 1 ), collection.items );
			}
			return collection;
		}
		for ( int i = 1; i < x.length(); i++ )
		{
			if ( Character.isUpperCase( x.charAt( i ) ) )
			{
				// AB: property B of the object that A gives, e.g. PackageKey
				Object a = property( self, x.substring( 0, i ), new Object[0] );
				if ( a instanceof HostObject )
				{
					return property( (HostObject) a, x.substring( i ), new Object[0] );
				}
			}
		}
		return null;
	}

	/** The element type code: the ElementType attribute, else 1 for a package, 8 for a requirement. */
	private static int elementType( HostObject o )
	{
		String t = o.attributes.get( "ElementType" );
		if ( t != null )
		{
			return Integer.parseInt( t.trim() );
		}
		return HostObject.endsWith( o.type, "Package" ) ? 1 : o.type.equalsIgnoreCase( "Requirement" ) ? 8 : 0;
	}

	private static List<HostObject> ofType( List<HostObject> items, int type )
	{
		List<HostObject> out = new ArrayList<HostObject>();
		for ( HostObject item : items )
		{
			if ( elementType( item ) == type )
			{
				out.add( item );
			}
		}
		return out;
	}

	private static HostObject relationship( HostObject source, HostObject destination )
	{
		HostObject r = new HostObject( "Relationship" );
		r.properties.put( "Source" + source.type, source );
		r.properties.put( "Destination" + destination.type, destination );
		return r;
	}

	private static HostObject find( List<HostObject> objects, Object key )
	{
		for ( HostObject o : objects )
		{
			if ( o.isKnownBy( key ) )
			{
				return o;
			}
		}
		return null;
	}

	/** The item at a position counted from 1, or the item known by a key. */
	private static HostObject item( HostObject self, Object index )
	{
		if ( index instanceof Number )
		{
			int i = ( (Number) index ).intValue();
			return i >= 1 && i <= self.items.size() ? self.items.get( i - 1 ) : null;
		}
		return find( self.items, index );
	}

	private static boolean enumNext( HostObject e, long[] object, Object[] value )
	{
		if ( e == null || e.cursor == null || e.position >= e.cursor.size() )
		{
			return false;
		}
		object[0] = give( e.cursor.get( e.position++ ) );
		return true;
	}

	/** Opens the project at args[0], with the user name and password that follow it. */
	private static HostObject open( Object[] args )
	{
		String path = String.valueOf( args[0] );
		List<String> login = new ArrayList<String>();
		for ( int i = 1; i < args.length; i++ )
		{
			if ( args[i] instanceof String )
			{
				login.add( (String) args[i] );
			}
		}
		HostObject project = load( path );
		String user = project.attributes.get( "User" );
		if ( user != null )
		{
			String password = project.attributes.get( "Password" );
			String givenUser = login.size() > 0 ? login.get( 0 ) : null;
			String givenPassword = login.size() > 1 && login.get( 1 ) != null ? login.get( 1 ) : "";
			if ( !user.equalsIgnoreCase( givenUser ) || !( password == null ? "" : password ).equals( givenPassword ) )
			{
				throw new HostFailure( "The user name or password is not valid for the project " + path );
			}
		}
		lastOpened = new File( path ).getAbsoluteFile().getParent();
		return project;
	}

	/** Reads a project file: each element an object, its attributes properties, its children items. */
	static HostObject load( String path )
	{
		File file = new File( path.trim() ).getAbsoluteFile();
		Element root;
		try
		{
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse( file ).getDocumentElement();
		}
		catch ( Exception e )
		{
			throw new HostFailure( "Cannot open the project " + path + ": " + e.getMessage() );
		}
		HostObject project = element( root, null );
		project.properties.put( "RQSFilePath", file.getPath() );
		project.properties.put( "RQSPath", file.getParent() + File.separator );
		return project;
	}

	private static HostObject element( Element e, HostObject parent )
	{
		HostObject o = new HostObject( e.getTagName() );
		o.parent = parent;
		NamedNodeMap attributes = e.getAttributes();
		for ( int i = 0; i < attributes.getLength(); i++ )
		{
			o.attributes.put( attributes.item( i ).getNodeName(), attributes.item( i ).getNodeValue() );
		}
		StringBuilder text = new StringBuilder();
		for ( Node n = e.getFirstChild(); n != null; n = n.getNextSibling() )
		{
			if ( n instanceof Element )
			{
				o.items.add( element( (Element) n, o ) );
			}
			else if ( n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE )
			{
				text.append( n.getNodeValue() );
			}
		}
		if ( text.toString().trim().length() > 0 && !o.attributes.containsKey( "Text" ) )
		{
			o.attributes.put( "Text", text.toString().trim() );
		}
		return o;
	}

	/** The catalog of projects from the settings, one item for each project file. */
	private static HostObject catalog()
	{
		HostObject catalog = new HostObject( "Catalog" );
		int key = 0;
		for ( File f : Settings.catalog() )
		{
			HostObject item = new HostObject( "CatalogItem" );
			String name = f.getName().replaceFirst( "\\.[^.]*$", "" );
			String projectKey = "";
			try
			{
				HostObject project = load( f.getPath() );
				name = project.attributes.getOrDefault( "Name", name );
				projectKey = project.attributes.getOrDefault( "Key", projectKey );
				item.attributes.put( "GUID", project.attributes.getOrDefault( "GUID", "" ) );
			}
			catch ( HostFailure e )
			{
				// an unreadable file is still listed, by its file name
			}
			item.attributes.put( "Key", String.valueOf( ++key ) );
			item.attributes.put( "Name", name );
			item.attributes.put( "ProjectKey", projectKey );
			item.attributes.put( "FileDirectory", f.getAbsoluteFile().getParent() );
			item.attributes.put( "Filename", f.getName() );
			item.attributes.put( "FullPath", f.getAbsolutePath() );
			catalog.items.add( item );
		}
		return catalog;
	}

	/** The name of the class whose constructor created the object (e.g. "BaseCompRPX"). */
	private static String createdType( Class<?> runtime )
	{
		String[] type = { "Object" };
		StackWalker.getInstance( StackWalker.Option.RETAIN_CLASS_REFERENCE ).walk( frames -> frames
				.dropWhile( f -> !f.getMethodName().equals( "<init>" ) )
				.takeWhile( f -> f.getMethodName().equals( "<init>" ) && runtime.isAssignableFrom( f.getDeclaringClass() ) )
				.reduce( ( first, last ) -> last ) )
				.ifPresent( f -> type[0] = f.getDeclaringClass().getSimpleName() );
		return type[0];
	}

	/** The object behind a handle; null for 0. */
	private static HostObject object( Long handle )
	{
		if ( handle == null || handle == 0 )
		{
			return null;
		}
		HostObject o = handles.get( handle );
		if ( o == null )
		{
			throw new HostFailure( "No object has the handle " + handle );
		}
		return o;
	}

	private static long give( HostObject o )
	{
		if ( o.handle == 0 )
		{
			o.handle = nextHandle++;
			handles.put( o.handle, o );
		}
		return o.handle;
	}

	/** The answer as the method's return type wants it; an object gives its handle. */
	private static Object coerce( Object v, Class<?> type )
	{
		if ( type == void.class )
		{
			return null;
		}
		if ( v instanceof HostObject )
		{
			long h = give( (HostObject) v );
			v = type == long.class ? (Object) h : null;
		}
		if ( type == boolean.class )
		{
			return v instanceof Boolean ? v
					: v instanceof Number ? ( (Number) v ).doubleValue() != 0
					: v != null && v.toString().trim().matches( "(?i)true|yes|-?1" );
		}
		if ( type == char.class )
		{
			return v != null && v.toString().length() > 0 ? v.toString().charAt( 0 ) : (char) 0;
		}
		if ( type.isPrimitive() )
		{
			double d = 0;
			if ( v instanceof Number )
			{
				d = ( (Number) v ).doubleValue();
			}
			else if ( v instanceof Boolean )
			{
				d = (Boolean) v ? 1 : 0;
			}
			else if ( v != null )
			{
				try
				{
					d = Double.parseDouble( v.toString().trim() );
				}
				catch ( NumberFormatException e )
				{
					d = 0;
				}
			}
			if ( type == long.class ) return v instanceof Number ? ( (Number) v ).longValue() : (long) d;
			if ( type == int.class ) return (int) d;
			if ( type == short.class ) return (short) d;
			if ( type == byte.class ) return (byte) d;
			if ( type == float.class ) return (float) d;
			return d;
		}
		if ( type == String.class )
		{
			return v == null ? null : v.toString();
		}
		return type.isInstance( v ) ? v : null;
	}
}
