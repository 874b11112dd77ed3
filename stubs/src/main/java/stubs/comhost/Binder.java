package stubs.comhost;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * COM host stand-in (not the COM host): finds the native methods that the stand-in's library
 * binds to the one dispatcher, Host.call. It scans the class path (the class loaders' resources
 * under com/bravoria, folders and jars) for the project's classes and reflects on the native
 * methods they declare; a class is bound once however often the library is loaded.
 */
public final class Binder
{
	private static final String ROOT = "com/bravoria";

	private static final Set<Class<?>> bound = Collections.newSetFromMap( new IdentityHashMap<Class<?>, Boolean>() );

	private Binder()
	{
	}

	/**
	 * Called by the library when it is loaded: for each class not yet bound that declares native
	 * methods, an entry { Class, String[] names, String[] JNI signatures, int[] dispatcher ids }.
	 */
	static Object[] bind()
	{
		synchronized ( Host.class )
		{
			List<ClassLoader> loaders = new ArrayList<ClassLoader>();
			addLoader( loaders, Thread.currentThread().getContextClassLoader() );
			addLoader( loaders, Binder.class.getClassLoader() );
			addLoader( loaders, ClassLoader.getSystemClassLoader() );
			Set<String> names = new LinkedHashSet<String>();
			for ( ClassLoader loader : loaders )
			{
				try
				{
					Enumeration<URL> roots = loader.getResources( ROOT );
					while ( roots.hasMoreElements() )
					{
						scan( roots.nextElement(), names );
					}
				}
				catch ( IOException e )
				{
					System.err.println( "COM host stand-in: " + e );
				}
			}
			for ( String entry : System.getProperty( "java.class.path", "" ).split( File.pathSeparator ) )
			{
				if ( entry.length() > 0 )
				{
					scanFile( new File( entry ), names );
				}
			}
			List<Object> entries = new ArrayList<Object>();
			for ( ClassLoader loader : loaders )
			{
				for ( String name : names )
				{
					Object entry = entry( name, loader );
					if ( entry != null )
					{
						entries.add( entry );
					}
				}
			}
			return entries.toArray();
		}
	}

	private static void addLoader( List<ClassLoader> loaders, ClassLoader loader )
	{
		if ( loader != null && !loaders.contains( loader ) )
		{
			loaders.add( loader );
		}
	}

	private static Object entry( String name, ClassLoader loader )
	{
		Class<?> cls;
		List<Method> natives = new ArrayList<Method>();
		try
		{
			cls = Class.forName( name, false, loader );
			if ( bound.contains( cls ) )
			{
				return null;
			}
			bound.add( cls );
			for ( Method m : cls.getDeclaredMethods() )
			{
				if ( Modifier.isNative( m.getModifiers() ) )
				{
					natives.add( m );
				}
			}
		}
		catch ( Throwable t )
		{
			// a class that does not load here declares nothing to bind
			return null;
		}
		if ( natives.isEmpty() )
		{
			return null;
		}
		String[] names = new String[natives.size()];
		String[] signatures = new String[natives.size()];
		int[] ids = new int[natives.size()];
		for ( int i = 0; i < ids.length; i++ )
		{
			Method m = natives.get( i );
			names[i] = m.getName();
			signatures[i] = signature( m );
			ids[i] = Host.register( m );
		}
		return new Object[] { cls, names, signatures, ids };
	}

	private static void scan( URL url, Set<String> names ) throws IOException
	{
		if ( "file".equals( url.getProtocol() ) )
		{
			File dir = new File( URLDecoder.decode( url.getPath(), "UTF-8" ) );
			scanDir( dir, ROOT.replace( '/', '.' ), names );
		}
		else
		{
			URLConnection connection = url.openConnection();
			if ( connection instanceof JarURLConnection )
			{
				connection.setUseCaches( false );
				try ( JarFile jar = ( (JarURLConnection) connection ).getJarFile() )
				{
					scanJar( jar, names );
				}
			}
		}
	}

	private static void scanFile( File file, Set<String> names )
	{
		if ( file.isDirectory() )
		{
			scanDir( new File( file, ROOT ), ROOT.replace( '/', '.' ), names );
		}
		else if ( file.isFile() && file.getName().endsWith( ".jar" ) )
		{
			try ( JarFile jar = new JarFile( file ) )
			{
				scanJar( jar, names );
			}
			catch ( IOException e )
			{
				// not a readable jar: nothing to bind in it
			}
		}
	}

	private static void scanDir( File dir, String pkg, Set<String> names )
	{
		File[] files = dir.listFiles();
		if ( files == null )
		{
			return;
		}
		for ( File f : files )
		{
			String n = f.getName();
			if ( f.isDirectory() )
			{
				scanDir( f, pkg + "." + n, names );
			}
			else if ( n.endsWith( ".class" ) && n.indexOf( '-' ) < 0 )
			{
				names.add( pkg + "." + n.substring( 0, n.length() - 6 ) );
			}
		}
	}

	private static void scanJar( JarFile jar, Set<String> names )
	{
		Enumeration<JarEntry> entries = jar.entries();
		while ( entries.hasMoreElements() )
		{
			String n = entries.nextElement().getName();
			if ( n.startsWith( ROOT + "/" ) && n.endsWith( ".class" ) && n.indexOf( '-' ) < 0 )
			{
				names.add( n.substring( 0, n.length() - 6 ).replace( '/', '.' ) );
			}
		}
	}

	/** The JNI signature of a method, e.g. "(JLjava/lang/String;)Z". */
	static String signature( Method m )
	{
		StringBuilder s = new StringBuilder( "(" );
		for ( Class<?> p : m.getParameterTypes() )
		{
			s.append( descriptor( p ) );
		}
		return s.append( ')' ).append( descriptor( m.getReturnType() ) ).toString();
	}

	private static String descriptor( Class<?> c )
	{
		if ( c.isArray() )
		{
			return c.getName().replace( '.', '/' );
		}
		if ( c == void.class ) return "V";
		if ( c == long.class ) return "J";
		if ( c == int.class ) return "I";
		if ( c == short.class ) return "S";
		if ( c == byte.class ) return "B";
		if ( c == char.class ) return "C";
		if ( c == boolean.class ) return "Z";
		if ( c == float.class ) return "F";
		if ( c == double.class ) return "D";
		return "L" + c.getName().replace( '.', '/' ) + ";";
	}
}
