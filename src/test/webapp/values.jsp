<%@ page trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="L" uri="urn:lorrono-taglib" %>
<% pageContext.setAttribute("who", "Ann"); %>
page[<L:VALUEOF name="who"/>] request[<L:VALUEOF location="request" name="q"/>] default[<L:VALUEOF name="absent" defaultvalue="none"/>] method[<L:VALUEOF name="who" methodname="concat" methodarguments='<%= new Object[] { "!" } %>'/>]
url[<L:ENCODEURL URL="next.jsp?a=1"/>]
if[<L:IF condition='<%= request.getParameter("q") != null %>'>body</L:IF>]
last[<L:LASTREQUESTURL/>]
