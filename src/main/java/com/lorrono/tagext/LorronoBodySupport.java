package com.lorrono.tagext;

import com.lorrono.engine.logging.interfaces.LoggerInterface;
import com.lorrono.servlet.SessionHash;

import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class LorronoBodySupport extends BodyTagSupport
{
    protected SessionHash       sessionHash    = null;
    protected LoggerInterface   logger         = null;

    /**
     * Runs whenever the container assigns a page context. Unlike LorronoSupport, it does not trigger
     * one-time initialisation, so the logger is null if there is no config name and no
     * LorronoSupport tag has run yet.
     */
    public void setPageContext(PageContext pageContext)
    {
        super.setPageContext(pageContext);

        sessionHash = LorronoSupport.getSessionHash(pageContext);
        logger = LorronoSupport.getLogger(pageContext);

    }
}
