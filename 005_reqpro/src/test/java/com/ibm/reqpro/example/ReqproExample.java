/*
 * Builds a temporary catalog listing copies of the class-path project files, binds the JNDI
 * entries the service reads, then calls each RequisiteProWebservice operation once against the
 * first project listed and prints each result tree. Packages and requirements passed in are bare
 * objects from aPackage and aRequirement that carry only a key or a GUID. bindEnvironment has to
 * run before the service is created, and the config tests call it too, to point lookups at their
 * own catalog. print walks a result, describe makes one line per object.
 */
package com.ibm.reqpro.example;

import com.ibm.reqpro.config.StringFactory;
import com.ibm.reqpro.containers.ReqproObject;
import com.ibm.reqpro.containers.ReqproPackage;
import com.ibm.reqpro.containers.ReqproProject;
import com.ibm.reqpro.containers.ReqproReq;
import com.ibm.reqpro.framework.LoadResult;
import com.ibm.reqpro.framework.Result;
import com.ibm.reqpro.framework.SingleResult;
import com.ibm.reqpro.interfaces.RequisiteProWebservice;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingException;
import javax.naming.Reference;
import javax.naming.StringRefAddr;

/**
 * Example: does the servlet container's part for the back end and calls each operation of
 * RequisiteProWebservice once, printing what comes back. The container's part is the JNDI
 * java:comp/env (Tomcat's naming) with the three settings bound as References that StringFactory
 * resolves, and a catalog that lists the project files. The projects are the COM host stand-in's
 * files (stubs/, see README), copied to a new folder; run it with
 * -Djava.library.path=stubs/target/native.
 */
public class ReqproExample
{
    /** The project files the catalog lists, from the class path. */
    public static final String[] PROJECTS = { "Shop.rqs", "Support.rqs" };

    public static void main (String[] args) throws Exception {
        // createTempDirectory makes a new folder each run, so copies never overwrite files of an
        // earlier run.
        File folder = Files.createTempDirectory ("reqpro").toFile ();
        File catalog = new File (folder, "projects.cat");
        FileWriter writer = new FileWriter (catalog);
        // The header starts with a quote, which the catalog reader skips as a comment line.
        writer.write ("' Projects of the web service, one path a line; text after a quote is a comment\n");
        for (int i = 0; i < PROJECTS.length; i++) {
            // Each line is the copied file's path, then a quote and the file name, so the reader
            // keeps only the path and treats the name as a comment.
            writer.write (copyProject (PROJECTS[i], folder).getPath () + "'" + PROJECTS[i] + "\n");
        }
        writer.close ();
        bindEnvironment (catalog.getPath ());
        System.out.println ("Catalog " + catalog);

        String user = "admin";
        String password = "";
        RequisiteProWebservice service = new RequisiteProWebservice ();
        LoadResult projects = (LoadResult) service.getProjectsList (user, password);
        print ("getProjectsList", projects);
        // The first listed project serves as the context argument of every later call.
        ReqproProject shop = (ReqproProject) projects.getReqproObjectList ()[0];

        // aPackage(11) carries only the key; the package that comes back, loaded with its contents
        // since the last flag is true, is kept for the count at the end.
        SingleResult loaded = (SingleResult) RequisiteProWebservice.loadObject (shop, aPackage (11), user, password, true);
        print ("loadObject(package 11, complete)", loaded);
        ReqproPackage catalogue = (ReqproPackage) loaded.getReqproObject ();
        loaded = (SingleResult) RequisiteProWebservice.loadObject (shop,
                aRequirement ("{5A0C0001-0000-4000-8000-000000000112}"), user, password, true);
        print ("loadObject(requirement FEAT1.2, complete)", loaded);
        // The requirement was named only by its GUID; the loaded one is kept and passed to the
        // children and sibling calls below.
        ReqproReq byBrand = (ReqproReq) loaded.getReqproObject ();
        print ("loadParent(package 12)",
                RequisiteProWebservice.loadParent (shop, aPackage (12), user, password, false, false));
        print ("loadParent(requirement FEAT1.2.1, recursive)",
                RequisiteProWebservice.loadParent (shop, aRequirement ("{5A0C0001-0000-4000-8000-000000000121}"),
                        user, password, false, true));
        print ("loadChildren(project Shop, recursive)",
                RequisiteProWebservice.loadChildren (shop, shop, user, password, false, true));
        print ("loadChildren(requirement FEAT1.2)",
                RequisiteProWebservice.loadChildren (shop, byBrand, user, password, false, false));
        print ("loadNextSibling(package 13, all)",
                RequisiteProWebservice.loadNextSibling (shop, aPackage (13), user, password, false, true));
        print ("loadPreviousSibling(package 14, all)",
                RequisiteProWebservice.loadPreviousSibling (shop, aPackage (14), user, password, false, true));
        print ("loadNextSibling(requirement FEAT1.2)",
                RequisiteProWebservice.loadNextSibling (shop, byBrand, user, password, false, false));
        print ("loadPreviousSibling(requirement FEAT1.2)",
                RequisiteProWebservice.loadPreviousSibling (shop, byBrand, user, password, false, false));
        // Keys 12 and 99 are both asked so the two printed answers can be compared.
        System.out.println ("isElementFound(package 12): "
                + RequisiteProWebservice.isElementFound (shop, aPackage (12), user, password));
        System.out.println ("isElementFound(package 99): "
                + RequisiteProWebservice.isElementFound (shop, aPackage (99), user, password));
        // The second argument is the element to count under: the project itself, the loaded
        // package, or a requirement built from its GUID alone.
        System.out.println ("getRequirementsCount(project Shop): "
                + RequisiteProWebservice.getRequirementsCount (shop, shop, user, password));
        System.out.println ("getRequirementsCount(package 11): "
                + RequisiteProWebservice.getRequirementsCount (shop, catalogue, user, password));
        System.out.println ("getRequirementsCount(requirement FEAT1): "
                + RequisiteProWebservice.getRequirementsCount (shop,
                        aRequirement ("{5A0C0001-0000-4000-8000-000000000101}"), user, password));
    }

    /** Copies a project file from the class path into the folder. */
    public static File copyProject (String name, File folder) throws IOException {
        File file = new File (folder, name);
        InputStream in = ReqproExample.class.getResourceAsStream ("/projects/" + name);
        // REPLACE_EXISTING lets a copy overwrite a file of the same name already in the folder.
        Files.copy (in, file.toPath (), StandardCopyOption.REPLACE_EXISTING);
        in.close ();
        return file;
    }

    /**
     * Binds java:comp/env REQPRO_CATALOG_PATH, RJCB_DLL_PATH and REQPRO_BRIDGE_DLL_PATH as the
     * container would: the two libraries are the stand-in's, found in java.library.path.
     */
    public static void bindEnvironment (String catalogPath) throws NamingException {
        // These two properties make new InitialContext() use Apache naming's java: URL context,
        // the same java:comp/env lookup a servlet container offers.
        System.setProperty (Context.INITIAL_CONTEXT_FACTORY, "org.apache.naming.java.javaURLContextFactory");
        System.setProperty (Context.URL_PKG_PREFIXES, "org.apache.naming");
        Context ctx = new InitialContext ();
        // After a first call has made them, creating the subcontexts again throws
        // NameAlreadyBoundException, as when a test class binds several catalogs; the rebinds
        // below then replace the old entries.
        try {
            ctx.createSubcontext ("java:comp");
            ctx.createSubcontext ("java:comp/env");
        }
        catch (NameAlreadyBoundException e) {
            // bound by an earlier call
        }
        // The catalog path is bound as given, while both library paths are first resolved to
        // absolute file paths.
        bind (ctx, "REQPRO_CATALOG_PATH", catalogPath);
        bind (ctx, "RJCB_DLL_PATH", library ("RJCB"));
        bind (ctx, "REQPRO_BRIDGE_DLL_PATH", library ("ReqProBridge"));
    }

    /** A Reference to StringFactory whose address has the entry's own name as its type. */
    private static void bind (Context ctx, String name, String value) throws NamingException {
        // The type's class name is String, the factory is StringFactory, and the single address is
        // typed with the entry's own name, which is how StringFactory picks the value on lookup.
        Reference ref = new Reference (String.class.getName (), StringFactory.class.getName (), null);
        ref.add (new StringRefAddr (name, value));
        // rebind rather than bind, so a second bindEnvironment replaces the earlier value instead
        // of failing.
        ctx.rebind ("java:comp/env/" + name, ref);
    }

    /** The absolute path of a library in the folders of java.library.path. */
    private static String library (String name) {
        // An unset property splits into one empty entry, which the length check below skips.
        String[] dirs = System.getProperty ("java.library.path", "").split (File.pathSeparator);
        for (int i = 0; i < dirs.length; i++) {
            // mapLibraryName adds the platform's prefix and suffix, so RJCB becomes RJCB.dll on
            // Windows and libRJCB.so on Linux.
            File lib = new File (dirs[i], System.mapLibraryName (name));
            // The first folder holding the file is used, even if later folders hold one too.
            if (dirs[i].length () > 0 && lib.isFile ()) {
                return lib.getAbsolutePath ();
            }
        }
        // The catalog is bound before the libraries, so when RJCB is missing the catalog entry
        // stays bound and the bridge entry is never made.
        throw new IllegalStateException (System.mapLibraryName (name) + " is not in java.library.path");
    }

    /**
     * Only the key is set; every other field stays at its default, enough to name the package in
     * the service calls.
     */
    public static ReqproPackage aPackage (int key) {
        ReqproPackage pkg = new ReqproPackage ();
        pkg.setKey (key);
        return pkg;
    }

    /**
     * Only the GUID is set, enough to name the requirement in the service calls.
     */
    public static ReqproReq aRequirement (String guid) {
        ReqproReq req = new ReqproReq ();
        req.setGUID (guid);
        return req;
    }

    private static void print (String call, Result result) {
        // A failed result adds the service's error message on the same line; a successful one
        // prints nothing after the colon.
        System.out.println (call + ":" + (result.isSuccessful () ? "" : " failed: " + result.getErrorMessage ()));
        // Any Result that is not a SingleResult is handled as a LoadResult.
        if (result instanceof SingleResult) {
            ReqproObject object = ((SingleResult) result).getReqproObject ();
            if (object != null) {
                print (object, "  ");
                // Walks up the parent chain to its top, one "in" line per ancestor, nearest first.
                for (ReqproObject parent = object.getParent (); parent != null; parent = parent.getParent ()) {
                    System.out.println ("    in " + describe (parent));
                }
            }
        }
        else if (((LoadResult) result).getReqproObjectList () != null) {
            ReqproObject[] list = ((LoadResult) result).getReqproObjectList ();
            for (int i = 0; i < list.length; i++) {
                print (list[i], "  ");
            }
        }
    }

    /** An object and the children it holds, one a line. */
    private static void print (ReqproObject object, String indent) {
        System.out.println (indent + describe (object));
        // Only projects and packages hold sub-packages; for a requirement this is null and the
        // loop is skipped.
        ReqproPackage[] packages = object instanceof ReqproProject ? ((ReqproProject) object).getPackages ()
                : object instanceof ReqproPackage ? ((ReqproPackage) object).getPackages () : null;
        // Sub-packages print before requirements, each one level deeper, recursing through their
        // own children.
        for (int i = 0; packages != null && i < packages.length; i++) {
            print (packages[i], indent + "  ");
        }
        ReqproReq[] requirements = object.getRequirements ();
        for (int i = 0; requirements != null && i < requirements.length; i++) {
            print (requirements[i], indent + "  ");
        }
    }

    private static String describe (ReqproObject object) {
        StringBuilder s = new StringBuilder ();
        if (object instanceof ReqproProject) {
            ReqproProject project = (ReqproProject) object;
            s.append ("project \"" + project.getName () + "\" " + project.getGUID () + " " + project.getProjPath ());
            if (project.getDescription () != null) {
                s.append (", \"" + project.getDescription () + "\"");
            }
        }
        else if (object instanceof ReqproPackage) {
            ReqproPackage pkg = (ReqproPackage) object;
            s.append ("package \"" + pkg.getName () + "\" key " + pkg.getKey ());
            if (pkg.getDescription () != null) {
                s.append (", \"" + pkg.getDescription () + "\"");
            }
        }
        else {
            // Any object that is neither a project nor a package is taken as a requirement.
            ReqproReq req = (ReqproReq) object;
            s.append ("requirement \"" + req.getName () + "\" version " + req.getLatestVersionNum ()
                    + " of " + req.getLatestVersionDateTime ());
            // Version number and date always print; prefix and text print only when text is set.
            if (req.getReqText () != null) {
                s.append (", " + req.getReqPrefix () + " \"" + req.getReqText () + "\"");
            }
        }
        // The has-children flag is appended for every kind of object.
        return s.append (object.isHasChildren () ? ", has children" : "").toString ();
    }
}
