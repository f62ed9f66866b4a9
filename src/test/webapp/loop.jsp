<%@ page trimDirectiveWhitespaces="true" %>
<%@ taglib prefix="L" uri="urn:lorrono-taglib" %>
<% pageContext.setAttribute("words", new String[] { "ab", "cd" }); pageContext.setAttribute("none", new String[0]); %>
named[<L:LOOP array="words"><L:LOOPBEGIN>(</L:LOOPBEGIN><L:LOOPFOREACH><L:LOOPVALUE/>;</L:LOOPFOREACH><L:LOOPEND>)</L:LOOPEND><L:LOOPEMPTY>empty</L:LOOPEMPTY></L:LOOP>]
local[<L:LOOP localarray='<%= new Object[] { "xy", "uv" } %>'><L:LOOPFOREACH><L:LOOPVALUE methodname="charAt" methodarguments='<%= new Object[] { 1 } %>'/></L:LOOPFOREACH></L:LOOP>]
empty[<L:LOOP array="none"><L:LOOPBEGIN>(</L:LOOPBEGIN><L:LOOPFOREACH><L:LOOPVALUE/>;</L:LOOPFOREACH><L:LOOPEND>)</L:LOOPEND><L:LOOPEMPTY>empty</L:LOOPEMPTY></L:LOOP>]
missing[<L:LOOP array="absent"><L:LOOPBEGIN>(</L:LOOPBEGIN><L:LOOPFOREACH><L:LOOPVALUE/>;</L:LOOPFOREACH><L:LOOPEND>)</L:LOOPEND><L:LOOPEMPTY>empty</L:LOOPEMPTY></L:LOOP>]
