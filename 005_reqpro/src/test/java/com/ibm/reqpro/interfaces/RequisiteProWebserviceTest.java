/*
 * Exercises RequisiteProWebservice end to end against real project files. A class-level setup
 * copies two project files into a temporary folder, writes a catalog that names them and one
 * missing file, binds that catalog, and builds the Shop project descriptor that every test passes
 * as its first argument. The tests load objects, parents, children and siblings, count
 * requirements and check whether elements exist. They unwrap each result through two helpers that
 * fail with the service's own error message.
 */
package com.ibm.reqpro.interfaces;

import static com.ibm.reqpro.example.ReqproExample.aPackage;
import static com.ibm.reqpro.example.ReqproExample.aRequirement;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ibm.reqpro.containers.ReqproObject;
import com.ibm.reqpro.containers.ReqproPackage;
import com.ibm.reqpro.containers.ReqproProject;
import com.ibm.reqpro.containers.ReqproReq;
import com.ibm.reqpro.example.ReqproExample;
import com.ibm.reqpro.framework.LoadResult;
import com.ibm.reqpro.framework.ReqProException;
import com.ibm.reqpro.framework.Result;
import com.ibm.reqpro.framework.SingleResult;

import java.io.File;
import java.io.FileWriter;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Each operation of the web service, through JNDI settings bound as a container binds them, on the
 * COM host stand-in's project files src/test/resources/projects/Shop.rqs and Support.rqs.
 */
public class RequisiteProWebserviceTest
{
    /**
     * JUnit creates this folder once before the class and deletes it afterwards, so the tests work
     * on copies rather than on the resource files.
     */
    @ClassRule
    public static TemporaryFolder folder = new TemporaryFolder ();

    /**
     * GUIDs of requirements in Shop.rqs; as the assertions show, FEAT1_2 loads "FEAT1.2: By brand"
     * and FEAT1_2_1 is its child "FEAT1.2.1: Brand logos".
     */
    private static final String FEAT1 = "{5A0C0001-0000-4000-8000-000000000101}";
    private static final String FEAT1_1 = "{5A0C0001-0000-4000-8000-000000000111}";
    private static final String FEAT1_2 = "{5A0C0001-0000-4000-8000-000000000112}";
    private static final String FEAT1_2_1 = "{5A0C0001-0000-4000-8000-000000000121}";

    /**
     * A descriptor built by hand from the copied path and GUID, not returned by the service; the
     * first test checks that the catalog entry reports the same GUID and path.
     */
    private static ReqproProject shop;

    @BeforeClass
    public static void bindSettings () throws Exception {
        File shopFile = ReqproExample.copyProject ("Shop.rqs", folder.getRoot ());
        File supportFile = ReqproExample.copyProject ("Support.rqs", folder.getRoot ());
        // The catalog lists one project file per line, and the service returns the projects in
        // that order, which the first test relies on.
        File catalog = folder.newFile ("projects.cat");
        FileWriter writer = new FileWriter (catalog);
        // the third path names no file: it fails to open and is left out
        writer.write (shopFile + "\n" + supportFile + "\n" + new File (folder.getRoot (), "Gone.rqs") + "\n");
        writer.close ();
        // Must run before any service call, since getProjectsList answers from the catalog bound
        // here.
        ReqproExample.bindEnvironment (catalog.getPath ());
        shop = new ReqproProject ();
        shop.setProjPath (shopFile.getPath ());
        shop.setGUID ("{5A0C0001-0000-4000-8000-000000000001}");
    }

    /**
     * Asserts success first, so a failed call stops the test with the service's message instead of
     * a ClassCastException or null object.
     */
    private static ReqproObject single (Result result) {
        assertTrue (result.getErrorMessage (), result.isSuccessful ());
        return ((SingleResult) result).getReqproObject ();
    }

    /**
     * Same check as single, for operations that answer a LoadResult with an array of objects.
     */
    private static ReqproObject[] list (Result result) {
        assertTrue (result.getErrorMessage (), result.isSuccessful ());
        return ((LoadResult) result).getReqproObjectList ();
    }

    @Test
    public void getProjectsListOpensEachProjectOfTheCatalogThatOpens () {
        ReqproObject[] projects = list (new RequisiteProWebservice ().getProjectsList ("admin", ""));
        assertEquals (2, projects.length);
        assertEquals ("Shop", projects[0].getName ());
        // Only the first entry is checked against the hand-built descriptor; the Support entry is
        // checked by name and by having no children.
        assertEquals (shop.getGUID (), projects[0].getGUID ());
        assertEquals (shop.getProjPath (), ((ReqproProject) projects[0]).getProjPath ());
        assertTrue (projects[0].isHasChildren ());
        assertEquals ("Support", projects[1].getName ());
        assertFalse (projects[1].isHasChildren ());
    }

    @Test
    public void loadObjectLoadsAPackageByKeyAndARequirementByGuid () {
        ReqproPackage catalogue = (ReqproPackage) single (RequisiteProWebservice.loadObject (shop, aPackage (11), "admin", "", true));
        assertEquals ("Catalogue", catalogue.getName ());
        assertEquals ("What is sold", catalogue.getDescription ());
        assertTrue (catalogue.isHasChildren ());
        ReqproReq byBrand = (ReqproReq) single (RequisiteProWebservice.loadObject (shop, aRequirement (FEAT1_2), "admin", "", true));
        assertEquals ("FEAT1.2: By brand", byBrand.getName ());
        assertEquals ("Browse by brand.", byBrand.getReqText ());
        assertEquals ("FEAT", byBrand.getReqPrefix ());
        assertEquals ("2", byBrand.getLatestVersionNum ());
        assertTrue (byBrand.isHasChildren ());
    }

    @Test
    public void loadParentRecursiveLoadsTheWholeChainUpToTheProject () {
        // The returned parent carries its own parents, so four getParent steps reach the project,
        // and the project's parent is null.
        ReqproObject parent = single (RequisiteProWebservice.loadParent (shop, aRequirement (FEAT1_2_1), "admin", "", false, true));
        assertEquals ("FEAT1.2: By brand", parent.getName ());
        assertEquals ("FEAT1: Browse", parent.getParent ().getName ());
        assertEquals (11, ((ReqproPackage) parent.getParent ().getParent ()).getKey ());
        ReqproProject project = (ReqproProject) parent.getParent ().getParent ().getParent ();
        assertEquals ("Shop", project.getName ());
        assertNull (project.getParent ());
    }

    @Test
    public void loadChildrenRecursiveFillsTheCallersObject () {
        ReqproProject project = new ReqproProject ();
        project.setProjPath (shop.getProjPath ());
        project.setGUID (shop.getGUID ());
        // assertSame shows that loadChildren fills in and returns the caller's object rather than
        // a copy, and each loaded package points back to it as parent.
        assertSame (project, single (RequisiteProWebservice.loadChildren (shop, project, "admin", "", false, true)));
        ReqproPackage[] packages = project.getPackages ();
        assertEquals (2, packages.length);
        assertEquals ("Catalogue", packages[0].getName ());
        assertSame (project, packages[0].getParent ());
        assertEquals ("Search", packages[0].getPackages ()[0].getName ());
        // Catalogue holds three sub-packages, Search first; the sibling tests below rely on the
        // order Search, Prices, Stock.
        assertEquals (3, packages[0].getPackages ().length);
        ReqproReq browse = packages[0].getRequirements ()[0];
        assertEquals (3, browse.getRequirements ().length);
        // Index 1 of FEAT1's children is FEAT1.2, whose first child is FEAT1.2.1.
        assertEquals ("FEAT1.2.1: Brand logos", browse.getRequirements ()[1].getRequirements ()[0].getName ());
        // a requirement with no name is shown by its text
        assertEquals ("SUP1: Pages open within a second.", project.getRequirements ()[0].getName ());
    }

    @Test
    public void loadNextSiblingLoadsWhatFollowsInTheParentPackage () {
        // Siblings that follow package 13 include the rest of the package's children, packages
        // first and then requirements, so the Stock package comes before requirement FEAT1.
        ReqproObject[] next = list (RequisiteProWebservice.loadNextSibling (shop, aPackage (13), "admin", "", false, true));
        assertEquals (2, next.length);
        assertEquals ("Stock", next[0].getName ());
        assertEquals ("FEAT1: Browse", next[1].getName ());
    }

    @Test
    public void loadPreviousSiblingLoadsWhatPrecedesNearestFirst () {
        // Previous siblings come nearest first: Prices directly precedes Stock, and Search
        // precedes Prices.
        ReqproObject[] previous = list (RequisiteProWebservice.loadPreviousSibling (shop, aPackage (14), "admin", "", false, true));
        assertEquals (2, previous.length);
        assertEquals ("Prices", previous[0].getName ());
        assertEquals ("Search", previous[1].getName ());
    }

    @Test
    public void siblingsOfAChildRequirementAreTheOtherChildrenOfItsParent () {
        ReqproObject[] next = list (RequisiteProWebservice.loadNextSibling (shop, aRequirement (FEAT1_1), "admin", "", false, false));
        assertEquals (1, next.length);
        assertEquals ("FEAT1.2: By brand", next[0].getName ());
        ReqproObject[] previous = list (RequisiteProWebservice.loadPreviousSibling (shop, aRequirement (FEAT1_2), "admin", "", false, true));
        assertEquals (1, previous.length);
        assertEquals ("FEAT1.1: By category", previous[0].getName ());
    }

    @Test
    public void isElementFoundFindsAPackageAndARequirement () throws ReqProException {
        assertEquals (Boolean.TRUE, RequisiteProWebservice.isElementFound (shop, aPackage (12), "admin", ""));
        assertEquals (Boolean.TRUE, RequisiteProWebservice.isElementFound (shop, aRequirement (FEAT1_2_1), "admin", ""));
    }

    @Test
    public void getRequirementsCountCountsEveryRequirementBelow () throws ReqProException {
        // The counts include nested requirements: FEAT1 gives 4 because FEAT1.2.1 under FEAT1.2 is
        // counted as well as FEAT1's direct children.
        assertEquals (Integer.valueOf (8), RequisiteProWebservice.getRequirementsCount (shop, shop, "admin", ""));
        assertEquals (Integer.valueOf (6), RequisiteProWebservice.getRequirementsCount (shop, aPackage (11), "admin", ""));
        assertEquals (Integer.valueOf (4), RequisiteProWebservice.getRequirementsCount (shop, aRequirement (FEAT1), "admin", ""));
    }

    @Test
    public void anElementThatIsNotFoundIsFalseOrAFailedResult () throws ReqProException {
        // An unknown package key or GUID gives Boolean.FALSE rather than an exception, while
        // loadObject reports the same case as a failed result.
        assertEquals (Boolean.FALSE, RequisiteProWebservice.isElementFound (shop, aPackage (99), "admin", ""));
        assertEquals (Boolean.FALSE, RequisiteProWebservice.isElementFound (shop, aRequirement ("{no such}"), "admin", ""));
        Result result = RequisiteProWebservice.loadObject (shop, aPackage (99), "admin", "", false);
        assertFalse (result.isSuccessful ());
        assertEquals ("Package Not Found", result.getErrorMessage ());
        // On failure the SingleResult still exists but holds no object, so callers must check
        // isSuccessful before using it.
        assertNull (((SingleResult) result).getReqproObject ());
    }

    @Test
    public void aProjectHasNoSiblingsAndIsNoElement () {
        // A project has no parent package, so asking for its siblings is refused as a wrong
        // argument rather than answered with an empty list.
        Result result = RequisiteProWebservice.loadNextSibling (shop, shop, "admin", "", false, true);
        assertFalse (result.isSuccessful ());
        assertEquals ("Wrong Argument: Project", result.getErrorMessage ());
        // Unlike the load operations, isElementFound signals the wrong argument by throwing
        // ReqProException with the same message.
        try {
            RequisiteProWebservice.isElementFound (shop, shop, "admin", "");
            fail ("a project is not an element");
        }
        catch (ReqProException e) {
            assertEquals ("Wrong Argument: Project", e.getErrorMessage ());
        }
    }
}
