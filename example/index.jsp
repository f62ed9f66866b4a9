<%@ page contentType="text/html; charset=UTF-8" %>
<%@ taglib prefix="LORRONO" uri="urn:lorrono-taglib" %>
<%
    // The page's config name picks its image library: com/lorrono/example/config/ImageLibrary.xml.
    pageContext.setAttribute(com.lorrono.tagext.LorronoSupport.CONFIG_NAME, "example");
    pageContext.setAttribute("greeting", "Hello");
    pageContext.setAttribute("fruits", new String[] { "apple", "banana", "cherry" });
%>
<html>
<body>
<p>Frames:
<LORRONO:PROFILECHECK profile="framesCapable"><LORRONO:IFPROFILETRUE>yes</LORRONO:IFPROFILETRUE><LORRONO:IFPROFILEFALSE>no</LORRONO:IFPROFILEFALSE></LORRONO:PROFILECHECK>
</p>
<LORRONO:LOOP array="fruits">
<LORRONO:LOOPBEGIN><ul></LORRONO:LOOPBEGIN>
<LORRONO:LOOPFOREACH><li><LORRONO:LOOPVALUE methodname="toUpperCase"/></li></LORRONO:LOOPFOREACH>
<LORRONO:LOOPEND></ul></LORRONO:LOOPEND>
<LORRONO:LOOPEMPTY><p>No fruit.</p></LORRONO:LOOPEMPTY>
</LORRONO:LOOP>
<p><LORRONO:VALUEOF name="greeting"/>, <LORRONO:VALUEOF location="request" name="user" defaultvalue="guest"/>!</p>
<p><a href="<LORRONO:ENCODEURL URL="index.jsp?user=friend"/>">again</a></p>
<LORRONO:EXECUTE name="com.lorrono.project.action.NoneFound"/>
<p>Logo: <LORRONO:IMAGE src="logo"/></p>
<LORRONO:IF condition="<%= request.getParameter(\"user\") != null %>"><p>Welcome back.</p></LORRONO:IF>
<p>This page: <LORRONO:LASTREQUESTURL/></p>
</body>
</html>
