/*
 * Carries the descriptive data of one document type: GUID, name, description, file extension, a
 * default requirement type by GUID and name, and template details. Every field is a string that
 * starts as null and is read and written only through its own getter and setter. Instances sort by
 * GUID through compareTo.
 */
package com.bravoria.rm.basecomp.baseline;

public class DocType implements java.lang.Comparable
{
    private String sGUID;
    private String sName;
    private String sDesc;
    private String sFileExt;
    /**
     * Paired with sDefReqTypeGUID below; the two are set independently, so nothing here keeps the
     * name and the GUID in step.
     */
    private String sDefReqTypeNmae;
    private String sTemplateName;
    private String sTemplateDesc;
    private String sTemplateFileName;
    private String sTemplateHelpFile;
    private String sDefReqTypeGUID;

 
    /**
     * Compares this <code>DocType</code> to another.
     *
     * @param  otherType  the <code>DocType</code> to be compared.
     * @return     a negative integer, zero, or a positive integer as this object
     *       is less than, equal to, or greater than the specified object.
     * @exception ClassCastException if the specified object's type prevents it
     *         from being compared to this Object.
     */
    public int compareTo( Object otherType )
    {
        // Result stays 0 when either GUID is null, so a type without a GUID compares equal to
        // every other type; with both set, ordering is lexicographic String order, for example
        // "A1" before "B0".
        int         result = 0;
        String      guid1 = null;
        String      guid2 = null;

        guid1 = sGUID;
        guid2 = ((DocType)otherType).getGUID();
        if ( (guid1 != null) && (guid2 != null) )
        {
            result = guid1.compareTo(guid2);
        }
        return result;
    }


    /**
     * Returns null until setGUID is called, which makes compareTo treat this type as equal to any
     * other.
     */
    public String getGUID()
    {
        return sGUID;
    }
    public void setGUID(String val)
    {
        sGUID = val;
    }

    public String getName()
    {
        return sName;
    }
    public void setName(String val)
    {
        sName = val;
    }

    public String getDesc()
    {
        return sDesc;
    }
    public void setDesc(String val)
    {
        sDesc = val;
    }

    public String getFileExt()
    {
        return sFileExt;
    }
    public void setFileExt(String val)
    {
        sFileExt = val;
    }

    public String getDefReqTypeNmae()
    {
        return sDefReqTypeNmae;
    }
    public void setDefReqTypeNmae(String val)
    {
        sDefReqTypeNmae = val;
    }

    public String getTemplateName()
    {
        return sTemplateName;
    }
    public void setTemplateName(String val)
    {
        sTemplateName = val;
    }

    public String getTemplateDesc()
    {
        return sTemplateDesc;
    }
    public void setTemplateDesc(String val)
    {
        sTemplateDesc = val;
    }

    public String getTemplateFileName()
    {
        return sTemplateFileName;
    }
    public void setTemplateFileName(String val)
    {
        sTemplateFileName = val;
    }

    public String getTemplateHelpFile()
    {
        return sTemplateHelpFile;
    }
    public void setTemplateHelpFile(String val)
    {
        sTemplateHelpFile = val;
    }

    public String getDefReqTypeGUID()
    {
        return sDefReqTypeGUID;
    }
    public void setDefReqTypeGUID(String val)
    {
        sDefReqTypeGUID = val;
    }

}
