package stubs.comhost;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * COM host stand-in (not the COM host): its settings. Each is a system property, or the same key
 * in a properties file: the one that comhost.settings names, else comhost.properties in the
 * working folder, read when a setting is first asked for. A system property wins over the file; a
 * relative path in the file is taken from the file's folder.
 * <ul>
 * <li>comhost.catalog: the catalog of projects, project files or folders of *.rqs files,
 * separated by the path separator or commas;</li>
 * <li>comhost.lastDirectory: the folder the host reports as the last one used (default: the
 * folder of the last project opened, else the working folder);</li>
 * <li>comhost.log: true logs every call with its arguments and its answer.</li>
 * </ul>
 */
final class Settings
{
	static final String CATALOG = "comhost.catalog";
	static final String LAST_DIRECTORY = "comhost.lastDirectory";
	static final String LOG = "comhost.log";

	private Settings()
	{
	}

	private static File file()
	{
		String named = System.getProperty( "comhost.settings" );
		return named != null ? new File( named ) : new File( System.getProperty( "user.dir" ), "comhost.properties" );
	}

	/** The settings file's properties, read once; empty when there is no file. */
	private static Properties fromFile;

	private static synchronized Properties fromFile()
	{
		if ( fromFile == null )
		{
			fromFile = new Properties();
			File f = file();
			if ( f.isFile() )
			{
				try ( InputStream in = new FileInputStream( f ) )
				{
					fromFile.load( in );
				}
				catch ( IOException e )
				{
					System.err.println( "COM host stand-in: cannot read " + f + ": " + e );
				}
			}
		}
		return fromFile;
	}

	/** The setting's value, and the folder its relative paths are taken from. */
	private static String[] get( String key )
	{
		String value = System.getProperty( key );
		if ( value != null )
		{
			return new String[] { value, System.getProperty( "user.dir" ) };
		}
		value = fromFile().getProperty( key );
		if ( value != null )
		{
			return new String[] { value.trim(), file().getAbsoluteFile().getParent() };
		}
		return null;
	}

	private static File path( String[] setting, String path )
	{
		File f = new File( path );
		return f.isAbsolute() ? f : new File( setting[1], path );
	}

	static boolean log()
	{
		String[] s = get( LOG );
		return s != null && Boolean.parseBoolean( s[0] );
	}

	/** The last folder, or null when none is set. */
	static String lastDirectory()
	{
		String[] s = get( LAST_DIRECTORY );
		return s == null ? null : path( s, s[0] ).getAbsolutePath();
	}

	/** The project files of the catalog, in the order given. */
	static List<File> catalog()
	{
		List<File> files = new ArrayList<File>();
		String[] s = get( CATALOG );
		if ( s == null )
		{
			return files;
		}
		for ( String entry : s[0].split( "[" + File.pathSeparator + ",]" ) )
		{
			if ( entry.trim().length() == 0 )
			{
				continue;
			}
			File f = path( s, entry.trim() );
			File[] inFolder = f.listFiles( ( dir, name ) -> name.toLowerCase().endsWith( ".rqs" ) );
			if ( inFolder != null )
			{
				Arrays.sort( inFolder );
				files.addAll( Arrays.asList( inFolder ) );
			}
			else
			{
				files.add( f );
			}
		}
		return files;
	}
}
