<?xml version="1.0" encoding="UTF-8"?>
<!--
  AllPackageDifferences.xsl: turns a compare result XML of BaselineXMLWriter (the baseline list of
  a baseline with packages, or a package) into HTML. The list report links the comparison index
  that the package reports are listed in.
  Each compared value is a row with the text of both baselines; NewText is present only when the
  value changed. ModFlag: 1 modified, 2 inserted, 3 deleted, 4 parent inserted, 5 parent deleted,
  6 a child changed.
  The labels come from ReportLabelsVars.xslt, which ReportLabelsStyleSheetGenerator writes into the
  working folder; this stylesheet is read from a stream without a system id, so the include is
  resolved against the working folder.
-->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
<xsl:include href="ReportLabelsVars.xslt"/>
<xsl:output method="html" encoding="UTF-8" indent="yes"/>

<xsl:template match="/PROJECT">
  <html>
  <head>
    <title><xsl:value-of select="$rptTitle"/></title>
    <link rel="stylesheet" type="text/css" href="Style_Main.css"/>
  </head>
  <body>
    <h1><xsl:value-of select="$rptTitle"/></h1>
    <h2 class="flag{@ModFlag}"><xsl:value-of select="$rptBaselinesLbl"/>
      <xsl:if test="@ModFlag">
        <xsl:text> </xsl:text><span class="flag">(<xsl:call-template name="flag"/>)</span>
      </xsl:if>
    </h2>
    <xsl:call-template name="values"/>
    <xsl:if test="@BaselineList = 1">
      <p><a href="%20Comparison%20Index.html"><xsl:value-of select="$rptPkgLbl"/></a></p>
    </xsl:if>
    <xsl:apply-templates select="*[* and not(OldText)]" mode="section"/>
  </body>
  </html>
</xsl:template>

<!-- An element that holds other elements: a heading with its flag, its values, its parts. -->
<xsl:template match="*" mode="section">
  <div class="section">
    <h3 class="flag{@ModFlag}">
      <xsl:apply-templates select="." mode="label"/>
      <xsl:variable name="n" select="(Subject | RequirementName | DocName | ViewName | PkgName | FieldLabel
        | ListLabel | TraceReqTag | DiscUserName | DiscGroupName | RPre | Name | Label | ItemText | LoginName
        | DocTypeName | ReqTypeName)[1]"/>
      <xsl:if test="$n">
        <xsl:text>: </xsl:text>
        <xsl:choose>
          <xsl:when test="$n/OldText[OldText]"><xsl:value-of select="$n/OldText/OldText"/></xsl:when>
          <xsl:when test="$n/OldText != ''"><xsl:value-of select="$n/OldText"/></xsl:when>
          <xsl:when test="$n/NewText"><xsl:value-of select="$n/NewText"/></xsl:when>
          <xsl:otherwise><xsl:value-of select="$n"/></xsl:otherwise>
        </xsl:choose>
      </xsl:if>
      <xsl:if test="@ModFlag">
        <xsl:text> </xsl:text><span class="flag">(<xsl:call-template name="flag"/>)</span>
      </xsl:if>
    </h3>
    <xsl:call-template name="values"/>
    <xsl:apply-templates select="*[* and not(OldText)]" mode="section"/>
  </div>
</xsl:template>

<!-- The compared values (OldText/NewText) and plain texts of the current element, as a table. -->
<xsl:template name="values">
  <xsl:variable name="rows" select="*[OldText or (not(*) and normalize-space(.) != '')]"/>
  <xsl:if test="$rows">
    <table class="values">
      <tr><th></th><th><xsl:value-of select="$firstBaseline"/></th>
        <th><xsl:value-of select="$secondBaseline"/></th><th></th></tr>
      <xsl:apply-templates select="$rows" mode="row"/>
    </table>
  </xsl:if>
</xsl:template>

<xsl:template match="*" mode="row">
  <tr><th class="label"><xsl:apply-templates select="." mode="label"/></th>
    <td colspan="2"><xsl:value-of select="."/></td><td></td></tr>
</xsl:template>

<xsl:template match="*[OldText]" mode="row">
  <!-- DocFileName and DocExtension hold their OldText/NewText pair inside an outer OldText. -->
  <xsl:variable name="v" select="(. | OldText[OldText])[last()]"/>
  <!-- An inserted item has its values in the second baseline only, a deleted one in the first. -->
  <xsl:variable name="f" select="ancestor::*[@ModFlag][1]/@ModFlag"/>
  <tr>
    <xsl:if test="$v/NewText"><xsl:attribute name="class">modified</xsl:attribute></xsl:if>
    <th class="label"><xsl:apply-templates select="." mode="label"/></th>
    <td class="old"><xsl:if test="not($f = 2 or $f = 4)"><xsl:value-of select="$v/OldText"/></xsl:if></td>
    <td class="new"><xsl:choose>
      <xsl:when test="$v/NewText"><xsl:value-of select="$v/NewText"/></xsl:when>
      <xsl:when test="not($f = 3 or $f = 5)"><xsl:value-of select="$v/OldText"/></xsl:when>
    </xsl:choose></td>
    <td class="flag"><xsl:if test="$v/NewText"><xsl:value-of select="$modified"/></xsl:if></td>
  </tr>
</xsl:template>

<xsl:template name="flag">
  <xsl:choose>
    <xsl:when test="@ModFlag = 1"><xsl:value-of select="$modified"/></xsl:when>
    <xsl:when test="@ModFlag = 2 or @ModFlag = 4"><xsl:value-of select="$inserted"/></xsl:when>
    <xsl:when test="@ModFlag = 3 or @ModFlag = 5"><xsl:value-of select="$deleted"/></xsl:when>
    <xsl:when test="@ModFlag = 6"><xsl:value-of select="$diffLbl"/></xsl:when>
    <xsl:otherwise><xsl:value-of select="$noChange"/></xsl:otherwise>
  </xsl:choose>
</xsl:template>

<!-- Labels from the bundle; any other element is shown by its name. -->
<xsl:template match="*" mode="label"><xsl:value-of select="local-name()"/></xsl:template>
<xsl:template match="Label" mode="label"><xsl:value-of select="$rptBaselineLabelLbl"/></xsl:template>
<xsl:template match="TimeStamp" mode="label"><xsl:value-of select="$rptTimeStampLbl"/></xsl:template>
<xsl:template match="BaselineDesc | DocDescription | ViewDescription | PkgDescription | Description" mode="label"><xsl:value-of select="$rptDescLbl"/></xsl:template>
<xsl:template match="Location" mode="label"><xsl:value-of select="$rptBaselineLoc"/></xsl:template>
<xsl:template match="Doc" mode="label"><xsl:value-of select="$rptDocLbl"/></xsl:template>
<xsl:template match="DocName" mode="label"><xsl:value-of select="$rptDocNameLbl"/></xsl:template>
<xsl:template match="DocFileName" mode="label"><xsl:value-of select="$rptDocFileNameLbl"/></xsl:template>
<xsl:template match="DocExtension" mode="label"><xsl:value-of select="$rptDocExtLbl"/></xsl:template>
<xsl:template match="View" mode="label"><xsl:value-of select="$rptViewLbl"/></xsl:template>
<xsl:template match="ViewName" mode="label"><xsl:value-of select="$rptViewNameLbl"/></xsl:template>
<xsl:template match="Pkg | Package | ParentPkg | PkgName" mode="label"><xsl:value-of select="$rptPkgLbl"/></xsl:template>
<xsl:template match="Requirements" mode="label"><xsl:value-of select="$rptReqsLbl"/></xsl:template>
<xsl:template match="Requirement" mode="label"><xsl:value-of select="$rptReqLbl"/></xsl:template>
<xsl:template match="RequirementText" mode="label"><xsl:value-of select="$rptReqName2Lbl"/></xsl:template>
<xsl:template match="RequirementPrefix" mode="label"><xsl:value-of select="$rptReqTagLbl"/></xsl:template>
<xsl:template match="RequirementTypeID" mode="label"><xsl:value-of select="$rptReqTypeLbl"/></xsl:template>
<xsl:template match="RequirementName" mode="label"><xsl:value-of select="$rptReqName1Lbl"/></xsl:template>
<xsl:template match="FieldValues | FieldValue" mode="label"><xsl:value-of select="$rptReqFVLbl"/></xsl:template>
<xsl:template match="ListValues | ListValue" mode="label"><xsl:value-of select="$rptReqLVLbl"/></xsl:template>
<xsl:template match="TraceFrom" mode="label"><xsl:value-of select="$rptTFromLbl"/></xsl:template>
<xsl:template match="TraceTo" mode="label"><xsl:value-of select="$rptTToLbl"/></xsl:template>
<xsl:template match="TraceReqTag" mode="label"><xsl:value-of select="$rptTagLbl"/></xsl:template>
<xsl:template match="Flags" mode="label"><xsl:value-of select="$rptFlagsLbl"/></xsl:template>
<xsl:template match="History" mode="label"><xsl:value-of select="$rptHistoryLbl"/></xsl:template>
<xsl:template match="VersionNumber" mode="label"><xsl:value-of select="$rptVNumLbl"/></xsl:template>
<xsl:template match="VersionUserFullName" mode="label"><xsl:value-of select="$rptVUserLbl"/></xsl:template>
<xsl:template match="VersionDateTime" mode="label"><xsl:value-of select="$rptVTimeStampLbl"/></xsl:template>
<xsl:template match="VersionReason" mode="label"><xsl:value-of select="$rptVReasonLbl"/></xsl:template>
<xsl:template match="Discussions | Discussion" mode="label"><xsl:value-of select="$rptDiscLbl"/></xsl:template>
<xsl:template match="Replies" mode="label"><xsl:value-of select="$rptDiscDepthLbl"/></xsl:template>
<xsl:template match="Subject" mode="label"><xsl:value-of select="$rptSubjectLbl"/></xsl:template>
<xsl:template match="AuthorName" mode="label"><xsl:value-of select="$rptAuthorLbl"/></xsl:template>
<xsl:template match="Date" mode="label"><xsl:value-of select="$rptDateLbl"/></xsl:template>
<xsl:template match="DiscRead" mode="label"><xsl:value-of select="$rptReadByLbl"/></xsl:template>

</xsl:stylesheet>
