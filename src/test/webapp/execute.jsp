<%@ page trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="L" uri="urn:lorrono-taglib" %>
<L:EXECUTE name="com.lorrono.tagext.TagsInContainerTest$Greeting"/>
greeting[<L:VALUEOF name="greeting"/>]
<L:EXECUTE name="com.lorrono.no.SuchAction"/>
after[rendered]
