<%@ page trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="L" uri="urn:lorrono-taglib" %>
<% pageContext.setAttribute(com.lorrono.tagext.LorronoSupport.CONFIG_NAME, "example"); %>
check[<L:PROFILECHECK profile="framesCapable"><L:IFPROFILETRUE>T</L:IFPROFILETRUE><L:IFPROFILEFALSE>F</L:IFPROFILEFALSE></L:PROFILECHECK>]
outside[<L:IFPROFILETRUE>T</L:IFPROFILETRUE><L:IFPROFILEFALSE>F</L:IFPROFILEFALSE>]
image[<L:IMAGE src="logo"/>]
unknown[<L:IMAGE src="nosuchimage"/>]
